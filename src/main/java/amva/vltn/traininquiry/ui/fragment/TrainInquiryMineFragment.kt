/*
 * Backs the "mine" settings screen. It shows a stored user name and the first activity rule, and
 * sends each menu row to a screen or activity. It also runs a five-second countdown that starts
 * itself again. createObserver attaches the LiveData observers, then fires the account and rule
 * requests, whose results update the views. lazyLoadData starts the countdown. When a countdown
 * ends, a reward video for place 112 may be requested, and every way out of onFinish leads to a
 * new countdown. onDestroyView stops the live timer.
 */
package amva.vltn.traininquiry.ui.fragment

import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.data.model.bean.EcpmBean
import amva.vltn.traininquiry.ui.activity.ComplaintActivity
import client.mobile.core.utils.AdEventReporter
import client.mobile.core.utils.FloatingWindowManager
import client.mobile.core.utils.StatsReporter
import amva.vltn.hcgtlttx.viewmodel.request.RequestUserInfoModel
import amva.vltn.hcgtlttx.viewmodel.request.RequestWifiViewModel
import com.tjxrrj.hcgtlttx.R
import com.yoyo.common.constant.BaseConstant
import com.yoyo.common.utils.YLog
import com.peltenia.video.databinding.FragmentTrainInquiryMineBinding
import util.text.codec.StringDecoder
import android.content.Intent
import android.os.Bundle
import androidx.collection.arrayMapOf
import androidx.fragment.app.viewModels
import `in`.xiandan.countdowntimer.CountDownTimerSupport
import `in`.xiandan.countdowntimer.OnCountDownTimerListener
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import kotlin.math.abs

class TrainInquiryMineFragment : BaseFragment1<BaseViewModel, FragmentTrainInquiryMineBinding>() {


    private val userInfoViewModel: RequestUserInfoModel by viewModels()
    private val wifiViewModel: RequestWifiViewModel by viewModels()


    val logTag: String = TrainInquiryMineFragment::class.java.simpleName


    /**
     * Reads the name from KvStore with an empty default. An empty value leaves the label
     * untouched; otherwise the name is shown after a decoded prefix. The throw is reached only if
     * getString returns null despite that default.
     */
    private fun updateUserName() {
        val httpUserName = KvStore.getString(StringDecoder.decode("", ""), "")
            ?: throw NullPointerException(StringDecoder.decode("", ""))
        if (httpUserName.isEmpty()) return
        mViewBind?.userNameText?.setText("${StringDecoder.decode("", "")}${httpUserName}")
    }


    override fun createObserver() {
        super.createObserver()
        wifiViewModel.activityRule.observe(this) { activityRuleBean ->
            activityRuleBean?.let {
                val ruleList = it.activityRuleConfigVOList
                // A null or empty rule list keeps the current text, and only the first rule's
                // content is ever displayed.
                if (ruleList.isNullOrEmpty()) return@let
                mViewBind?.activityRuleText?.setText("${StringDecoder.decode("", "")}${ruleList.get(0).ruleContent}")
            }
        }
        // The user-info payload is not read. Any non-null emission only triggers a fresh read of
        // the stored name from KvStore.
        userInfoViewModel.getUserInfo().observe(this) { data ->
            data?.let {
                updateUserName()
            }
        }
        // Fired after both observers are attached, so their results reach the views through the
        // LiveData observed above.
        userInfoViewModel.getUserAccountInfo()
        wifiViewModel.requestActivityRule(StringDecoder.decode("", ""))
    }


    /**
     * When true, the next tick clears the flag and restarts the countdown from the full five
     * seconds instead of letting it finish.
     */
    private var adPending = false

    private var countDownTimer: CountDownTimerSupport? = null


