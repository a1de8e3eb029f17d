/*
 * Hosts TrainInquiryTravelTipsFragment in R.id.container, passing false and the index read from
 * the launching Intent. start writes that index and opens the activity in a new task. initView
 * reads the index back, defaulting to 0 when it is absent, and finish calls
 * DialogLauncher.queryDetail before finishing.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.traininquiry.ui.fragment.TrainInquiryTravelTipsFragment
import client.mobile.core.utils.DialogLauncher
import android.content.Context
import android.content.Intent
import android.os.Bundle
import util.text.codec.StringDecoder
import com.blankj.utilcode.util.BarUtils
import com.tjxrrj.hcgtlttx.R
import com.peltenia.video.databinding.ActivityTrainInquirySiteQueryHomeBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class TrainInquiryTravelTipsActivity : BaseActivity1<BaseViewModel, ActivityTrainInquirySiteQueryHomeBinding>() {

    override fun finish() {
        DialogLauncher.queryDetail()
        super.finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        // A missing extra yields 0, which matches start's default.
        val currentIndex = intent.getIntExtra(EXTRA_INDEX, 0)
        val fragment = TrainInquiryTravelTipsFragment.newInstance(false, currentIndex)
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
        DialogLauncher.openForResult(this)
    }

    companion object {
        private val EXTRA_INDEX = StringDecoder.decode("", "")

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, currentIndex: Int = 0) {
            val intent = Intent(context, TrainInquiryTravelTipsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The key is decoded from the same arguments as EXTRA_INDEX, which initView reads.
            intent.putExtra(StringDecoder.decode("", ""), currentIndex)
            context.startActivity(intent)
        }
    }
}
