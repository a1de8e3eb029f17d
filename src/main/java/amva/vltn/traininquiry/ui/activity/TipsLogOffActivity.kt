/*
 * Shows a full-screen notice whose only way out is a button that quits the whole app, because back
 * presses are ignored. If a later intent reaches this already-running activity, non-empty text
 * carried in it replaces the message on screen. Otherwise the layout's own text stays.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.hcgtlttx.viewmodel.state.MainViewModel
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import util.text.codec.StringDecoder
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.peltenia.video.databinding.ActivityTipsLogOffBinding
import me.hgj.jetpackmvvm.ext.util.setOnclick

/*注销个人信息*/
class TipsLogOffActivity : BaseActivity1<MainViewModel, ActivityTipsLogOffBinding>() {

    public override fun initView(bundle: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        setOnclick(mViewBind.tvBtn) {
            AppUtils.exitApp()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        try {
            val noCancel =
                intent?.getStringExtra(StringDecoder.decode("", ""))
            // Missing or empty extras leave the current text alone. Any exception while reading
            // the intent is swallowed, so the screen stays up.
            if (!TextUtils.isEmpty(noCancel)) {
                noCancel?.apply {
                    mViewBind.tvText.text = this
                }
            }
        } catch (_: Exception) {
        }
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {
    }

}
