/*
 * Shows a screen bound to ActivityWebBinding with WebViewModel; its only setup is a light,
 * transparent status bar, and it implements WakeSplashActivity.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.hcgtlttx.viewmodel.state.WebViewModel
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.yoyo.common.interfaces.WakeSplashActivity
import com.peltenia.video.databinding.ActivityWebBinding

class WebActivity : BaseActivity1<WebViewModel, ActivityWebBinding>(), WakeSplashActivity {

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
    }

}
