package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.hcgtlttx.viewmodel.state.WebViewModel
import android.os.Bundle
import com.blankj.utilcode.util.e_2
import com.yoyo.common.interfaces.WakeSplashActivity
import com.peltenia.video.databinding.ActivityWebBinding

class WebActivity : BaseActivity1<WebViewModel, ActivityWebBinding>(), WakeSplashActivity {

    override fun initView(savedInstanceState: Bundle?) {
        e_2.e(this, true)
        e_2.g(this)
    }

}
