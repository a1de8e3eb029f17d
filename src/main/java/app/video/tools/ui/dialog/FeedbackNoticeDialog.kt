/*
 * Shows a full-screen notice, which cannot be closed with the back key or an outside touch, with
 * the feedback_notice string and four decoded keywords highlighted in colorPrimary. The confirm
 * button opens a FeedbackPhoneDialog on top and reports onContact, but leaves this notice open.
 * The close icon and the underlined cancel text both report onDismiss and then dismiss. The
 * overridden dismiss sets AppApplication.instance.homePress to HomePress.splash on every
 * dismissal.
 */
package app.video.tools.ui.dialog

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.ui.widget.dialog.BaseDialog
import client.mobile.core.utils.HomePress
import client.mobile.core.utils.KeywordHighlighter
import util.text.codec.StringDecoder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.hjq.shape.view.ShapeTextView
import com.tjxrrj.hcgtlttx.R

class FeedbackNoticeDialog(
    context: Context,
    var callBack: ActionCallback
) :
    BaseDialog(context, R.style.BaseDialog) {
    private val TAG = StringDecoder.decode("", "")

    var mcallBack = callBack

    /**
     * Lets the caller react: onContact after the phone dialog is shown, and onDismiss just before
     * this dialog closes.
     */
    interface ActionCallback {
        fun onContact()
        fun onDismiss()
    }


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

        // On API 22 and up, the window may also draw over the screen area beyond the system bars.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

    }

    private fun initView() {
        val contentTxt = getContext().getString(R.string.feedback_notice)
        val hightLightList = listOf(StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""))
        val tv_ok =
            findViewById<ShapeTextView>(R.id.btn_ok)
        val tv_cancel =
            findViewById<TextView>(R.id.btn_cancel)
        val dialogClose =
            findViewById<ImageView>(R.id.dialog_close)
        val tv_content = findViewById<TextView>(R.id.tv_content)
        // KeywordHighlighter receives the colour as a resource id, not as a colour int.
        tv_content.text = KeywordHighlighter
            .highlightKeywords(
                context, contentTxt, hightLightList, R.color.colorPrimary
            )



        // A new FeedbackPhoneDialog is created on every tap, and the callback fires only after
        // show() has been called.
        tv_ok.setOnClickListener {

            val dialog = FeedbackPhoneDialog(context)
            dialog.show()

            callBack.onContact()

        }


        dialogClose.setOnClickListener {
            callBack.onDismiss()
            dismiss()
        }


        tv_cancel.setOnClickListener {
            callBack.onDismiss()
            dismiss()

        }

        // OR-ing the flag adds an underline and keeps the paint flags the view already had.
        tv_cancel.paintFlags = tv_cancel.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        tv_cancel.paint.isAntiAlias = true// anti-aliasing


    }

    /**
     * Overriding dismiss means that closing by either button, or by any other caller, resets
     * homePress.
     */
    override fun dismiss() {
        super.dismiss()
        AppApplication.instance.homePress = HomePress.splash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must be called before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)// no title
        setContentView(R.layout.dialog_feedback_notice)
        initAttr()
        initView()


    }


}
