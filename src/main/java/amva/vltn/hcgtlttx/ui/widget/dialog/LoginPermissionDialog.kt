/*
 * A full-screen consent dialog whose show override calls reportKeyBehavior(22) before the platform
 * shows it. onCreate inflates the layout, then sets up the window, wires the clicks and pads for
 * the status bar, in that order, and records a stats event. The close icon reports 24 and
 * dismisses. Confirm reports 23, plays sound 4, calls the caller's onBack and dismisses. The two
 * text links play sound 4 and start WebActivity with string extras without closing the dialog.
 */
package amva.vltn.hcgtlttx.ui.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import amva.vltn.hcgtlttx.app.util.SoundPlayer
import client.mobile.core.utils.StatsReporter
import amva.vltn.hcgtlttx.viewmodel.request.RequestUserInfoModel
import amva.vltn.traininquiry.ui.activity.WebActivity
import com.blankj.utilcode.util.LogUtils
import com.tjxrrj.hcgtlttx.R
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import java.util.HashMap

class LoginPermissionDialog(context: Context, val onBack: OnBackListener) : BaseDialog(context,
    R.style.BaseDialog) {

    private val requestUserInfoModel: RequestUserInfoModel = RequestUserInfoModel()
    /**
     * This cast throws ClassCastException when the dialog is built from a context that is not an
     * Activity, such as the application context.
     */
    private val mActivity: Activity = context as Activity
    private val reports: MutableMap<String, String> = HashMap()

    interface OnBackListener {
        fun onBack()
    }

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window: Window? = window
        window!!.let {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            //设置全屏
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // With back press and outside taps disabled, the user can leave the dialog only
            // through the close icon or the confirm button.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // MATCH_PARENT in both directions makes the window cover the screen, and the changed
            // attributes take effect only when assigned back to the window.
            val p = window.attributes
            p.width = ViewGroup.LayoutParams.MATCH_PARENT
            p.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = p
        }
    }

    /**
     * 初始化View
     */
    private fun initViewAndData() {
       //同意
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
       val ivClose = findViewById<ImageView>(R.id.iv_close)
       val tvPrivacyPolicy = findViewById<TextView>(R.id.tv_privacy_policy)
        val tvUserAgreement = findViewById<TextView>(R.id.tv_user_agreement)
        setOnclickNoRepeat(ivClose) {
            //关闭弹窗
            requestUserInfoModel.reportKeyBehavior(24)
            StatsReporter.trackEvent(StringDecoder.decode("", ""))
            dismiss()
        }
        //隐私弹窗
        setOnclickNoRepeat(tvPrivacyPolicy) {
            LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            SoundPlayer.playSound(4)
            val intent = Intent(mActivity, WebActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            mActivity.startActivity(intent)
        }
        setOnclickNoRepeat(tvUserAgreement) {
            SoundPlayer.playSound(4)
            val intent = Intent(mActivity, WebActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            mActivity.startActivity(intent)
        }
        setOnclickNoRepeat(tvConfirm) {
            requestUserInfoModel.reportKeyBehavior(23)
            SoundPlayer.playSound(4)
            StatsReporter.trackEvent(StringDecoder.decode("", ""))
            // onBack runs before dismiss, so the callback executes while the dialog is still
            // showing.
            onBack.onBack()
            dismiss()
        }
    }

    /**
     * 沉浸式
     */
    private fun smoothScreen() {
        // getDimensionPixelSize throws Resources.NotFoundException if the getIdentifier lookup
        // returns 0, so that lookup must resolve on every device above API 21.
        if (Build.VERSION.SDK_INT > 21) {
            val decorView = findViewById<View>(android.R.id.content)
            if (decorView != null) {
                val decorViewGroup = decorView as ViewGroup
                val resourceId =
                    context.resources.getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                val statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
                // Top padding equal to the status bar height keeps the content clear of the status
                // bar once the layout flags below let the window extend under it.
                decorViewGroup.setPadding(0, statusBarHeight, 0, 0)
            } else {
                // The content view is missing only when no layout has been set, which is why
                // onCreate calls this after setContentView.
                throw NullPointerException(StringDecoder.decode("", ""))
            }
            //Activity全屏显示，但状态栏不会被隐藏覆盖，状态栏依然可见，Activity顶端布局部分会被状态遮住。
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_login_permission)
        initAttr()
        initViewAndData()
        smoothScreen()
        StatsReporter.trackEvent(StringDecoder.decode("", ""))
    }

    override fun show() {
        // The behavior report goes out before super.show, so it is sent even if showing the window
        // then fails.
        requestUserInfoModel.reportKeyBehavior(22)
        super.show()
    }

}
