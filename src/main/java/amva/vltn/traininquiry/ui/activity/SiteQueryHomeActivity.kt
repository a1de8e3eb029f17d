/*
 * Shows a weather fragment made by FragmentFactory.createWeatherFragment(false) under a light,
 * transparent status bar, and can be started from any Context. initView sets up the bars and
 * places the fragment in R.id.container before it calls DialogLauncher.openForResult. Each call to
 * finish runs DialogLauncher.queryDetail before the activity closes.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import client.mobile.core.utils.DialogLauncher
import client.mobile.core.utils.FragmentFactory
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.tjxrrj.hcgtlttx.R
import com.peltenia.video.databinding.ActivityTrainInquirySiteQueryHomeBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class SiteQueryHomeActivity : BaseActivity1<BaseViewModel, ActivityTrainInquirySiteQueryHomeBinding>() {

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, SiteQueryHomeActivity::class.java).apply {
                // FLAG_ACTIVITY_NEW_TASK lets start work with a non-Activity context, such as an
                // application context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        val weatherFragment = FragmentFactory.createWeatherFragment(false)
        // replace swaps out any fragment already in the container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, weatherFragment)
            .commit()
        DialogLauncher.openForResult(this)
    }

    override fun finish() {
        DialogLauncher.queryDetail()
        super.finish()
    }
}
