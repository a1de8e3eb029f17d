/*
 * Hosts TrainInquiryTravelQAFragment in the container view. It calls DialogLauncher.openForResult
 * during setup and DialogLauncher.queryDetail whenever it finishes, the same pattern the other
 * query screens use. Callers open it through start.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import client.mobile.core.utils.DialogLauncher

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.BarUtils
import com.peltenia.video.databinding.ActivityTrainInquirySiteQueryHomeBinding

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class TravelQaActivity : BaseActivity1<BaseViewModel, ActivityTrainInquirySiteQueryHomeBinding>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, TravelQaActivity::class.java)
            // The new-task flag lets start accept a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun finish() {
        // Calling queryDetail before super.finish makes it run on every call to finish.
        DialogLauncher.queryDetail()
        super.finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        val fragment = amva.vltn.traininquiry.ui.fragment.TrainInquiryTravelQAFragment.newInstance(false)
        // commit is scheduled, not immediate, so openForResult can run before the fragment is
        // attached.
        supportFragmentManager.beginTransaction()
            .replace(com.tjxrrj.hcgtlttx.R.id.container, fragment)
            .commit()
        DialogLauncher.openForResult(this)
    }

}
