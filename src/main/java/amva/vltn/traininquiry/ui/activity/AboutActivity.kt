/*
 * Shows a static about screen; its only setup makes the status bar transparent and puts it in
 * light mode so its icons read dark.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.peltenia.video.databinding.ActivityAbout2Binding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AboutActivity : BaseActivity1<BaseViewModel, ActivityAbout2Binding>() {

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
    }


}
