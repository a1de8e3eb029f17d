/*
 * Shows a full-screen dialog with a close icon and a call button; it cannot be closed with the
 * back key or an outside touch. The call button builds an Intent from a decoded action and a
 * decoded URI and starts it through the application with NEW_TASK, and the dialog stays open. Like
 * FeedbackNoticeDialog, which opens it, this dialog resets homePress to HomePress.splash whenever
 * it is dismissed.
 */
package app.video.tools.ui.dialog

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.ui.widget.dialog.BaseDialog
import client.mobile.core.utils.HomePress
import util.text.codec.StringDecoder

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import com.hjq.shape.view.ShapeTextView
import com.tjxrrj.hcgtlttx.R

class FeedbackPhoneDialog(
    context: Context
) :
    BaseDialog(context, R.style.BaseDialog) {
    private val TAG = StringDecoder.decode("", "")


    /**
     * Full-screen, non-cancelable window. On API 22 and up it is also allowed to lay out over the
     * screen area beyond the system bars.
     */
    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window = window
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = attributes

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

    }

    private fun initView() {

        val dialogClose =
            findViewById<ImageView>(R.id.dialog_close)
        val btncall =
            findViewById<ShapeTextView>(R.id.btn_call)



        dialogClose.setOnClickListener {
            dismiss()


        }

        // The activity is started from the Application, so NEW_TASK is required. The button
        // doesn't dismiss, so the dialog is still there when the user comes back.
        btncall.setOnClickListener {
            val intent =
                Intent(StringDecoder.decode("", ""),
                    Uri.parse(StringDecoder.decode("", "")))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            AppApplication.instance.startActivity(intent)

        }


    }


    /**
     * Every dismissal path, including the close icon, goes through this override and resets
     * homePress.
     */
    override fun dismiss() {
        super.dismiss()
        AppApplication.instance.homePress = HomePress.splash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)// no title
        setContentView(R.layout.dialog_feedback_phone)
        initAttr()
        initView()


    }


}
