/*
 * Runs a two-step onboarding screen that the back key cannot close. Step 1 shows a native ad
 * inside step1Layout. The buy button then switches to step 2, which asks the view model for 150
 * numbers, splits the observed list into three parts and feeds three horizontal marquees that the
 * shared Handler scrolls at different speeds. A second tap opens TrainInquiryGuideActivity and
 * finishes. The step number drives click handling, view switching, the reward ad place and the
 * page code in every stats event, and it is saved across recreation.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.hcgtlttx.ui.adapter.TrainInquiryMarqueeAdapter
import client.mobile.core.utils.AdConfigManager
import client.mobile.core.utils.AdEventReporter
import client.mobile.core.utils.DialogLauncher
import client.mobile.core.utils.PrefsFlags
import client.mobile.core.utils.StatsReporter
import client.mobile.core.utils.ViewPulseAnimator
import weather.forecast.client.viewmodel.TrainInquiryFakeDataViewModel
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.activity.viewModels
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.elvetor.ad.main.YyAd
import com.tjxrrj.hcgtlttx.R
import com.yoyo.common.interfaces.WakeSplashActivity
import com.peltenia.video.databinding.ActivityTrainInquiryNewUserGuide20Binding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import util.text.codec.StringDecoder

class TrainInquiryNewUserGuide20Activity : BaseActivity1<BaseViewModel, ActivityTrainInquiryNewUserGuide20Binding>(), WakeSplashActivity {

    private val tag = StringDecoder.decode("", "")
    private val fakeDataViewModel: TrainInquiryFakeDataViewModel by viewModels()
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so every marquee runnable posted here runs on the UI thread.
     */
    private val handler = Handler()
    
    /**
     * Each adapter is created lazily on first use, either by initMarqueeViews or by the observer.
     * The same instance is then reused, so setData reaches a RecyclerView that is already
     * attached.
     */
    private val leftAdapter by lazy { TrainInquiryMarqueeAdapter(this) }
    private val middleAdapter by lazy { TrainInquiryMarqueeAdapter(this) }
    private val rightAdapter by lazy { TrainInquiryMarqueeAdapter(this) }
    
    // 当前步骤：1 或 2
    private var step = 1
    
    // 滚动 Runnable
    private var leftScroller: Runnable? = null
    /**
     * These hold the runnable last posted for each marquee so it can be removed before a restart
     * or in onDestroy. They stay null until the first non-empty list is observed.
     */
    private var middleScroller: Runnable? = null
    private var rightScroller: Runnable? = null

    /** 获取当前页面码 */
    private fun pageCode(): String = if (step == 1) StringDecoder.decode("", "") else StringDecoder.decode("", "")

    companion object {
        private val EXTRA_CODE = StringDecoder.decode("", "")
        private val EXTRA_TEXT = StringDecoder.decode("", "")
        private val EXTRA_THIRD = StringDecoder.decode("", "")
        private val STATE_STEP = StringDecoder.decode("", "")

        /**
         * 静态启动方法（java 可调用）
         */
        @JvmStatic
        fun start(context: Context, code: String?, text: String?, third: String?) {
            // NEW_TASK lets a non-activity context start this screen. Null or empty values are not
            // put at all, so initView's getStringExtra returns null for them.
            val intent = Intent(context, TrainInquiryNewUserGuide20Activity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (!code.isNullOrEmpty()) {
                    putExtra(EXTRA_CODE, code)
                }
                if (!text.isNullOrEmpty()) {
                    putExtra(EXTRA_TEXT, text)
                }
                if (!third.isNullOrEmpty()) {
                    putExtra(EXTRA_THIRD, third)
                }
            }
            context.startActivity(intent)
        }
    }

    /**
     * The step is restored before updateStepView and the ad call, so a recreated activity at step
     * 2 shows step 2 without the fade and uses ad place 318. The view model from viewModels()
     * survives configuration changes, so its last list is delivered again and the marquees
     * restart.
     */
    override fun initView(bundle: Bundle?) {
        // Light status bar mode is turned off and the bar made transparent, so the page background
        // shows behind it.
        BarUtils.setStatusBarLightMode(this, false)
        BarUtils.transparentStatusBar(this)

        // 保存传递过来的数据
        intent.getStringExtra(EXTRA_CODE)?.let { if (it.isNotEmpty()) DialogLauncher.saveCode(it) }
        intent.getStringExtra(EXTRA_TEXT)?.let { if (it.isNotEmpty()) DialogLauncher.saveText(it) }

        // 恢复状态
        step = bundle?.getInt(STATE_STEP, 1) ?: 1

        // 初始化点击监听
        initClickListeners()

        // 监听数据
        observeRecords()

        // 初始化当前步骤视图 - 第一次显示不播放加载动画
        updateStepView(false)
        
        // 启动购买按钮脉冲动画
        ViewPulseAnimator.startBounce(mViewBind.buyButton)
        
        // 根据当前步骤展示对应广告位
        AdEventReporter.showRewardVideoByPlace(this, if (step == 1) 317 else 318, null)
    }

    /**
     * Removing the pending callbacks ends the self-reposting ScrollRunnable chain. Without this,
     * the Handler keeps posting and the inner runnables keep a reference to this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 停止滚动动画
        leftScroller?.let { handler.removeCallbacks(it) }
        middleScroller?.let { handler.removeCallbacks(it) }
        rightScroller?.let { handler.removeCallbacks(it) }
        
        // 停止脉冲动画
        ViewPulseAnimator.stopAnimation(mViewBind.buyButton)
        
        // 清理广告容器
        mViewBind.adContainer?.removeAllViews()
    }

    /**
     * This is read back in initView through STATE_STEP, defaulting to 1.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_STEP, step)
    }

    /**
     * super is not called, so the back key is consumed and the screen stays open.
     */
    override fun onBackPressed() {
        // 禁止返回键退出
    }

    /** 点击事件 */
    private fun initClickListeners() {
        // One listener serves both views and branches on which one was clicked.
        setOnclickNoRepeat(mViewBind.skipText, mViewBind.buyButton) {
            when (it) {
                mViewBind.skipText -> {
                    // 跳过按钮点击时，关闭特性功能
                    PrefsFlags.setFeatureEnabled(false)
                    // 埋点
                    StatsReporter.trackEventWithParams(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            Pair(StringDecoder.decode("", ""), pageCode()),
                            Pair(StringDecoder.decode("", ""), 
                                StringDecoder.decode("", ""))
                        )
                    )
                    // Skipping only finishes this screen and does not open the guide activity.
                    finish()
                }

                mViewBind.buyButton -> {
                    // 下一步按钮点击
                    onNextClicked()
                }

                else -> {}
            }
        }
    }

    /** 下一步按钮点击逻辑 */
    private fun onNextClicked() {
        // 埋点
        StatsReporter.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                Pair(StringDecoder.decode("", ""), pageCode()),
                Pair(StringDecoder.decode("", ""), 
                    StringDecoder.decode("", ""))
            )
        )
        
        // Example: the first tap moves step from 1 to 2, generates 150 numbers, fades step 2 in
        // and shows reward place 318. The second tap opens the guide and finishes.
        when (step) {
            1 -> {
                // step must change before updateStepView, because both its branch and pageCode()
                // read it.
                step = 2
                // 生成第二步数据
                fakeDataViewModel.generateNumbers(150)
                // 显示 Step2 视图
                updateStepView(true)
                // Step2 广告位 318
                AdEventReporter.showRewardVideoByPlace(this, 318, null)
            }

            else -> {
                // 第二步点击跳转引导页面
                TrainInquiryGuideActivity.start(this)
                finish()
            }
        }
    }


    /** 
     * 更新步骤视图
     *
     * @param playAnimation 是否播放加载动画
     */
    private fun updateStepView(playAnimation: Boolean) {
        // 埋点（统一在方法开始处）
        StatsReporter.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(Pair(StringDecoder.decode("", ""), pageCode()))
        )
        
        // Step 1 calls initAd every time it is shown, so an ad is loaded or taken from the cache
        // at that point.
        if (step == 1) {
            // Step1 广告逻辑
            initAd()
            // 第一步
            mViewBind.root.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")))
            // INVISIBLE rather than GONE keeps both layouts measured in place while they are
            // swapped.
            mViewBind.step1Layout.visibility = View.VISIBLE
            mViewBind.step2Binding.root.visibility = View.INVISIBLE

            mViewBind.skipText.apply {
                setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                shapeDrawableBuilder.setStrokeColor(
                    Color.parseColor(StringDecoder.decode("", ""))
                ).intoBackground()
            }

        } else {
            // The marquees get their layout managers and adapters here, before the observed data
            // arrives.
            initMarqueeViews()
            // 第二步
            mViewBind.skipText.apply {
                setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                shapeDrawableBuilder.setStrokeColor(
                    Color.parseColor(StringDecoder.decode("", ""))
                ).intoBackground()
            }
            
            // 设置第二步背景
            mViewBind.root.setBackgroundResource(R.drawable.bg_new_user_guide_20_step2)
            
            mViewBind.step1Layout.visibility = View.INVISIBLE
            mViewBind.step2Binding.root.visibility = View.VISIBLE
            
            // 第一次显示不播放动画
            if (playAnimation) {
                // 播放加载动画
                val alphaAnimation = AlphaAnimation(0f, 1f).apply {
                    // The fade goes from fully transparent to opaque over 300 ms, and only when
                    // step 2 is entered by a tap.
                    duration = 300
                }
                mViewBind.step2Binding.root.startAnimation(alphaAnimation)
            }
        }
    }

    /** 初始化跑马灯视图 */
    private fun initMarqueeViews() {
        // 配置左侧跑马灯
        val leftView = mViewBind.step2Binding.marqueeRecycler1
        initMarqueeView(leftView, leftAdapter)

        // 配置中间跑马灯
        val middleView = mViewBind.step2Binding.marqueeRecycler2
        initMarqueeView(middleView, middleAdapter)

        // 配置右侧跑马灯
        val rightView = mViewBind.step2Binding.marqueeRecycler3
        initMarqueeView(rightView, rightAdapter)
    }

    /** 配置单个跑马灯 */
    private fun initMarqueeView(recyclerView: RecyclerView, adapter: TrainInquiryMarqueeAdapter) {
        // Each marquee is a horizontal, non-reversed list.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
        // Starting at position 5 leaves items to the left, so the jump back in onScrolled lands on
        // the same position.
        recyclerView.scrollToPosition(5) // 初始位置
        
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastPosition = layoutManager.findLastVisibleItemPosition()
                val itemCount = recyclerView.adapter?.itemCount ?: 0
                // 最后可见项到达倒数第五项或更后时，跳回第五项
                if (itemCount > 5 && lastPosition >= itemCount - 5) {
                    recyclerView.scrollToPosition(5)
                }
            }
        })
    }

    /** 启动单个跑马灯滚动 */
    private fun startMarquee(recyclerView: RecyclerView, delayMs: Long): Runnable {
        // The first step runs after 500 ms; after that, the runnable reposts itself every delayMs.
        val runnable = ScrollRunnable(recyclerView, delayMs)
        handler.postDelayed(runnable, 500)
        return runnable
    }

    /** 初始化广告 */
    private fun initAd() {
        // 初始化关闭按钮点击事件
        mViewBind.nativeCloseIcon?.setOnClickListener {
            hideAd()
        }

        // 有缓存时直接显示，否则加载新广告
        val config = AdConfigManager.getInstance().getAdConfig(392)
        if (config == null) return

        if (AdEventReporter.hasCachedAd(config.adId)) {
            showCachedAd(config.adId)
        } else {
            // 加载新广告
            AdEventReporter.loadNativeAd(
                this,
                config,
                object : AdEventReporter.AdLoadCallback {
                    // The load can finish after the screen is closed, so the view is only touched
                    // while the activity is alive.
                    override fun onSuccess() {
                        // 检查 Activity 状态，避免在已销毁的 Activity 中操作
                        if (isFinishing || isDestroyed) return
                        showCachedAd(config.adId)
                    }

                    // A failed load leaves the ad container in its current state.
                    override fun onFailed(msg: String) {}
                },
                ScreenUtils.getScreenWidth() - com.blankj.utilcode.util.ConvertUtils.dp2px(48f)
            )
        }
    }

    /** 显示缓存广告 */
    private fun showCachedAd(adId: Int) {
        // This returns quietly when nothing is cached for the id.
        val adResponse = AdEventReporter.getCachedAd(adId) ?: return
        LogUtils.d(tag, StringDecoder.decode("", "") + adResponse)
        attachAd(adResponse)
        // 延迟滚动到广告位置
        mViewBind.step1Layout.postDelayed({
            mViewBind.step1Layout.smoothScrollTo(0, mViewBind.adContainerParent.bottom)
        }, 200)
    }

    /** 展示广告 */
    private fun attachAd(adResponse: YyAd) {
        // A View that already has a parent cannot be added to another ViewGroup, so a cached view
        // is detached from any earlier parent first.
        val view = adResponse.view ?: return
        LogUtils.d(tag, StringDecoder.decode("", "") + view)
        (view.parent as? ViewGroup)?.removeView(view)
        mViewBind.adContainerParent?.visibility = View.VISIBLE
        mViewBind.adContainer?.addView(view)
        // Exposure and click handling are registered only after the view is in the container.
        adResponse.exposure(view)
        adResponse.onAdClicked(mViewBind.adContainer, mViewBind.adContainer)
        
        // 2S 后显示关闭按钮
        ThreadUtils.runOnUiThreadDelayed({
            // The close icon appears after 2000 ms only if the ad is still visible, so an ad
            // hidden within 2 seconds keeps the icon hidden.
            if (mViewBind.adContainerParent?.visibility == View.VISIBLE) {
                mViewBind.nativeCloseIcon?.visibility = View.VISIBLE
            }
        }, 2000)
    }

    /** 隐藏广告 */
    private fun hideAd() {
        // This reverses attachAd: it hides the parent, drops the ad view and hides the close icon
        // again.
        mViewBind.adContainerParent?.visibility = View.GONE
        mViewBind.adContainer?.removeAllViews()
        mViewBind.nativeCloseIcon?.visibility = View.GONE
    }

    /** 观察数据 */
    private fun observeRecords() {
        // The list is split into thirds by integer division, and the right part takes the
        // remainder. For 150 items: 0–49, 50–99 and 100–149. For 151, the right part gets 51. For
        // 2, groupSize is 0, so left and middle get empty lists and right gets both. toList copies
        // each subList into a new list.
        fakeDataViewModel.numbers.observe(this) { records ->
            if (records.isNullOrEmpty()) return@observe
            
            // 将数据分成三组
            val totalSize = records.size
            val groupSize = totalSize / 3
            
            // 更新左侧数据
            val leftData = records.subList(0, groupSize).toList()
            leftAdapter.setData(leftData)
            
            // 更新中间数据
            val middleData = records.subList(groupSize, groupSize * 2).toList()
            middleAdapter.setData(middleData)
            
            // 更新右侧数据
            val rightData = records.subList(groupSize * 2, totalSize).toList()
            rightAdapter.setData(rightData)
            
            // 数据更新后，重新启动滚动
            leftScroller?.let { handler.removeCallbacks(it) }
            middleScroller?.let { handler.removeCallbacks(it) }
            rightScroller?.let { handler.removeCallbacks(it) }
            
            // 启动左侧滚动（最慢）
            leftScroller = startMarquee(mViewBind.step2Binding.marqueeRecycler1, 18)
            
            // 启动中间滚动（最快）
            middleScroller = startMarquee(mViewBind.step2Binding.marqueeRecycler2, 8)
            
            // 启动右侧滚动（中等）
            rightScroller = startMarquee(mViewBind.step2Binding.marqueeRecycler3, 13)
        }
    }

    /**
     * 滚动 Runnable
     */
    private inner class ScrollRunnable(
        private val recyclerView: RecyclerView,
        private val delayMs: Long
    ) : Runnable {
        /**
         * Each tick scrolls 5 px to the right, so speed depends on delayMs. At 18 ms that is about
         * 278 px/s, at 13 ms about 385 px/s, and at 8 ms 625 px/s, if the handler keeps pace.
         */
        override fun run() {
            recyclerView.scrollBy(5, 0)
            // The runnable reposts itself with no end condition. Only removeCallbacks on this same
            // instance stops it.
            handler.postDelayed(this, delayMs)
        }
    }
}
