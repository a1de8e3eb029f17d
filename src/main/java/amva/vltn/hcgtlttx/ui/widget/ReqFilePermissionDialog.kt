/*
 * Full-screen dialog asking for file access permission. Its confirm and reject buttons dismiss the
 * dialog and then invoke the matching callback. onCreate must set the content view before
 * initViewAndData looks up the buttons.
 */
package amva.vltn.hcgtlttx.ui.widget

import amva.vltn.hcgtlttx.ui.widget.dialog.BaseDialog
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.tjxrrj.hcgtlttx.R

class ReqFilePermissionDialog(
    val context: Activity, val onOk: () -> Unit, val onReject: () -> Unit
) : BaseDialog(context, R.style.BaseDialog) {

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window = window
        // The back key can cancel the dialog, which runs neither onOk nor onReject here. Taps
        // outside the dialog are ignored.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        val lp: WindowManager.LayoutParams? = window?.attributes
        // Both sizes are set to match parent so the layout fills the whole window.
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = lp
    }

    private fun initViewAndData() {
        val tvClose = findViewById<ShapeTextView>(R.id.tv_ok)
        val tvReject = findViewById<TextView>(R.id.tv_reject)

        tvClose.setOnClickListener {
            // The dialog is dismissed before the callback runs.
            dismiss()
            onOk()
        }

        tvReject.setOnClickListener {
            dismiss()
            onReject()
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun show() {
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This call must come before setContentView, because Android rejects window feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_backup_request_manage_file_permission)
        initAttr()
        initViewAndData()
    }
}
