package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.hcgtlttx.viewmodel.state.MainViewModel
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import util.text.codec.StringDecoder
import com.blankj.utilcode.util.d_2
import com.blankj.utilcode.util.e_2
import com.peltenia.video.databinding.ActivityTipsLogOffBinding
import me.hgj.jetpackmvvm.ext.util.setOnclick

/*注销个人信息*/
class TipsLogOffActivity : BaseActivity1<MainViewModel, ActivityTipsLogOffBinding>() {

    public override fun initView(bundle: Bundle?) {
        e_2.e(this, true)
        e_2.g(this)
        setOnclick(mViewBind.tvBtn) {
            d_2.a()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        try {
            val noCancel =
                intent?.getStringExtra(StringDecoder.decode("", ""))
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
