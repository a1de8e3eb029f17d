/*
 * Shows a full-screen dialog from the dialog_open_vip_success layout that the user can close only
 * by tapping one of two views, each of which dismisses it. onCreate inflates the layout first,
 * then initAttr sets up the window and initView wires the clicks, so the lookups in initView find
 * inflated views.
 */
package app.video.tools.ui.dialog

import amva.vltn.hcgtlttx.ui.widget.dialog.BaseDialog
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import com.hjq.shape.layout.ShapeLinearLayout
import com.tjxrrj.hcgtlttx.R
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class OpenVipSuccessDialog(activity: Activity) : BaseDialog(activity, R.style.BaseDialog) {

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window = window
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // With both cancel paths turned off, the back key and taps outside do nothing, so the two
        // click handlers below are the only ways out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = params
    }

    private fun initView() {

        // These lookups depend on setContentView having already run in onCreate; the button and
        // the close icon get the same dismiss action.
        val title = findViewById<ShapeLinearLayout>(R.id.btn_true)
        val close = findViewById<ImageView>(R.id.dialog_close)
        setOnclickNoRepeat(title) {
            dismiss()
        }
        setOnclickNoRepeat(close) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_open_vip_success)
        initAttr()
        initView()
    }

}
