/*
 * Shows a full-screen dialog that the back key and outside taps cannot dismiss. It shows one
 * train's details, the lowest listed ticket price animating down to 60% of itself, a countdown on
 * the confirm button and an optional native ad. Callers pass the train and listener through the
 * chained setters before showing. onViewCreated then loads the ad, binds the train, starts the
 * countdown and pulse animation, and wires the buttons. The countdown subscription and the price
 * animator are kept in fields so onDestroyView can tear them down. Each button reports to the
 * listener before dismissing.
 */
package app.video.tools.ui.dialog

import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.hcgtlttx.data.TicketTypeBean
import amva.vltn.hcgtlttx.data.TrainInfo
import amva.vltn.traininquiry.ui.fragment.BaseDFragment
import client.mobile.core.utils.AdConfigManager
import client.mobile.core.utils.AdEventReporter
import client.mobile.core.utils.DialogLauncher
import client.mobile.core.utils.RxTimers
import client.mobile.core.utils.ViewPulseAnimator

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.elvetor.ad.main.YyAd
import com.peltenia.video.databinding.DialogTrainInquiryCheapTicketsBinding
import com.peltenia.video.databinding.LayoutItemTrainPassengerTicketInfo2Binding

import util.text.codec.StringDecoder

import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class TrainInquiryCheapTicketsDialog : BaseDFragment() {
    /**
     * Stays null until setTrainInfo runs; if still null when the view is created, no train fields,
     * ticket rows or price are bound.
     */
    private var trainInfo: TrainInfo? = null
    /**
     * Readable from outside but written only through setListener; when null, button taps just
     * dismiss.
     */
    var listener: OnDialogActionListener? = null
        private set
    /**
     * Holds the countdown subscription so a restart or view teardown can dispose of it.
     */
    private var timerDisposable: io.reactivex.disposables.Disposable? = null

    private val TAG = StringDecoder.decode("", "")

    private lateinit var binding: DialogTrainInquiryCheapTicketsBinding

    /**
     * Kept so onDestroyView can strip its listeners and cancel it before the binding goes away.
     */
    private var animator: ValueAnimator? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Zero padding plus a match-parent, transparent window lets the layout fill the screen;
        // with setCancelable(false) only the two buttons can close the dialog.
        dialog?.apply {
            window?.apply {
                decorView.setPadding(0, 0, 0, 0)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 透明背景
            }
            setCancelable(false)
        }

        // 初始化DataBinding
        binding = DialogTrainInquiryCheapTicketsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // 清理定时器
        stopCountdown()

        // 清理动画
        ViewPulseAnimator.stopAnimation(binding.ivGuide)

        // Listeners are removed before cancel because cancelling a running animator fires its end
        // callback, which would otherwise set tvCheapTag visible during teardown.
        animator?.let {
            it.removeAllUpdateListeners()
            it.removeAllListeners()
            it.cancel()
        }
        animator = null
    }

    /**
     * bindTrainInfo may start the price animator, so it must run after the binding exists, which
     * onCreateView guarantees.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化原生广告
        initAd();

        // 设置个性化标题
        SpanUtils.with(binding.tvTitle)
            .append(StringDecoder.decode("", ""))
            .append(StringDecoder.decode("", "")).setFontSize(34, true)
            .setForegroundColor(Color.parseColor(StringDecoder.decode("", "")))
            .append(StringDecoder.decode("", ""))
            .create()

        // 绑定车票信息
        trainInfo?.let { bindTrainInfo(it) }

        // 绑定倒计时
        startCountdown()

        // 启动心跳动画
        ViewPulseAnimator.startBounce(binding.ivGuide)

        // 绑定按钮事件
        initOnClickListeners()
    }

    private fun initOnClickListeners() {
        // Both views share one handler, and the when branches on which view was tapped.
        setOnclickNoRepeat(binding.llButton, binding.ivClose) { v ->
            when (v) {
                binding.llButton -> {
                    listener?.onConfirm()
                    // dismissAllowingStateLoss avoids the exception plain dismiss throws once the
                    // host's state has been saved.
                    dismissAllowingStateLoss()
                }
                binding.ivClose -> {
                    listener?.onClose()
                    dismissAllowingStateLoss()
                }
                else -> {}
            }
        }
    }

    /**
     * Uses the config for ad slot 406; if there is none, the ad area keeps its layout defaults. A
     * cached ad is shown at once; otherwise a load is requested and shown only if the dialog is
     * still up, while failures are ignored.
     */
    private fun initAd() {
        // 点击关闭原生广告
        binding.ivNativeClose.setOnClickListener { view ->
            onCloseClick(view);
        }

        // 查询406弹窗广告配置
        val item = AdConfigManager.getInstance().getAdConfig(406);
        if (item == null) {
            return;
        }

        if (AdEventReporter.hasCachedAd(item.adId)) {
            // 如果有缓存，直接加载缓存
            loadAd(item.adId)
        } else {
            // 如果弹窗时没有缓存，等待加载成功后再加载
            AdEventReporter.loadNativeAd(
                context,
                item,
                object : AdEventReporter.AdLoadCallback {
                    override fun onSuccess() {
                        // 广告加载成功后加载广告
                        if (isDialogShowing()) {
                            loadAd(item.adId);
                        }
                    }

                    override fun onFailed2(message: String) {
                    }
                },
                ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40f)
            );
        }
    }

    private fun onCloseClick(view: View?) {
        hideAd();
    }

    /**
     * Returns silently when nothing is cached for this id, leaving the ad area hidden.
     */
    private fun loadAd(adId: Int) {
        // 获取缓存广告
        val cachedAd = AdEventReporter.getCachedAd(adId);
        if (cachedAd == null) {
            return;
        }
        LogUtils.d(TAG, StringDecoder.decode("", "") + cachedAd);
        showAd(cachedAd);
    }

    private fun showAd(ad: YyAd) {
        // 显示广告
        val adView = ad.view ?: return
        LogUtils.d(TAG, StringDecoder.decode("", "") + adView)

        // 移除父容器，确保正确显示
        adView.parent?.let { parent ->
            (parent as? ViewGroup)?.removeView(adView)
        }

        binding.adContainerParent.visibility = View.VISIBLE
        binding.adContainer.addView(adView);

        // 广告曝光回调 & 广告点击回调
        ad.exposure(adView)
        // Registers adContainer with the ad for click tracking, passed in both arguments.
        ad.onAdClicked(binding.adContainer, binding.adContainer)

        // 显示关闭按钮(2秒后再显示)
        ThreadUtils.runOnUiThreadDelayed({ showCloseButton() }, 2000);
    }

    private fun showCloseButton() {
        if (binding.adContainerParent.visibility == View.VISIBLE) {
            binding.ivNativeClose.visibility = View.VISIBLE
        }
    }

    /**
     * Dropping the ad views and hiding the close icon leaves nothing of the ad on screen.
     */
    private fun hideAd() {
        // 隐藏广告
        binding.adContainerParent.visibility = View.GONE
        binding.adContainer.removeAllViews()
        binding.ivNativeClose.visibility = View.GONE
    }

    /**
     * 显示倒计时
     */
    private fun startCountdown() {
        // Disposing first means repeated calls never leave two timers writing to tvConfirm.
        timerDisposable?.dispose()

        val color = Color.parseColor(StringDecoder.decode("", ""))
        // Arguments are 1 and 420 in seconds; each emitted value goes to updateCountdown with the
        // same colour.
        timerDisposable = RxTimers.countdown(1, 420, TimeUnit.SECONDS)
            .subscribe { time -> updateCountdown(color, time) }
    }

    private fun updateCountdown(
        color: Int,
        time: Long
    ) {
        // Exceptions are printed and swallowed so they never reach the subscription, which has no
        // error handler.
        try {
            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + time)
            // At zero or below the button gets fixed text; otherwise the seconds become
            // milliseconds, e.g. 125 becomes 125000, for formatElapsedTime.
            if (time <= 0) {
                binding.tvConfirm.text = StringDecoder.decode("", "")
            } else {
                val timeStr = DateUtils2.formatElapsedTime(time * 1000)
                Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + timeStr)
                timeStr?.let {
                    SpanUtils.with(binding.tvConfirm)
                        .append(StringDecoder.decode("", ""))
                        .append(timeStr).setForegroundColor(color)
                        .create()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 停止倒计时
     */
    private fun stopCountdown() {
        // Nulling the field makes a later dispose call a no-op.
        timerDisposable?.dispose()
        timerDisposable = null
    }

    /**
     * 车票信息
     */
    private fun bindTrainInfo(trainInfo: TrainInfo) {
        try {
            binding.tvTrainNo.text = trainInfo.trainno
            binding.tvStartStation.text = trainInfo.station
            binding.tvEndStation.text = trainInfo.endstation
            binding.tvDepartureTime.text = trainInfo.departuretime
            binding.tvArrivalTime.text = trainInfo.arrivaltime
            binding.tvCostTime.text = trainInfo.costtime

            // 乘车人信息
            binding.llPassengerTicketInfo.removeAllViews()

            // 获取有价格的票信息
            val ticketList = ArrayList<TicketTypeBean>()
            ticketList.addAll(
                DialogLauncher.getTicketTypes(trainInfo).filter {
                    // Keeps a ticket only if its price is non-null, non-empty and lacks the
                    // decoded marker; a null price yields null, which is not true, so it is
                    // dropped.
                    it.price?.takeIf { it.isNotEmpty() }?.let { !it.contains(StringDecoder.decode("", "")) } ==true
                })

            // 处理最多4张车票
            var lastTicketPrice = 0f
            // Only the first four tickets get rows, and lastTicketPrice ends up as their lowest
            // parseable price. For prices 120.5, 98 and an unparseable value, all three get rows
            // and the result is 98.
            ticketList.take(4).forEach { ticket ->
                ticket.price?.toFloatOrNull()?.let { price ->
                    if (lastTicketPrice == 0f || price < lastTicketPrice) lastTicketPrice = price
                }
                val inflater = LayoutInflater.from(context)
                val itemBinding = LayoutItemTrainPassengerTicketInfo2Binding.inflate(
                    inflater,
                    binding.llPassengerTicketInfo,
                    true
                )
                itemBinding.tvPassengerTicketType.text = ticket.ticketType
                itemBinding.tvPassengerTicketNum.text = ticket.number
            }

            // 票价显示（取最低票价）
            if (lastTicketPrice > 0) {
                SpanUtils.with(binding.tvTicketPrices)
                    .append(StringDecoder.decode("", "")).setFontSize(9, true)
                    .append(lastTicketPrice.toString())
                    .append(StringDecoder.decode("", "")).setFontSize(8, true)
                    .create()

                // 执行数字动画（从原价变化到60%）
                animator = ValueAnimator.ofFloat(lastTicketPrice, lastTicketPrice * 0.6f).apply {
                    duration = 1000
                    startDelay = 800
                    addUpdateListener { updateAnimatedPrice(it) }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {
                        }

                        override fun onAnimationStart(p0: Animator, isReverse: Boolean) {
                        }

                        override fun onAnimationEnd(p0: Animator) {
                        }

                        // The tag is made visible only in this two-argument end callback.
                        override fun onAnimationEnd(p0: Animator, isReverse: Boolean) {
                            super.onAnimationEnd(p0, isReverse)
                            // 动画结束后显示标签
                            binding.tvCheapTag.visibility = View.VISIBLE
                        }

                        override fun onAnimationCancel(p0: Animator) {
                        }

                        override fun onAnimationRepeat(p0: Animator) {
                        }
                    })
                    start()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 更新动画价格显示
     */
    private fun updateAnimatedPrice(animation: ValueAnimator) {
        // The value is a Float because the animator was built with ofFloat; the whole span is
        // rebuilt each frame because create replaces the view's text.
        val animatedValue = animation.animatedValue as Float
        // 我们需要同时保留格式化和样式，所以需要重新构建SpanUtils
        SpanUtils.with(binding.tvTicketPrices)
            .append(StringDecoder.decode("", "")).setFontSize(9, true)
            .append(String.format(StringDecoder.decode("", ""), animatedValue))  // 动画值
            .setFontSize(16, true)  // 字体大小
            .append(StringDecoder.decode("", "")).setFontSize(8, true)
            .create()
    }

    /**
     * Returns this for chaining; it must be called before the view is created, since the train is
     * bound only in onViewCreated.
     */
    fun setTrainInfo(trainInfo: TrainInfo): TrainInquiryCheapTicketsDialog {
        this.trainInfo = trainInfo
        return this
    }

    /**
     * Returns this for chaining; the listener is read at tap time, so it must be set before a
     * button is tapped.
     */
    fun setListener(listener: OnDialogActionListener): TrainInquiryCheapTicketsDialog {
        this.listener = listener
        return this
    }

    companion object

    /**
     * Each callback runs just before the dialog dismisses itself.
     */
    interface OnDialogActionListener {
        fun onConfirm()
        fun onClose()
    }

}
