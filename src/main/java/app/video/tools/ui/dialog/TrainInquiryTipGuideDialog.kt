/*
 * Shows a full-screen, non-cancelable guide dialog with a bouncing guide image, confirm and close
 * buttons, and an optional native ad slot. On view creation it looks up ad config 405 and shows a
 * cached ad at once. Otherwise it requests a native ad sized to the screen width minus 40dp and
 * shows it on success only while the dialog is showing. showAdView moves the ad view into
 * adContainer, reports exposure and clicks, and reveals the ad close button after 2 seconds if the
 * slot is still visible. Either button notifies the listener, then dismisses with state loss
 * allowed.
 */
package app.video.tools.ui.dialog

import amva.vltn.traininquiry.ui.fragment.BaseDFragment
import client.mobile.core.utils.AdConfigManager
import client.mobile.core.utils.AdEventReporter
import client.mobile.core.utils.ViewPulseAnimator
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.elvetor.ad.main.YyAd
import com.peltenia.video.databinding.DialogTrainInquiryTipGuideBinding
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class TrainInquiryTipGuideDialog : BaseDFragment() {
    /**
     * Assigned in onCreateView; onDestroyView still reads it to stop the bounce.
     */
    private lateinit var binding: DialogTrainInquiryTipGuideBinding
    private val tag: String = StringDecoder.decode("", "")
    /**
     * Null until setListener; both button callbacks are skipped then.
     */
    private var listener: TipGuideListener? = null

    fun getListener(): TipGuideListener? {
        return listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.apply {
            window?.run {
                decorView.setPadding(0, 0, 0, 0)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // The back key and outside taps cannot close it; only the two buttons dismiss it.
            setCancelable(false)
        }

        binding = DialogTrainInquiryTipGuideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the bounce started in onViewCreated so it does not keep running on the destroyed
        // view.
        ViewPulseAnimator.stopAnimation(binding.ivGuide)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadAd()
        // 启动弹跳动画
        ViewPulseAnimator.startBounce(binding.ivGuide)
        // Both buttons share one handler, which tells them apart by comparing the clicked view.
        setOnclickNoRepeat(binding.llButton, binding.ivClose) {
            when (it) {
                binding.ivClose -> {
                    getListener()?.onClose()
                    // The listener runs before dismissal; dismissAllowingStateLoss also works
                    // after the state has been saved.
                    dismissAllowingStateLoss()
                }

                binding.llButton -> {
                    getListener()?.onConfirm()
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    // 关闭广告
    private fun hideAd() {
        // Clears the ad slot entirely; afterwards the delayed check in showAdView sees GONE and
        // keeps the close button hidden.
        binding.run {
            adContainerParent?.visibility = View.GONE
            adContainer?.removeAllViews()
            ivNativeClose?.visibility = View.GONE
        }
    }

    // 显示广告
    private fun showAdView(ad: YyAd) {
        ad.run {
            // An ad without a view is not shown or reported.
            val adView = ad.view ?: return
            LogUtils.d(tag, StringDecoder.decode("", "") + adView)
            // 如果已经有父容器就要先移除父容器，不然会崩溃
            if (adView.parent != null) {
                // 要先remove，不然下面一行再将view添加进去时，会出现View已有父容器的crash
                (adView.parent as? ViewGroup)?.removeView(adView)
            }
            binding.adContainerParent?.visibility = View.VISIBLE
            binding.adContainer?.addView(adView)
            // 广告展示上报
            ad.exposure(adView)
            // 广告点击上报
            ad.onAdClicked(binding.adContainer, binding.adContainer)

            // 延迟2秒显示关闭按钮
            ThreadUtils.runOnUiThreadDelayed({
                // Reveals the close button only if the slot is still displayed when the delay
                // expires.
                if (binding.adContainerParent?.visibility == View.VISIBLE) {
                    binding.ivNativeClose?.visibility = View.VISIBLE
                }
            }, 2000L)
        }
    }

    private fun loadAd() {
        // Wired before the config lookup, so the close button works whichever path shows the ad.
        binding.ivNativeClose?.setOnClickListener { hideAd() }
        // With no config for this slot, no ad is loaded and the slot keeps its layout visibility.
        val adConfig = AdConfigManager.getInstance().getAdConfig(405) ?: return
        // A cached ad is shown immediately, with no new request.
        if (AdEventReporter.hasCachedAd(adConfig.adId)) {
            showAdById(adConfig.adId)
        } else {
            AdEventReporter.loadNativeAd(
                context, adConfig, object : AdEventReporter.AdLoadCallback {
                    override fun onSuccess() {
                        // 广告加载成功
                        if (isDialogShowing()) {
                            // The callback can arrive after the dialog has closed, so the ad is
                            // shown only while isDialogShowing() is true.
                            showAdById(adConfig.adId)
                        }
                    }

                    override fun onFailed2(error: String?) {
                        // 广告加载失败
                    }
                }, ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40f)
            )
        }
    }

    /**
     * Does nothing when the cache holds no ad for the id.
     */
    private fun showAdById(id: Int) {
        AdEventReporter.getCachedAd(id)?.let {
            LogUtils.d(tag, StringDecoder.decode("", "") + it)
            showAdView(it)
        }
    }

    /**
     * Returns this dialog so the call can be chained.
     */
    fun setListener(listener: TipGuideListener) = apply {
        this.listener = listener
    }

    interface TipGuideListener {
        fun onConfirm()
        fun onClose()
    }

    companion object

}
