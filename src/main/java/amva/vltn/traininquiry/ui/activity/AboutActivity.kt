package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import android.os.Bundle
import com.blankj.utilcode.util.e_2
import com.peltenia.video.databinding.ActivityAbout2Binding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AboutActivity : BaseActivity1<BaseViewModel, ActivityAbout2Binding>() {

    override fun initView(savedInstanceState: Bundle?) {
        e_2.e(this, true)
        e_2.g(this)
    }


}
