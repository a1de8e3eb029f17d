/*
 * A full-screen two-button confirmation dialog: onCreate drops the title bar, sets the layout,
 * stretches the window and then binds the buttons. Each button first dismisses the dialog and then
 * runs its callback, onOk or onCancel.
 */
package amva.vltn.hcgtlttx.ui.widget

import amva.vltn.hcgtlttx.ui.widget.dialog.BaseDialog
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.tjxrrj.hcgtlttx.R

/**
 * 备份删除确认弹窗（OK / CANCEL）
 */
class ConfirmDeleteDialog(
    private val context: Activity,
    private val onOk: () -> Unit,
    private val onCancel: () -> Unit
) : BaseDialog(context, R.style.BaseDialog) {

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val win = this.window
        // Back press can still close the dialog, but outside touches cannot; within this class
        // onCancel is invoked only from the cancel button.
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(false)
        val p = win?.attributes
        p?.width = WindowManager.LayoutParams.MATCH_PARENT
        p?.height = WindowManager.LayoutParams.MATCH_PARENT
        // Writing the attributes back is what applies the MATCH_PARENT size; with a null window
        // nothing is resized.
        win?.attributes = p
    }

    private fun initViewAndData() {
        val tvOk: ShapeTextView = findViewById(R.id.tv_ok)
        val tvCancel: TextView = findViewById(R.id.tv_cancel)

        tvOk.setOnClickListener {
            dismiss()
            onOk.invoke()
        }
        tvCancel.setOnClickListener {
            dismiss()
            onCancel.invoke()
        }
    }

    override fun show() {
        super.show()
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must come before setContentView, because Android rejects it once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_backup_confirm_delete)
        initAttr()
        // This must follow setContentView; otherwise findViewById finds no tv_ok or tv_cancel for
        // the non-null fields.
        initViewAndData()
    }
}
