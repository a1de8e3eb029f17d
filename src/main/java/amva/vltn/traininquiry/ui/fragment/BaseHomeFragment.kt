/*
 * Runs a one-time guide sequence and a repeating ad timer for home screens that subclass it.
 * onViewCreated checks the event view model's homeLive value and then observes it, and each event
 * calls tryShowGuide. tryShowGuide picks the newcomer dialog or the alternate tip dialog through
 * showGuideFlow, and adds the highlight guide from showHomeGuide for non-newcomers. The
 * per-instance flags newUserGuideShown and tipGuideShown let each step pass once, and
 * finishGuideFlow turns the feature flag off and hands over to the tip dialog or to
 * onTipGuideClosed. startCountdown runs a separate loop that requests an ad placement at the end
 * of each round and then restarts itself.
 */
package amva.vltn.traininquiry.ui.fragment

import amva.vltn.hcgtlttx.app.base.BaseFragment1
import mobile.client.main.app.getEventViewModel
import amva.vltn.hcgtlttx.data.model.bean.EcpmBean
import app.video.tools.ui.dialog.TrainInquiryNewUserGuide20Dialog
import app.video.tools.ui.dialog.TrainInquiryTipGuideDialog
import app.video.tools.ui.dialog.TrainInquiryTipGuideStyle2Dialog
import amva.vltn.hcgtlttx.ui.widget.EasyGuideLayer
import client.mobile.core.utils.AdEventReporter
import client.mobile.core.utils.FloatingWindowManager
import client.mobile.core.utils.GuideUtils
import client.mobile.core.utils.PrefsFlags
import client.mobile.core.utils.StatsReporter
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.collection.arrayMapOf
import androidx.viewbinding.ViewBinding
import com.hyy.highlightpro.c.a_2
import com.tjxrrj.hcgtlttx.R
import com.yoyo.common.utils.YLog
import com.peltenia.video.databinding.LayoutTrainInquiryHomeGuideBinding
import util.text.codec.StringDecoder
import `in`.xiandan.countdowntimer.CountDownTimerSupport
import `in`.xiandan.countdowntimer.OnCountDownTimerListener
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 首页基类：处理引导弹窗、倒计时等通用逻辑
 */
abstract class BaseHomeFragment<VM : BaseViewModel, VB : ViewBinding> : BaseFragment1<VM, VB>() {

    /**
     * Set by showGuideFlow before any dialog appears. It blocks a second guide flow, and
     * showHomeGuide returns early until it is true.
     */
    private var newUserGuideShown = false
    /**
     * Set once showHomeGuide passes all its checks, so the highlight guide and its placement-185
     * request happen at most once per fragment instance.
     */
    private var tipGuideShown = false
    /**
     * Lets onResume skip the first resume after creation, so showHomeGuide only runs when the user
     * comes back to the screen.
     */
    private var resumedOnce = false

    /**
     * The timer of the running round. startCountdown replaces it, the loop callbacks clear it, and
     * onDestroyView stops it.
     */
    private var countDownTimer: CountDownTimerSupport? = null
    /**
     * Read on every tick. When a subclass sets it to true, the next tick clears it and starts a
     * new full-length round.
     */
    private var refreshEnabled = false
    /**
     * Default round length returned by getIntervalMillis: 5000 ms with 1000 ms ticks gives about
     * five ticks per round.
     */
    private val intervalMillis: Long = 5_000L

    /**
     * One lazy instance serves both showTipGuideDialog and showTipGuideDialogAlt, and each call
     * replaces its listener. showHomeGuide asks this same instance whether it is showing.
     */
    private val guideDialog by lazy { TrainInquiryTipGuideDialog() }
    private val guideDialogStyle2 by lazy { TrainInquiryTipGuideStyle2Dialog() }
    private val guideDialogStyle2_0 by lazy { TrainInquiryNewUserGuide20Dialog() }

    /**
     * Does nothing while the feature flag is off. On the first event for a non-newcomer,
     * showHomeGuide runs before showGuideFlow has set newUserGuideShown, so it returns early. Only
     * a later event or resume shows the highlight.
     */
    private fun tryShowGuide() {
        if (PrefsFlags.isFeatureEnabled()) {
            if (!PrefsFlags.isNewcomer()) {
                showHomeGuide()
            }
            showGuideFlow()
        }
    }

    /**
     * Clears the feature flag first, so every later tryShowGuide call does nothing. Newcomers then
     * get the tip dialog, and everyone else goes straight to onTipGuideClosed. Both ways out of
     * the highlight guide call this method, so overrides that skip super leave the flag set.
     */
    open fun finishGuideFlow() {
        PrefsFlags.setFeatureEnabled(false)
        if (PrefsFlags.isNewcomer()) {
            showTipGuideDialog()
        } else {
            onTipGuideClosed()
        }
        StatsReporter.trackEventWithParams(
            StringDecoder.decode(
                "",
                ""
            ), arrayMapOf(
                StringDecoder.decode(
                    "",
                    ""
                ) to StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode(
                    "",
                    ""
                ) to StringDecoder.decode(
                    "",
                    ""
                )
            )
        )
    }

