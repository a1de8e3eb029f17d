/*
 * Shows a full-screen dialog that cannot be cancelled and offers three exits. Close only dismisses
 * it, continue notifies OnBackListener and then dismisses, and exit clears KvStore and LabelHolder
 * and then quits the app. onCreate must set the content view first, because initView and
 * smoothScreen both look up views in that layout. It then applies the window attributes, wires the
 * clicks, and pads the content for the status bar area.
 */
package app.video.tools.ui.dialog

import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.app.util.LabelHolder
import amva.vltn.hcgtlttx.app.util.SoundPlayer
import amva.vltn.hcgtlttx.ui.widget.dialog.BaseDialog
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import util.text.codec.StringDecoder
import com.blankj.utilcode.util.AppUtils
import com.hjq.shape.view.ShapeTextView
import com.tjxrrj.hcgtlttx.R

class UserLoginOutDialog(
    context: Context,
    private val onBack: OnBackListener
) : BaseDialog(context, R.style.BaseDialog) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_login_out)

        initAttr()
        initView()
        smoothScreen()
    }

    // 初始化Window属性
    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window = this.window!!
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // With back presses and outside taps disabled, the user must choose one of the three views
        // to leave.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val attributes = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = attributes

    }

    // 初始化View
    private fun initView() {
        val img_close = findViewById<ImageView>(R.id.img_close)
        val tv_continue_answer = findViewById<ShapeTextView>(R.id.tv_continue_answer)
        val tv_exit_app = findViewById<TextView>(R.id.tv_exit_app)
        tv_exit_app.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        img_close.setOnClickListener {
            SoundPlayer.playSound(4)
            dismiss()
        }

        tv_continue_answer.setOnClickListener {
            // The listener runs before the sound and the dismiss, so the caller is notified even
            // though the dialog then closes.
            onBack?.onConfirm()
            SoundPlayer.playSound(4)
            dismiss()
        }

        tv_exit_app.setOnClickListener {
            // Errors from clearing storage or playing the sound are caught and ignored, so exitApp
            // always runs.
            try {
                KvStore.clearAll()
                LabelHolder.clearLabels()
                SoundPlayer.playSound(4)
            } catch (e: Throwable) {
            }
            AppUtils.exitApp()
        }
    }


    /**
     * 沉浸式状态来
     */
    private fun smoothScreen() {
        // Runs only above API level 21. It looks up a dimension resource by decoded name, type and
        // package, and pads the top of the content view by that many pixels. The two layout flags
        // let the window extend under the system bars, and the padding keeps the content below
        // them.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            val decorView = findViewById<View>(android.R.id.content)

            val viewGroup = decorView as ViewGroup
            val resId = context.resources.getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            viewGroup.setPadding(0, context.resources.getDimensionPixelSize(resId), 0, 0)
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    override fun dismiss() {
        super.dismiss()
    }


    /**
     * As a fun interface, callers can pass a lambda as the listener.
     */
    fun interface OnBackListener {
        fun onConfirm()
    }
}
