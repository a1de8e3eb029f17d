/*
 * Hosts the fare calculator fragment in a full-screen activity with a transparent, light status
 * bar. The start helper adds FLAG_ACTIVITY_NEW_TASK so that callers holding a non-activity context
 * can launch it. Dialog launcher calls bracket the screen: one runs right after the fragment is
 * placed, and another runs on finish before the activity closes.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.traininquiry.ui.fragment.TrainInquiryFareCalculatorFragment
import client.mobile.core.utils.DialogLauncher
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.tjxrrj.hcgtlttx.R
import com.peltenia.video.databinding.ActivityTrainInquirySiteQueryHomeBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class TrainInquiryHomeActivity : BaseActivity1<BaseViewModel, ActivityTrainInquirySiteQueryHomeBinding>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, TrainInquiryHomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun finish() {
        DialogLauncher.queryDetail()
        super.finish()
    }

    override fun initView(bundle: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        val fragment = TrainInquiryFareCalculatorFragment.newInstance(false)
        // replace swaps out any fragment already in R.id.container rather than stacking a second
        // one on top.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        DialogLauncher.openForResult(this)

    }
}