    /**
     * Retries the highlight guide on every resume after the first. It still returns early unless
     * the guide flow has run and the highlight has not been shown yet.
     */
    override fun onResume() {
        super.onResume()
        if (resumedOnce) {
            showHomeGuide()
        } else {
            resumedOnce = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the observer is registered, so a value that is already true starts the guide
        // at once.
        checkPendingGuide()
        observeState()

    }

    /**
     * Submit and close both end in onNewUserGuideClosed; submit gets there through the default
     * onGuideSubmit.
     */
    private fun showNewUserGuideDialog() {
        guideDialogStyle2_0
            .setCallback(object : TrainInquiryNewUserGuide20Dialog.DialogCallback {
                override fun onSubmit(departure: String, destination: String, travelDate: String) {
                    YLog.d(
                        getLogTag(),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") +
                                "$departure$destination $travelDate"
                    )
                    // A subclass that overrides onGuideSubmit decides whether onNewUserGuideClosed
                    // still runs after a submit.
                    onGuideSubmit(departure, destination, travelDate)
                    StatsReporter.trackEventWithParams(
                        StringDecoder.decode(
                            "",
                            ""
                        ), arrayMapOf(
                            StringDecoder.decode(
                                "",
                                ""
                            ) to StringDecoder.decode(
                                "",
                                ""
                            ),
                            StringDecoder.decode(
                                "",
                                ""
                            ) to StringDecoder.decode(
                                "",
                                ""
                            )
                        )
                    )
                }

                override fun onClose() {
                    YLog.d(
                        getLogTag(),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    onNewUserGuideClosed()
                }
            })
            .showInternal(childFragmentManager, StringDecoder.decode("", ""))
    }

    /**
     * By default a submit counts as a close. The parameters are nullable even though the dialog
     * callback passes non-null strings.
     */
    open protected fun onGuideSubmit(departure: String?, destination: String?, travelDate: String?) {
        onNewUserGuideClosed()
    }

    /**
     * Hook run after the newcomer dialog or the alternate tip dialog ends. It does nothing by
     * default.
     */
    protected open fun onNewUserGuideClosed() {}

    /**
     * Shown only from finishGuideFlow for newcomers. Confirm and close both call onTipGuideClosed
     * and report a stats event.
     */
    private fun showTipGuideDialog() {
        guideDialog.setListener(object : TrainInquiryTipGuideDialog.TipGuideListener {
            override fun onConfirm() {
                YLog.d(
                    getLogTag(),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                onTipGuideClosed()
                StatsReporter.trackEventWithParams(
                    StringDecoder.decode(
                        "",
                        ""
                    ), arrayMapOf(
                        StringDecoder.decode(
                            "",
                            ""
                        ) to StringDecoder.decode(
                            "",
                            ""
                        ),
                        StringDecoder.decode(
                            "",
                            ""
                        ) to StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                )
            }

            override fun onClose() {
                YLog.d(
                    getLogTag(),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                onTipGuideClosed()
                StatsReporter.trackEventWithParams(
                    StringDecoder.decode(
                        "",
                        ""
                    ), arrayMapOf(
                        StringDecoder.decode(
                            "",
                            ""
                        ) to StringDecoder.decode(
                            "",
                            ""
                        ),
                        StringDecoder.decode(
                            "",
                            ""
                        ) to StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                )
            }
        })
            .showInternal(childFragmentManager, StringDecoder.decode("", ""))
        // Placement 410 is requested right after the dialog is shown, before the user answers it.
        AdEventReporter.showRewardVideoByPlace(activity, 410, null)
    }
    /**
     * Uses the same dialog instance as showTipGuideDialog, but both buttons go to
     * onNewUserGuideClosed. showGuideFlow shows it to non-newcomers, and it requests placement 311
     * right after showing.
     */
    private fun showTipGuideDialogAlt() {
        guideDialog.setListener(object : TrainInquiryTipGuideDialog.TipGuideListener {
            override fun onConfirm() {
                YLog.d(
                    getLogTag(),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                onNewUserGuideClosed()
                StatsReporter.trackEventWithParams(
                    StringDecoder.decode(
                        "",
                        ""
                    ), arrayMapOf(
                        StringDecoder.decode(
                            "",
                            ""
                        ) to StringDecoder.decode(
                            "",
                            ""
                        ),
                        StringDecoder.decode(
                            "",
                            ""
                        ) to StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                )
            }

            override fun onClose() {
                YLog.d(
                    getLogTag(),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                onNewUserGuideClosed()
                StatsReporter.trackEventWithParams(
                    StringDecoder.decode(
                        "",
                        ""
                    ), arrayMapOf(
                        StringDecoder.decode(
                            "",
                            ""
                        ) to StringDecoder.decode(
                            "",
                            ""
                        ),
                        StringDecoder.decode(
                            "",
                            ""
                        ) to StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                )
            }
        })
            .showInternal(childFragmentManager, StringDecoder.decode("", ""))
        AdEventReporter.showRewardVideoByPlace(activity, 311, null)
    }
    /**
     * Hook run when the tip guide path ends, either by a dialog button or directly from
     * finishGuideFlow. It does nothing by default.
     */
    protected open fun onTipGuideClosed() {}

    /**
     * The flag is set before any dialog is shown, so a second call, even one made while a dialog
     * is open, returns early. Newcomers get the newcomer dialog; others get the alternate tip
     * dialog plus a stats event.
     */
    fun showGuideFlow() {
        if (newUserGuideShown) {
            YLog.d(
                getLogTag(),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + newUserGuideShown
            )
            return
        }
        YLog.d(
            getLogTag(),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + newUserGuideShown
        )
        newUserGuideShown = true
        if (PrefsFlags.isNewcomer()) {
            showNewUserGuideDialog()
        } else {
            showTipGuideDialogAlt()
            StatsReporter.trackEventWithParams(
                StringDecoder.decode(
                    "",
                    ""
                ), arrayMapOf(
                    StringDecoder.decode(
                        "",
                        ""
                    ) to StringDecoder.decode(
                        "",
                        ""
                    )
                )
            )
        }
    }

    /**
     * Four early returns in order: a newcomer while the feature flag is still on, the guide flow
     * not yet run, the tip dialog on screen, or the highlight already shown. Only when all four
     * checks pass does it mark itself shown, request placement 185 and show the highlight.
     */
    protected fun showHomeGuide() {
        if (PrefsFlags.isNewcomer() &&
            PrefsFlags.isFeatureEnabled()
        ) {
            YLog.d(
                getLogTag(),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            return
        }
        // Fetched before the checks. With the default null anchor, a passing call still sets
        // tipGuideShown and requests the ad, but it shows nothing, so finishGuideFlow is never
        // reached from here.
        val anchor = getGuideAnchorView()
        if (!newUserGuideShown) {
            YLog.d(
                getLogTag(),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + newUserGuideShown
            )
            return
        }
        YLog.i(
            getLogTag(),
            StringDecoder.decode("", ""),
            StringDecoder.decode(
                "",
                ""
            ) + guideDialog.isDialogShowing()
        )
        if (guideDialog.isDialogShowing()) {
            YLog.d(
                getLogTag(),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            return
        }
        if (tipGuideShown) {
            YLog.d(
                getLogTag(),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + tipGuideShown
            )
            return
        }
        // Set before the highlight is shown, so a resume while it is on screen cannot start it a
        // second time.
        tipGuideShown = true
        YLog.d(
            getLogTag(),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        AdEventReporter.showRewardVideoByPlace(activity, 185, null)
        // The highlight needs both a non-null anchor and an attached activity; otherwise only the
        // stats event below is sent.
        if (anchor != null) {
            activity?.let {
                // Shows the home guide layout against the anchor with Gravity.BOTTOM.
                GuideUtils.showFirstGuide(
                    it,
                    R.layout.layout_train_inquiry_home_guide,
                    anchor,
                    Gravity.BOTTOM,
                    a_2.a(-44),
                    object : GuideUtils.EasyGuideHandler {
                        override fun onGuideShown(
                            view: View?,
                            dismissible: EasyGuideLayer.Dismissible?
                        ) {
                            // The non-null assertion throws if the handler is ever called with a
                            // null view.
                            val binding = LayoutTrainInquiryHomeGuideBinding.bind(view!!)
                            // A tap anywhere on the guide dismisses it and finishes the flow, the
                            // same as onComplete.
                            binding.root.setOnClickListener { v ->
                                YLog.d(
                                    getLogTag(),
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "")
                                )
                                dismissible?.dismiss()
                                finishGuideFlow()
                            }
                        }

                        // Only logs and reports a stats event. It neither dismisses the guide nor
                        // finishes the flow.
                        override fun onNext(dismissible: EasyGuideLayer.Dismissible?) {
                            YLog.d(
                                getLogTag(),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )

                            StatsReporter.trackEventWithParams(
                                StringDecoder.decode(
                                    "",
                                    ""
                                ), arrayMapOf(
                                    StringDecoder.decode(
                                        "",
                                        ""
                                    ) to StringDecoder.decode(
                                        "",
                                        ""
                                    ),
                                    StringDecoder.decode(
                                        "",
                                        ""
                                    ) to StringDecoder.decode(
                                        "",
                                        ""
                                    )
                                )
                            )
                        }

                        override fun onComplete(dismissible: EasyGuideLayer.Dismissible?) {
                            YLog.d(
                                getLogTag(),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                            dismissible?.dismiss()
                            finishGuideFlow()
                        }
                    })
            }
        }
        // Sent whenever the four checks pass, even when no anchor or activity let the highlight
        // appear.
        StatsReporter.trackEventWithParams(
            StringDecoder.decode(
                "",
                ""
            ), arrayMapOf(
                StringDecoder.decode(
                    "",
                    ""
                ) to StringDecoder.decode(
                    "",
                    ""
                )
            )
        )
    }

    /**
     * Subclasses return the view the highlight points at. The default null means no highlight is
     * drawn.
     */
    protected open fun getGuideAnchorView(): View? = null

    protected open fun getLogTag(): String = javaClass.simpleName

    /**
     * Stops any previous timer first, so only one listener drives the loop. Each round runs
     * getIntervalMillis() with 1000 ms ticks and ends by calling startCountdown again, so the loop
     * keeps going until onDestroyView stops it.
     */
    protected fun startCountdown() {
        countDownTimer?.stop()
        countDownTimer = CountDownTimerSupport(getIntervalMillis(), 1000)
        countDownTimer?.setOnCountDownTimerListener(object : OnCountDownTimerListener {
            override fun onTick(millisUntilFinished: Long) {
                // With a 5000 ms round, setting refreshEnabled at about 3 s makes the next tick
                // throw away that round and start a fresh 5000 ms one.
                if (!refreshEnabled) return
                refreshEnabled = false
                // The old timer is reset and the field is cleared before the recursive call, so
                // startCountdown finds nothing to stop.
                countDownTimer?.reset()
                countDownTimer = null
                startCountdown()
            }

            override fun onFinish() {
                // isResumed is checked first and && short-circuits, so requireActivity runs only
                // while the fragment is resumed. A request is made only when no overlay windows
                // are open.
                if (isResumed && !FloatingWindowManager.hasOverlayWindows(
                        requireActivity()
                    )
                ) {
                    YLog.i(
                        getLogTag(),
                        StringDecoder.decode("", "")
                    )
                    // While the ad is pending there is no running timer; the next round starts
                    // only from onSuccess or onError.
                    AdEventReporter.showRewardVideoByPlace(
                        activity,
                        112,
                        object : AdEventReporter.AdEventListener {
                            override fun onAdShown() {
                            }

                            override fun onAdClicked() {

                            }

                            override fun onAdLoaded(ecpmBean: EcpmBean?) {

                            }

                            // A finished ad restarts the loop with a new round.
                            override fun onSuccess(ecpmBean: EcpmBean?, isCsj: Boolean) {

                                countDownTimer = null
                                startCountdown()
                            }

                            // A failed ad also restarts the loop, so errors do not end it.
                            override fun onError(message: String?) {

                                countDownTimer = null
                                startCountdown()
                            }
                        })
                    return
                }
                // When the fragment is not resumed or an overlay is open, the round restarts at
                // once without an ad request.
                countDownTimer = null
                startCountdown()
            }

            override fun onCancel() {}
        })
        countDownTimer?.start()
    }

    /**
     * Stops the running round before the view goes away; the field keeps the stopped timer.
     */
    override fun onDestroyView() {
        countDownTimer?.stop()
        super.onDestroyView()
    }

    private fun observeState() {
        // Every emission calls tryShowGuide, whatever the state value is. checkPendingGuide, by
        // contrast, only acts on true.
        getEventViewModel().homeLive.observeInFragment(this) { state ->
            tryShowGuide()
        }
    }

    // Shows the guide right away if the event already holds true
    private fun checkPendingGuide() {
        // A null or false value does nothing here and leaves the guide to the observer.
        if (getEventViewModel().homeLive.value == true) {
            tryShowGuide()
        }
    }

    /**
     * Read on every startCountdown, so an override takes effect from the next round.
     */
    protected open fun getIntervalMillis(): Long = intervalMillis

    protected fun isRefreshEnabled(): Boolean = refreshEnabled

    /**
     * Used on the next tick, which clears it again after restarting the round.
     */
    protected fun setRefreshEnabled(enabled: Boolean) {
        refreshEnabled = enabled
    }


    /**
     * Replaces the reference without stopping the timer that was in the field.
     */
    protected fun setCountDownTimer(timer: CountDownTimerSupport?) {
        countDownTimer = timer
    }

    /**
     * Returns null between rounds and while an ad request is pending.
     */
    protected fun getCountDownTimer(): CountDownTimerSupport? = countDownTimer
}
