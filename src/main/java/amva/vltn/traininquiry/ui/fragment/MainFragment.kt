/*
 * Builds a bottom-tab screen over a ViewPager2 from a TabConfig read from KvStore, and drives ad
 * display from shared event LiveData streams. initView sets the status bar, builds the tabs
 * through loadTabConfig and setupTabs, then arms a 10-second countdown. visibleCount tracks
 * loading signals that are still open, and the countdown restarts only when that count falls back
 * to zero. When the countdown ends while the fragment is resumed and idle, it posts 112 to adLive,
 * whose observer calls showAdByType. The ad callbacks then re-arm the countdown or clear the
 * loading signal. setupTabs ends either with the startup ad chain 336 → 337 or with a delayed
 * emission of homeLive and loginLive.
 */
package amva.vltn.traininquiry.ui.fragment

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.app.base.BaseFragment
import amva.vltn.hcgtlttx.app.ext.setItemLongClickConsumer
import amva.vltn.hcgtlttx.app.ext.setupBottomNavigation
import amva.vltn.hcgtlttx.app.ext.setupViewPager
import mobile.client.main.app.getEventViewModel
import amva.vltn.hcgtlttx.app.util.KvStore
import com.client.app.commonfunction.attribution.EventReporter
import amva.vltn.hcgtlttx.data.model.bean.EcpmBean
import amva.vltn.hcgtlttx.data.model.bean.TabConfig
import client.mobile.core.utils.AdConfigManager
import client.mobile.core.utils.AdEventReporter
import client.mobile.core.utils.ChannelUtils
import client.mobile.core.utils.DeviceCodeMapper
import client.mobile.core.utils.PrefsFlags
import client.mobile.core.utils.RxTimers
import client.mobile.core.utils.Tab
import amva.vltn.hcgtlttx.viewmodel.request.RequestConfigViewModel
import amva.vltn.hcgtlttx.viewmodel.request.RequestUserInfoModel
import amva.vltn.hcgtlttx.viewmodel.state.MainViewModel

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.yoyo.common.utils.YLog
import com.tjxrrj.hcgtlttx.R
import com.peltenia.video.databinding.FragmentMainTwoBinding

import util.text.codec.StringDecoder

import `in`.xiandan.countdowntimer.CountDownTimerSupport
import `in`.xiandan.countdowntimer.OnCountDownTimerListener

import java.util.Calendar

class MainFragment: BaseFragment<MainViewModel, FragmentMainTwoBinding>() {

    private var pendingTimerA: CountDownTimerSupport? = null
    private var pendingTimerC: CountDownTimerSupport? = null
    /**
     * Counts page selections after the first one. Each even value makes onPageSelected show
     * placement 113.
     */
    private var pageSelectCount: Int = 0
    /**
     * Read by onPageSelected: while this is true, a selection only clears the flag and is neither
     * counted nor able to trigger an ad.
     */
    fun isSwitchEnabled(): Boolean = switchEnabled

    /**
     * Built lazily by restartCountDown and reused. onFinish sets it to null on its retry path, so
     * the next restartCountDown builds a fresh timer.
     */
    private var countDownTimer: CountDownTimerSupport? = null
    /**
     * Number of loadingLive true events not yet matched by a false. It is clamped at zero, and the
     * countdown stays stopped while it is above zero.
     */
    private var visibleCount: Int = 0

    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * shows the toast rather than finishing.
     */
    private var lastBackTime: Long = 0L