    /**
     * Stopping any running timer first keeps a single countdown live per call. With 5000 ms total
     * and a 1000 ms interval, ticks report roughly 5000 down to 1000 before onFinish.
     */
    private fun startCountdown() {
        countDownTimer?.stop()
        countDownTimer = CountDownTimerSupport(5000, 1000)
        countDownTimer?.setOnCountDownTimerListener(object : OnCountDownTimerListener {
            override fun onTick(millisUntilFinished: Long) {
                YLog.i(logTag, StringDecoder.decode("", "") + millisUntilFinished)
                if (adPending) {
                    adPending = false
                    // Once the reference is nulled, the stop call at the top of the recursive
                    // startCountdown does nothing, so only the new timer runs.
                    countDownTimer?.reset()
                    countDownTimer = null
                    startCountdown()
                }
            }

            override fun onFinish() {
                // An ad is requested only while the fragment is resumed and the activity has no
                // overlay windows.
                if (isResumed) {
                    val showFloatWindow =
                        FloatingWindowManager.hasOverlayWindows(requireActivity())
                    if (!showFloatWindow) {
                        YLog.i(logTag, StringDecoder.decode("", ""))
                        AdEventReporter.showRewardVideoByPlace(activity, 112, object : AdEventReporter.AdEventListener {
                            override fun onAdLoaded(ecpmBean: EcpmBean) {

                            }

                            // Both success and error start a new countdown, so the loop waits for
                            // the ad's outcome before counting again.
                            override fun onSuccess(ecpmBean: EcpmBean?, isInit: Boolean) {
                                countDownTimer = null
                                startCountdown()
                            }

                            override fun onAdClicked() {

                            }

                            override fun onAdShown() {

                            }

                            override fun onError(error: String) {
                                countDownTimer = null
                                startCountdown()
                            }

                        })
                        // Returning here skips the restart below; otherwise two countdowns would
                        // be queued for one finish.
                        return
                    }
                }
                // Reached when the fragment is not resumed or an overlay exists. The loop
                // continues without showing an ad.
                countDownTimer = null
                startCountdown()
            }

            override fun onCancel() {
            }
        })
        countDownTimer?.start()
    }

    /**
     * Halts the current countdown as the view is torn down.
     */
    override fun onDestroyView() {
        countDownTimer?.stop()
        super.onDestroyView()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind?.let {
            it.titleText.text = StringDecoder.decode("", "")

            setOnclickNoRepeat(it.personalRecommendItem) {
                nav().navigateAction(R.id.action_settingFragment_to_personalRecommendFragment)
            }
            setOnclickNoRepeat(it.complaintItem) {
                startActivity(Intent(requireContext(), ComplaintActivity::class.java).apply {
                    putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                })
            }
            setOnclickNoRepeat(it.webPageItem) {
                nav().navigateAction(R.id.action_to_webFragment, Bundle().apply {
                    putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                })
            }
            setOnclickNoRepeat(it.privateSettingItem) {
                nav().navigateAction(R.id.action_mainfragment_to_privateSettingFragment)
            }
            // Five taps within five seconds open the about page.
            setOnclickNoRepeat(it.aboutUsItem) {
                // The window is measured from the first tap, because lastClickTime changes only
                // when a new window starts. Taps at 0, 1, 2, 3 and 4 s count 1 to 5 and navigate.
                // A sixth tap at 6 s restarts the count at 1. abs also treats a clock moved
                // backwards by more than five seconds as a new window.
                val curTime = System.currentTimeMillis()
                if (abs(curTime - lastClickTime) > 5000) {
                    clickCount = 1
                    lastClickTime = curTime
                } else {
                    clickCount++
                }
                if (clickCount < 5) {
                    return@setOnclickNoRepeat
                }
                // Resetting to 0 means another five taps are needed to navigate again.
                clickCount = 0
                if (BaseConstant.isDebugMode()) {
                    nav().navigateAction(R.id.action_settingFragment_to_aboutUsFragment)
                } else {
                    nav().navigateAction(R.id.action_settingFragment_to_aboutUsFragment)
                }
            }
        }
    }


    /**
     * Shared state for the about-row tap counter in initView.
     */
    private var clickCount = 0
    private var lastClickTime = 0L


    override fun lazyLoadData() {
        // The countdown loop starts here rather than in initView, then one tracking event is sent
        // with a single decoded parameter.
        startCountdown()
        StatsReporter.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", "")))
    }
}
