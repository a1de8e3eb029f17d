/*
 * Hosts the travel-notes fragment under a light, transparent status bar.
 * DialogLauncher.openForResult is called once the view is built, and DialogLauncher.queryDetail is
 * called each time the activity finishes.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.traininquiry.ui.fragment.TrainInquiryTravelNotesFragment
import client.mobile.core.utils.DialogLauncher
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.tjxrrj.hcgtlttx.R
import com.peltenia.video.databinding.ActivityTrainInquirySiteQueryHomeBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 站点查询主页面
 * 容器 Activity，加载旅游记录 Fragment
 */
class SiteQueryHomeActivity2 : BaseActivity1<BaseViewModel, ActivityTrainInquirySiteQueryHomeBinding>() {

    companion object {
        /**
         * Adds FLAG_ACTIVITY_NEW_TASK so the launch also works from a context that is not an
         * activity.
         */
        fun start(context: Context) {
            Intent(context, SiteQueryHomeActivity2::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also { context.startActivity(it) }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        // 显示旅游记录 Fragment
        val fragment = TrainInquiryTravelNotesFragment.newInstance(false)
        // replace swaps out whatever the container holds, so only this fragment shows; commit is
        // asynchronous, so the fragment attaches after initView returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()

        DialogLauncher.openForResult(this)
    }

    override fun finish() {
        // Runs before super.finish, so it happens on every finish, whether explicit or the default
        // one from a back press.
        DialogLauncher.queryDetail()
        super.finish()
    }
}
