/*
 * A full-screen dialog on BaseDialog that shows a fixed permission layout. onCreate strips the
 * title, sets the content, and then applies window settings in initAttr. cancelFoucs hides the
 * soft keyboard for the focused view and clears that focus, and it swallows any exception.
 */
package app.video.tools.ui.dialog

import amva.vltn.hcgtlttx.ui.widget.dialog.BaseDialog
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.tjxrrj.hcgtlttx.R
import util.text.codec.StringDecoder

class TaskRemindPermissionDialog(context: Activity) : BaseDialog(context, R.style.BaseDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to come before setContentView. Calling it afterwards throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_wzcxbd_permission)
        initAttr()
        initViewAndData()
    }

    private fun initViewAndData() {


    }

    override fun show() {
        super.show()

    }


    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        // The window pans rather than resizes when the keyboard opens, and FLAG_FULLSCREEN hides
        // the status bar.
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window!!.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // The back key cancels the dialog, but a touch outside it does not.
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(false)

        // The attributes are changed and then assigned back, and that write is what makes the
        // window take the full-screen width and height.
        val lp: WindowManager.LayoutParams = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = lp
        // The layout flags are added only on API levels strictly above 21.
        if (Build.VERSION.SDK_INT > 21) {
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    fun cancelFoucs() {
        try {
            // The service is cast to InputMethodManager. If it is another type, or currentFocus is
            // null, the exception is caught and printed, and nothing else changes.
            val service = context.getSystemService(StringDecoder.decode("", ""))
            (service as InputMethodManager).hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0) //隐藏键盘
            this.currentFocus!!.clearFocus()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        super.dismiss()

    }

}
