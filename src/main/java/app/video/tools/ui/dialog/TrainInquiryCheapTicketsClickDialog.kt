/*
 * Shows a full-screen dialog with a confirm button and an optional native ad. When the view is
 * created, initAd either uses an ad already cached for the config's adId, or starts a load and
 * reads the ad from the cache once it succeeds. attachAdView moves the ad view into adContainer,
 * reports exposure, registers clicks and shows the close icon two seconds later. Confirm calls the
 * ConfirmListener, if set, and dismisses; the close icon only hides and empties the ad area.
 */
package app.video.tools.ui.dialog

import amva.vltn.traininquiry.ui.fragment.BaseDFragment
import client.mobile.core.utils.AdConfigManager
import client.mobile.core.utils.AdEventReporter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.elvetor.ad.main.YyAd
import com.peltenia.video.databinding.DialogTrainInquiryCheapTicketsClickResultBinding

import util.text.codec.StringDecoder

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 火车票查询结果弹窗（含信息流广告）
 */
class TrainInquiryCheapTicketsClickDialog : BaseDFragment() {

    /**
     * Optional callback for the confirm button; when it is null, confirming only dismisses the
     * dialog.
     */
    private var confirmListener: ConfirmListener? = null
    val TAG = StringDecoder.decode("", "")

    private lateinit var binding: DialogTrainInquiryCheapTicketsClickResultBinding


    fun getConfirmListener(): ConfirmListener? {
        return confirmListener
    }

    /**
     * Returns this so the listener can be set in a chain before the dialog is shown.
     */
    fun setConfirmListener(confirmListener: ConfirmListener): TrainInquiryCheapTicketsClickDialog {
        this.confirmListener = confirmListener
        return this
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window tweaks let the layout fill the screen over a transparent background.
        // setCancelable(false) blocks back presses and outside touches, so the button is the only
        // way out.
        dialog?.run {
            window?.run {
                decorView.setPadding(0, 0, 0, 0)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            setCancelable(false)
        }
        binding = DialogTrainInquiryCheapTicketsClickResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initAd writes into binding views, so it has to run after inflation.
        initAd()

        setOnclickNoRepeat(binding.llButton) {
            if (it == binding.llButton) {
                // The listener runs before the dismiss. dismissAllowingStateLoss still closes the
                // dialog if the host state is already saved.
                getConfirmListener()?.onConfirm()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 初始化广告view
     */
    private fun initAd() {
        // The close handler is set before the config lookup, so it is wired even when no ad config
        // exists.
        binding.ivNativeClose?.setOnClickListener { hideAdContainer() }

        // With no config for this slot, no ad is requested and the method returns.
        val config = AdConfigManager.getInstance().getAdConfig(407) ?: return
        var isLoad = AdEventReporter.hasCachedAd(config.adId)
        if (isLoad) {
            loadAd(config.adId)
        } else {
            // The requested width is the screen width minus 40dp. For example, 1080 px at density
            // 3 gives 1080 - 120 = 960 px.
            AdEventReporter.loadNativeAd(
                context,
                config,
                object : AdEventReporter.AdLoadCallback {

                    override fun onSuccess() {
                        // If the dialog is no longer showing when the load succeeds, the ad is not
                        // attached.
                        if (!isDialogShowing()) {
                            return
                        }
                        loadAd(config.adId)
                    }

                    override fun onFailed2(msg: String) {
                    }
                },
                ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40f)
            )
        }
    }

    private fun loadAd(adId: Int) {
        // A null cache entry means nothing is attached and the ad area keeps its current state.
        val ydAd = AdEventReporter.getCachedAd(adId)
        if (ydAd != null) {
            LogUtils.d(TAG, StringDecoder.decode("", "") + ydAd)
            attachAdView(ydAd)
        }
    }

    private fun attachAdView(ydAd: YyAd) {
        val v = ydAd.getView() ?: return
        LogUtils.d(TAG, StringDecoder.decode("", "") + v)
        // 检查子View是否存在父布局
        if (v.parent != null) {
            val parent = v.parent
            if (parent is ViewGroup) {
                parent.removeView(v)
            }
        }

        binding.adContainerParent?.visibility = View.VISIBLE
        binding.adContainer?.addView(v)
        ydAd.exposure(v)
        // 注册广告容器（包含v）
        val clickableViews = arrayOf<View>(binding.adContainer)
        ydAd.onAdClicked(binding.adContainer, *clickableViews)


        // The close icon appears after 2000 ms, and only if the ad area is still visible then. An
        // ad hidden within those two seconds keeps its icon hidden.
        ThreadUtils.runOnUiThreadDelayed({
            if (binding.adContainerParent?.visibility == View.VISIBLE) binding.ivNativeClose?.visibility = View.VISIBLE
        }, 2000L)
    }

    /**
     * Nothing in this class reloads the ad after it is hidden.
     */
    private fun hideAdContainer() {
        binding.adContainerParent?.visibility = View.GONE
        binding.adContainer?.removeAllViews()
        binding.ivNativeClose?.visibility = View.GONE
    }

    interface ConfirmListener {
        fun onConfirm()
    }

}