    private var tabSelectPending = false
    /**
     * Stays null until loadTabConfig finds a stored config. While it is null, HOME and BUY_TICKET
     * events on tabLive do nothing.
     */
    private var tabConfig: TabConfig? = null
    /**
     * Set back to false whenever the bottom navigation reports a selection. Outside callers can
     * change it through setTabChanging.
     */
    private var tabChanging: Boolean = false
    /**
     * Log tag shared by the LogUtils and YLog calls below.
     */
    private val tag = StringDecoder.decode("", "")
    /**
     * Starts true so that the first onPageSelected call only turns it off. Ad counting therefore
     * begins with the second selection.
     */
    private var switchEnabled:Boolean = true
    private val configViewModel = RequestConfigViewModel()
    private val userInfoModel = RequestUserInfoModel()
    private var initialFlag = true
    private val extraList = ArrayList<String>()
    /**
     * Subscribes to the shared event streams. Together they form the loop between the countdown,
     * showAdByType and the loading counter.
     */
    override fun createObserver() {

        // Maps a requested tab to a page position. HOME goes to the page whose tabType is 85,
        // BUY_TICKET goes to 132, and anything else goes to page 0. indexOfTab also returns 0 when
        // the type is missing from the config.
        getEventViewModel().tabLive.observeInFragment(this) {
            YLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            when (it) {
                Tab.HOME -> {
                    tabConfig?.let { it1 -> mDatabind.root.findViewById<ViewPager2>(R.id.mainViewpager).setCurrentItem(indexOfTab(it1,85),false) }
                }
                Tab.BUY_TICKET -> {
                    tabConfig?.let { it1 -> mDatabind.root.findViewById<ViewPager2>(R.id.mainViewpager).setCurrentItem(indexOfTab(it1,132),false) }
                }
                else ->{
                    mDatabind.root.findViewById<ViewPager2>(R.id.mainViewpager).setCurrentItem(0, false)
                }
            }
            tabSelectPending = false

            YLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))

        }

        // Each back event goes through the double-press check in handleBackPress.
        getEventViewModel().backLive.observeInFragment(this) {
            handleBackPress()
        }
        // adLive carries a placement number. restartCountDown posts 112 here when its countdown
        // ends.
        getEventViewModel().adLive.observeInFragment(this) {
            showAdByType(it)
        }

        // Every loginLive emission shows placement 89 unless the feature flag is on. The startup
        // path, resetLive and the 336/337 callbacks all emit loginLive, so this is how 89 is
        // normally reached.
        getEventViewModel().loginLive.observeInFragment(this) {
            if (!PrefsFlags.isFeatureEnabled()) {
                showAdByType(89)
            }
        }
        // Pairs loading signals. Two true events then one false leave visibleCount at 1, so the
        // timer stays stopped. A second false brings the count to 0 and restarts the countdown. An
        // extra false is clamped at 0 and also restarts it.
        getEventViewModel().loadingLive.observeInFragment(this) {
            if (it) {
                visibleCount += 1
                countDownTimer?.stop()
            } else {
                visibleCount -= 1
                if (visibleCount < 0) {
                    visibleCount = 0
                }
                if (visibleCount == 0){
                    restartCountDown()
                }
            }
        }
        // Clears any splash view added by setupTabs and emits login and home. This gives the same
        // ending as the normal startup path.
        getEventViewModel().resetLive.observeInFragment(this) {
            LogUtils.d(tag, StringDecoder.decode("", ""))
            mDatabind.splashContainer.removeAllViews()
            getEventViewModel().loginLive.value = true
            getEventViewModel().homeLive.value = true
        }

    }



    /**
     * Tabs are built before the countdown starts. restartCountDown itself returns early when
     * ChannelUtils has no cached items.
     */
    override fun initView(savedInstanceState: Bundle?) {
        applyStatusBar(false)
        loadTabConfig()
        restartCountDown()
    }


    //沉浸式状态栏
    fun applyStatusBar(dark: Boolean) {
        activity?.apply {
            if (dark) {
                BarUtils.transparentStatusBar(requireActivity())
                BarUtils.setStatusBarLightMode(this, true)
                BarUtils.setNavBarColor(this, Color.BLACK)
            } else {
                BarUtils.transparentStatusBar(requireActivity())
                BarUtils.setStatusBarLightMode(this, false)
            }

        }
    }

    /**
     * Pauses the timers so their remaining time carries over to onResume.
     */
    override fun onPause() {
        super.onPause()
        pendingTimerA?.pause()
        pendingTimerC?.pause()
        countDownTimer?.pause()
    }

    /**
     * Sets the ad report tag on every resume, choosing one of two values by the feature flag, and
     * then resumes the paused timers.
     */
    override fun onResume() {
        super.onResume()
        AdEventReporter.reportTag = if (PrefsFlags.isFeatureEnabled()) {
            StringDecoder.decode("", "")
        } else {
            StringDecoder.decode("", "")
        }
        pendingTimerA?.resume()
        pendingTimerC?.resume()
        countDownTimer?.resume()

    }

    /**
     * Stops the timers. restartCountDown, called from the loading observer and the placement-112
     * callbacks, is what arms the countdown again.
     */
    override fun onStop() {
        super.onStop()
        pendingTimerA?.stop()
        pendingTimerC?.stop()
        countDownTimer?.stop()

    }


    /**
     * If no TabConfig is stored, tabConfig stays null and setupTabs never runs. The bottom bar is
     * then left unbuilt, and neither the startup ad chain nor the delayed home/login emission
     * happens.
     */
    fun loadTabConfig() {
        KvStore.getObject(StringDecoder.decode("", ""), TabConfig::class.java)?.apply {
            this@MainFragment.tabConfig = this
            setupTabs(this)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Uses a 3000 ms window. A press at 10000 shows the toast and records 10000. A press at 12000
     * (2000 ms later) finishes the activity. A press at 14000 instead (4000 ms later) would show
     * the toast again.
     */
    private fun handleBackPress() {
        if (System.currentTimeMillis() - lastBackTime > 3000) {
            ToastUtils.showShort(StringDecoder.decode("", ""))
            lastBackTime = System.currentTimeMillis()
        } else {
            activity?.finish()
        }
    }

    /**
     * Returns the position of the first entry with a matching tabType, or 0 if none matches. For
     * types [85, 132, 27], id 132 gives 1 and id 99 gives 0.
     */
    private fun indexOfTab(data: TabConfig, tabId: Int): Int {
        for ((index, item) in data.tabConfig.withIndex()) {
            if (tabId == item.tabType) {
                return index
            }
        }
        return 0 // 默认索引
    }


    /**
     * Disables swiping so pages change only through code. Each menu item uses its tabType as the
     * item id, which is the value the navigation callback later receives.
     */
    private fun setupTabs(data: TabConfig) {
        val viewPager = mDatabind.root.findViewById<ViewPager2>(R.id.mainViewpager)
        viewPager.setupViewPager(this,data)
        viewPager.isUserInputEnabled=false
        val bottomNavigationView = mDatabind.root.findViewById<BottomNavigationViewEx>(R.id.mainBottom)
        bottomNavigationView.inflateMenu(com.tjxrrj.hcgtlttx.R.menu.menu_navigation_empt)
        // Adds one menu item per config entry in config order, with the icon chosen by tabType.
        // Any type not listed gets the tab29 drawable.
        data.tabConfig.forEachIndexed { index, item ->
            when (item.tabType) {
                27 ->
                    bottomNavigationView.menu.add(0, item.tabType, 0, item.tabName)
                        .setIcon(com.tjxrrj.hcgtlttx.R.drawable.tab27_image_select)
                28 ->
                    bottomNavigationView.menu.add(0, item.tabType, 0, item.tabName)
                        .setIcon(com.tjxrrj.hcgtlttx.R.drawable.tab28_image_select)
                29 ->
                    bottomNavigationView.menu.add(0, item.tabType, 0, item.tabName)
                        .setIcon(com.tjxrrj.hcgtlttx.R.drawable.tab29_image_select)
                85 ->
                    bottomNavigationView.menu.add(0, item.tabType, 0, item.tabName)
                        .setIcon(com.tjxrrj.hcgtlttx.R.drawable.tab85_image_select)
                86 ->
                    bottomNavigationView.menu.add(0, item.tabType, 0, item.tabName)
                        .setIcon(com.tjxrrj.hcgtlttx.R.drawable.tab86_image_select)
                132 ->
                    bottomNavigationView.menu.add(0, item.tabType, 0, item.tabName)
                        .setIcon(com.tjxrrj.hcgtlttx.R.drawable.tab132_image_select)

                233->
                    bottomNavigationView.menu.add(0, item.tabType, 0, item.tabName)
                        .setIcon(com.tjxrrj.hcgtlttx.R.drawable.tab233_image_select)
                99 ->
                    bottomNavigationView.menu.add(0, item.tabType, 0, item.tabName)
                        .setIcon(com.tjxrrj.hcgtlttx.R.drawable.tab99_image_select)
                155 ->
                    bottomNavigationView.menu.add(0, item.tabType, 0, item.tabName)
                        .setIcon(com.tjxrrj.hcgtlttx.R.drawable.tab155_image_select)

                106 ->
                    bottomNavigationView.menu.add(0, item.tabType, 0, item.tabName)
                        .setIcon(com.tjxrrj.hcgtlttx.R.drawable.tab106_image_select)

                141 ->
                    bottomNavigationView.menu.add(0, item.tabType, 0, item.tabName)
                        .setIcon(com.tjxrrj.hcgtlttx.R.drawable.tab141_image_select)

                159 ->
                    bottomNavigationView.menu.add(0, item.tabType, 0, item.tabName)
                        .setIcon(com.tjxrrj.hcgtlttx.R.drawable.tab159_image_select)

                165 ->
                    bottomNavigationView.menu.add(0, item.tabType, 0, item.tabName)
                        .setIcon(com.tjxrrj.hcgtlttx.R.drawable.tab165_image_select)

                96 ->
                    bottomNavigationView.menu.add(0, item.tabType, 0, item.tabName)
                        .setIcon(com.tjxrrj.hcgtlttx.R.drawable.tab96_image_select)
                97 ->
                    bottomNavigationView.menu.add(0, item.tabType, 0, item.tabName)
                        .setIcon(com.tjxrrj.hcgtlttx.R.drawable.tab93_image_select)

                114 ->
                    bottomNavigationView.menu.add(0, item.tabType, 0, item.tabName)
                        .setIcon(com.tjxrrj.hcgtlttx.R.drawable.tab114_image_select)

                122->
                    bottomNavigationView.menu.add(0, item.tabType, 0, item.tabName)
                        .setIcon(com.tjxrrj.hcgtlttx.R.drawable.tab122_image_select)
                124 ->
                    bottomNavigationView.menu.add(0, item.tabType, 0, item.tabName)
                        .setIcon(com.tjxrrj.hcgtlttx.R.drawable.tab124_image_select)

                142 ->
                    bottomNavigationView.menu.add(0, item.tabType, 0, item.tabName)
                        .setIcon(com.tjxrrj.hcgtlttx.R.drawable.tab142_image_select)

                143 ->
                    bottomNavigationView.menu.add(0, item.tabType, 0, item.tabName)
                        .setIcon(com.tjxrrj.hcgtlttx.R.drawable.tab143_image_select)
                150 ->
                    bottomNavigationView.menu.add(0, item.tabType, 0, item.tabName)
                        .setIcon(com.tjxrrj.hcgtlttx.R.drawable.tab150_image_select)
                154 ->
                    bottomNavigationView.menu.add(0, item.tabType, 0, item.tabName)
                        .setIcon(com.tjxrrj.hcgtlttx.R.drawable.tab154_image_select)
                149 ->
                    bottomNavigationView.menu.add(0, item.tabType, 0, item.tabName)
                        .setIcon(com.tjxrrj.hcgtlttx.R.drawable.tab149_image_select)
                157 ->
                    bottomNavigationView.menu.add(0, item.tabType, 0, item.tabName)
                        .setIcon(com.tjxrrj.hcgtlttx.R.drawable.tab157_image_select)
                227 ->
                    bottomNavigationView.menu.add(0, item.tabType, 0, item.tabName)
                        .setIcon(com.tjxrrj.hcgtlttx.R.drawable.tab227_image_select)
                216->
                    bottomNavigationView.menu.add(0, item.tabType, 0, item.tabName)
                        .setIcon(com.tjxrrj.hcgtlttx.R.drawable.tab216_image_select)
                else ->{
                    bottomNavigationView.menu.add(0, item.tabType, 0, item.tabName)
                        .setIcon(com.tjxrrj.hcgtlttx.R.drawable.tab29_image_select)
                }
            }
            // Binds the long-click handler for this position to the entry's tabType.
            mDatabind.root.findViewById<BottomNavigationViewEx>(R.id.mainBottom).setItemLongClickConsumer(index, item.tabType)
        }

        // Maps the selected item id, which is a tabType, to a page through indexOfTab. Types 27,
        // 28 and 29 use the dark status-bar variant and every other type uses the light one.
        bottomNavigationView.setupBottomNavigation({
            tabChanging=false
            when (it) {
                27 -> {
                    applyStatusBar(true)
                    mDatabind.root.findViewById<ViewPager2>(R.id.mainViewpager).setCurrentItem(indexOfTab(data, it), false)
                }
              28-> {
                    applyStatusBar(true)
                    mDatabind.root.findViewById<ViewPager2>(R.id.mainViewpager).setCurrentItem(indexOfTab(data, it), false)
                }

                29-> {
                    applyStatusBar(true)
                    mDatabind.root.findViewById<ViewPager2>(R.id.mainViewpager).setCurrentItem(indexOfTab(data, it), false)
                }
                else -> {
                    applyStatusBar(false)
                    mDatabind.root.findViewById<ViewPager2>(R.id.mainViewpager).setCurrentItem(indexOfTab(data, it), false)
                }
            }

        }, false)
        mDatabind.root.findViewById<BottomNavigationViewEx>(R.id.mainBottom)
            .setLargeTextSize(16.0f)
        mDatabind.root.findViewById<BottomNavigationViewEx>(R.id.mainBottom)
            .setSmallTextSize(14.0f)
        // Keeps the bottom bar in step with the pager whenever a page is selected from code.
        mDatabind.root.findViewById<ViewPager2>(R.id.mainViewpager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mDatabind.root.findViewById<BottomNavigationViewEx>(R.id.mainBottom).setCurrentItem(position)
                // Decides when a page change shows placement 113. After the first selection clears
                // switchEnabled, later selections raise pageSelectCount to 1, 2, 3, 4, and an ad
                // is shown at 2 and 4. Calling setSwitchEnabled(true) makes the next selection
                // skip counting again.
                if (!isSwitchEnabled()){

                    pageSelectCount++
                    if (pageSelectCount%2 ==0){
                        showAdByType(113)
                    }
                }else{
                    setSwitchEnabled(false)
                }
            }
        })
        // Opens on the first configured tab.
        mDatabind.root.findViewById<ViewPager2>(R.id.mainViewpager).setCurrentItem(0, false)
        Calendar.getInstance().get(Calendar.DATE)
        // The trip image can only appear for channel types 1, 4 or 17 with no cached items, or for
        // type 4 when isFlagD is true. Its starting visibility comes from a stored boolean that
        // defaults to true. After that, tripLive switches it on and off.
        if ((ChannelUtils.getChannelType() == 1 && !ChannelUtils.hasCachedItems()) ||
            (ChannelUtils.getChannelType() == 4 && !ChannelUtils.hasCachedItems()) ||
            (ChannelUtils.getChannelType() == 17 && !ChannelUtils.hasCachedItems()) ||
            ChannelUtils.getChannelType() == 4 && ChannelUtils.isFlagD()
        ) {
            if (KvStore.getBoolean(StringDecoder.decode("", ""), true)) {
                mDatabind.root.findViewById<ImageView>(R.id.img_hw_trip).visibility = View.VISIBLE
            } else {
                mDatabind.root.findViewById<ImageView>(R.id.img_hw_trip).visibility = View.GONE
            }
            getEventViewModel().tripLive.observeInFragment(this, Observer { enable ->
                if (enable) {
                    mDatabind.root.findViewById<ImageView>(R.id.img_hw_trip).visibility = View.VISIBLE
                } else {
                    mDatabind.root.findViewById<ImageView>(R.id.img_hw_trip).visibility = View.GONE
                }
            })
        } else {
            mDatabind.root.findViewById<ImageView>(R.id.img_hw_trip).visibility = View.GONE
        }
        // Reports event 100134 through EventReporter.reportOnce.
        EventReporter.reportOnce(requireContext(), 100134)
        val isEnterMain = KvStore.getBoolean(StringDecoder.decode("", ""), false)
        val showLogin = KvStore.getBoolean(StringDecoder.decode("", ""), false)
        // On tier-2 devices with cached items, the first stored flag being false starts the ad
        // chain at 336. Otherwise, the second flag being false starts it at 337. Both branches
        // return, so the delayed emission below is skipped, and the ad callbacks emit login and
        // home instead.
        if (DeviceCodeMapper.isTier2Device() && ChannelUtils.hasCachedItems()){
            if (!isEnterMain){
                showAdByType(336)
                return
            }else if (!showLogin){
                showAdByType(337)
                return
            }
        }

        val isShowPhone: Boolean = KvStore.getBoolean(StringDecoder.decode("", ""),true)
        // On tier-1 devices with cached items whose stored flag is false, the preloaded splash ad
        // view from AppApplication is placed into splashContainer and a flag is stored. The method
        // then returns, and resetLive later clears the container and emits login and home. With no
        // splash bean, the method falls through to the delayed emission.
        if (DeviceCodeMapper.isTier1Device() && ChannelUtils.hasCachedItems()&& !isShowPhone){
            if (AppApplication.instance.mSplashAdBean!=null){
                LogUtils.d(tag, StringDecoder.decode("", ""))
                KvStore.putBoolean(StringDecoder.decode("", ""), true)
                mDatabind.splashContainer.addView(AppApplication.instance.mSplashAdBean?.view)
                return
            }else{
                LogUtils.d(tag, StringDecoder.decode("", ""))
            }
        }

        // Emits home and then login after 1000 ms. The error handler emits the same two values, so
        // startup continues even if the timer fails.
        RxTimers.delay(1000L).subscribe({
            getEventViewModel().homeLive.value = true
            getEventViewModel().loginLive.value = true
        }, {
            getEventViewModel().homeLive.value = true
            getEventViewModel().loginLive.value = true
        })

    }


    /**
     * Does nothing when there is no config for the type or its adId is not above zero; in that
     * case no loading signal is sent. Every placement except 112 first sends loadingLive true,
     * which stops the countdown until the callback sends false. Placement 112 sends no loading
     * signal and instead re-arms the countdown when it completes.
     */
    private fun showAdByType(type: Int) {

        AdConfigManager.getInstance().getAdConfig(type)?.apply {
            if (adId > 0) {
                if (type != 112) {
                    getEventViewModel().loadingLive.value = true
                }
                AdEventReporter.showRewardVideoByPlace(activity, adPlace,object : AdEventReporter.AdEventListener {
                    override fun onAdLoaded(info: EcpmBean) {
                    }

                    override fun onAdShown() {

                    }

                    // Picks the follow-up from the placement in the returned EcpmBean.
                    override fun onSuccess(info: EcpmBean, needShow: Boolean) {
                        if (type == 112) {
                            restartCountDown()
                        } else {
                            getEventViewModel().loadingLive.value = false
                        }
                        // Once 336 completes, if the stored flag is still false the chain moves on
                        // to 337; otherwise it emits login and home. When 337 completes, it emits
                        // them directly.
                        if (info.adPlacement == 336) {
                            if (!KvStore.getBoolean(StringDecoder.decode("", ""), false)) {
                                showAdByType(337)
                            } else {
                                getEventViewModel().loginLive.value = true
                                getEventViewModel().homeLive.value = true
                            }

                        }
                        if (info.adPlacement == 337) {
                            getEventViewModel().loginLive.value = true
                            getEventViewModel().homeLive.value = true
                        }

                    }

                    // Picks the follow-up from the type that was requested, since no EcpmBean
                    // comes back on failure.
                    override fun onError(errorMsg: String?) {
                        LogUtils.d(tag, StringDecoder.decode("", "") + errorMsg)
                        if (type == 112) {
                            restartCountDown()
                        } else {
                            getEventViewModel().loadingLive.value = false
                        }
                        // A failed 336 still moves on to 337 when the stored flag is false. Any
                        // other failure of 336 or 337 emits login and home, so startup is not
                        // blocked by ad errors.
                        if (type == 336 && !KvStore.getBoolean(StringDecoder.decode("", ""), false)) {
                            showAdByType(337)
                        } else if (type == 336 || type == 337) {
                            getEventViewModel().loginLive.value = true
                            getEventViewModel().homeLive.value = true
                        }
                    }

                    override fun onAdClicked() {}
                })
            }
        }
    }

    /**
     * Always stops the current timer first. Without cached items it returns with the timer
     * stopped. Otherwise it starts a 10000 ms countdown with 1000 ms ticks, reusing the existing
     * timer when one is present.
     */
    private fun restartCountDown() {
        YLog.i(tag,StringDecoder.decode("",""))
        countDownTimer?.stop()
        if (ChannelUtils.hasCachedItems().not()) {
            return
        }
        if (countDownTimer == null) {
            countDownTimer = CountDownTimerSupport(10000L, 1000L)
            countDownTimer?.setOnCountDownTimerListener(object : OnCountDownTimerListener {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onCancel() {}
                // At 10 s, if the fragment is resumed, visibleCount is 0 and the feature flag is
                // off, posts placement 112. Otherwise it drops the timer and builds a new one,
                // waiting another 10 s before trying again.
                override fun onFinish() {
                    countDownTimer?.reset()
                    if (isResumed && visibleCount == 0 && !PrefsFlags.isFeatureEnabled()) {
                        getEventViewModel().adLive.value = 112
                    } else {
                        countDownTimer = null
                        restartCountDown()
                    }

                }
            })
        }
        countDownTimer?.start()
    }

    /**
     * Lets a caller reset the counter that decides which page selections show placement 113.
     */
    fun setPageSelectCount(count: Int) {
        this.pageSelectCount = count
    }

    fun setSwitchEnabled(enabled: Boolean) {
        this.switchEnabled = enabled
    }

    fun setTabChanging(changing: Boolean) {
        this.tabChanging = changing
    }

    fun getPageSelectCount(): Int {
        return pageSelectCount
    }


}
