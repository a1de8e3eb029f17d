/*
 * Hosts TrainInquiryTravelBillFragment, created with newInstance(false), in the container view. It
 * reuses the site query home layout binding. The lifecycle matches SiteQueryActivity:
 * DialogLauncher.openForResult after the fragment commit, and DialogLauncher.queryDetail in
 * finish.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.traininquiry.ui.fragment.TrainInquiryTravelBillFragment
import client.mobile.core.utils.DialogLauncher
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.tjxrrj.hcgtlttx.R
import com.peltenia.video.databinding.ActivityTrainInquirySiteQueryHomeBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class TravelBillQueryActivity : BaseActivity1<BaseViewModel, ActivityTrainInquirySiteQueryHomeBinding>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, TravelBillQueryActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK is needed when the caller passes an application or service
            // Context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        val fragment =
            TrainInquiryTravelBillFragment.newInstance(false)
        // commit is asynchronous, so the fragment attaches after initView returns.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        DialogLauncher.openForResult(this)
    }



    /**
     * queryDetail runs before the activity is removed, pairing with openForResult in initView.
     */
    override fun finish() {
        DialogLauncher.queryDetail()
        super.finish()

    }

}
