/*
 * Builds the home screen: a three-page banner, a four-column grid of function cards and several
 * shortcut tiles. Each entry either opens VipActivity or starts PicturePreviewActivity with an
 * integer function type through a result launcher, and every return from that launch requests a
 * rewarded video ad for position 285. initView wires the views and listeners and then runs the
 * first-visit flow. That flow chooses between a new-user dialog with a highlight guide and two
 * ads, or a single ad for position 89. Local VIP state and a stored integer flag decide whether
 * the top entry and promo views appear; this is checked on each resume and on each VIP-info
 * update.
 */
package amva.vltn.traininquiry.ui.fragment

import amva.vltn.hcgtlttx.app.base.BaseFragment1
import mobile.client.main.app.getEventViewModel
import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.data.model.bean.EcpmBean
import amva.vltn.hcgtlttx.data.model.bean.HomeBannerBean
import amva.vltn.hcgtlttx.data.model.bean.HomeFunctionBean
import amva.vltn.hcgtlttx.data.model.bean.VipInfoRspData
import amva.vltn.traininquiry.ui.activity.PicturePreviewActivity
import amva.vltn.traininquiry.ui.activity.VipActivity
import amva.vltn.hcgtlttx.ui.adapter.HomeFunctionAdapter
import app.video.tools.ui.dialog.FirstNewUserDialog
import amva.vltn.hcgtlttx.ui.widget.EasyGuideLayer
import amva.vltn.hcgtlttx.ui.widget.GuideBuilder
import client.mobile.core.utils.AdConfigManager
import client.mobile.core.utils.AdEventReporter
import client.mobile.core.utils.AppConstants
import client.mobile.core.utils.ChannelUtils
import client.mobile.core.utils.PhotoVipUtils
import client.mobile.core.utils.RxTimers
import client.mobile.core.utils.StatsReporter
import client.mobile.core.utils.ViewPulseAnimator
import amva.vltn.hcgtlttx.viewmodel.request.RequestUserInfoModel
import amva.vltn.hcgtlttx.viewmodel.state.ComplaintViewModel
import amva.vltn.hcgtlttx.viewmodel.state.OpenVipViewModel
import android.content.Intent
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tjxrrj.hcgtlttx.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.peltenia.video.databinding.FragmentHomeBinding
import com.peltenia.video.databinding.LayoutFirstEntryGuideBinding
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.ext.nav
import org.json.JSONObject

class HomeFragment : BaseFragment1<ComplaintViewModel, FragmentHomeBinding>() {
    private val logTag = StringDecoder.decode("", "")
    /**
     * Checked and reset only in the success callback for position 89.
     */
    private var pendingMineSplashAd = false

    @get:JvmName("lazyUserInfoModel") private val userInfoModel: RequestUserInfoModel by viewModels()
    @get:JvmName("lazyOpenVipViewModel") private val openVipViewModel: OpenVipViewModel by viewModels()
    /**
     * The second argument is the type read by onBannerClick: -1 opens VipActivity and any other
     * value goes to launchFunction, so the second page starts function 10.
     */
    @get:JvmName("lazyHomeBeans") private val homeBeans by lazy {
        listOf(
            HomeBannerBean(R.drawable.ic_home_banner_1, 2),
            HomeBannerBean(R.drawable.ic_home_banner_2, 10),
            HomeBannerBean(R.drawable.ic_home_banner_3, -1)
        )
    }
    /**
     * The full card list; it is set when the view is built and set again when a card with isMore
     * is tapped.
     */
    private val functionBeans = listOf(
        HomeFunctionBean(R.drawable.ic_func_1, 1, StringDecoder.decode("", "")),
        HomeFunctionBean(R.drawable.ic_func_2, 2, StringDecoder.decode("", "")),
        HomeFunctionBean(R.drawable.ic_func_3, 5, StringDecoder.decode("", "")),
        HomeFunctionBean(R.drawable.ic_func_4, 101, StringDecoder.decode("", "")),
        HomeFunctionBean(R.drawable.ic_func_5, 103, StringDecoder.decode("", "")),
        HomeFunctionBean(R.drawable.ic_func_6, 104, StringDecoder.decode("", "")),
        HomeFunctionBean(R.drawable.ic_func_7, 109, StringDecoder.decode("", "")),
        HomeFunctionBean(R.drawable.ic_func_8, 8, StringDecoder.decode("", "")),
        HomeFunctionBean(R.drawable.ic_func_9, 9, StringDecoder.decode("", "")),
        HomeFunctionBean(R.drawable.ic_func_10, 10, StringDecoder.decode("", "")),
        HomeFunctionBean(R.drawable.ic_func_11, 11, StringDecoder.decode("", "")),
        HomeFunctionBean(R.drawable.ic_func_12, 12, StringDecoder.decode("", ""))
    )
    @get:JvmName("lazyCardAdapter") private val cardAdapter by lazy { HomeFunctionAdapter() }

    /**
     * Registration has to happen before the fragment is created, so it is done in a property
     * initializer; every result, whatever its code, is passed to onFunctionResult.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onFunctionResult(result)
    }

    // --- 点击事件响应 ---

    private fun HomeFragment.onTopClick(v: View) {
        openVipActivity()
    }

    private fun HomeFragment.onRecordClick(v: View) {
        // Function type 14 is the same type the first-entry guide launches from its highlight
        // callback.
        launchFunction(14)
    }

    private fun HomeFragment.onVipClick(v: View) {
        // This tile starts function 15 in PicturePreviewActivity; only the top image and the
        // banner entry with type -1 open VipActivity.
        launchFunction(15)
    }

    private fun HomeFragment.onCameraClick(v: View) {
        launchFunction(101)
    }

    private fun HomeFragment.onMineClick(v: View) {
        launchFunction(2)
    }

    /**
     * 首次进入首页时展示新手引导
     */
    private fun showFirstGuide() {
        // An event with one property is recorded before the guide is built.
        val showEvent = JSONObject()
        showEvent.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        cn.thinkingdata.analytics.i.a_2.f(StringDecoder.decode("", ""), showEvent)
        // The guide is anchored on the record tile, and mViewBind!! throws if the binding is gone,
        // so this must run only while the view exists.
        val builder = GuideBuilder.create(mViewBind!!.flRecord)
            .setLayoutRes(R.layout.layout_first_entry_guide)
            .setMargin(80)
            .setGravity(1)
            .setOnView { view, param ->
                val guideBinding = LayoutFirstEntryGuideBinding.bind(view)
                // Starts the pulse animation on the hand image inside the inflated guide layout.
                ViewPulseAnimator.startPulse(guideBinding.handClickImage)
            }
            .setOnDraw { canvas, holeRect, paint ->
                canvas.drawRoundRect(
                    RectF(holeRect),
                    com.hyy.highlightpro.c.a.a(16).toFloat(),
                    com.hyy.highlightpro.c.a.a(16).toFloat(),
                    paint
                )
            }
            .setOnShow { easyGuide ->
                val clickEvent = JSONObject()
                // This callback records an event with two properties, starts function 14 and then
                // dismisses the guide, so the record function opens straight from the guide.
                clickEvent.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                clickEvent.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                cn.thinkingdata.analytics.i.a_2.f(StringDecoder.decode("", ""), clickEvent)
                // Because this goes through activityLauncher, returning from it also requests the
                // position-285 ad.
                launchFunction(14)
                easyGuide.dismiss()
            }
            .setOnDismiss { _ ->
                val closeEvent = JSONObject()
                // Dismissal only records an event with two properties and writes a debug log; it
                // does not navigate.
                closeEvent.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                closeEvent.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                cn.thinkingdata.analytics.i.a_2.f(StringDecoder.decode("", ""), closeEvent)
                Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }
            .setOnLocate { location, rect, view ->
                location.offset(0, com.hyy.highlightpro.c.a.a(-44))
            }

        // The layer is built from the host activity with a single guide item and shown at once.
        EasyGuideLayer.fromActivity(requireActivity())
            .setOverlayColor(Color.parseColor(StringDecoder.decode("", "")))
            .addItem(builder)
            .show()

    }

    /**
     * Looks up the ad config for posId and does nothing when the config is missing or its adId is
     * zero or negative, so the shared loading flag is not raised in that case.
     */
    private fun loadAd(posId: Int) {
        val bean = AdConfigManager.getInstance().getAdConfig(posId)
        if (bean != null && bean.adId > 0) {
            // The loading flag is raised before the ad request; onSuccess and onError both lower
            // it, while the loaded, clicked and shown callbacks leave it as it is.
            getEventViewModel().loadingLive.value = true
            // The ad is chosen by the config's adPlace, not by posId itself.
            AdEventReporter.showRewardVideoByPlace(
                activity,
                bean.adPlace,
                object : AdEventReporter.AdEventListener {
                    override fun onAdLoaded(ecpmBean: EcpmBean) {
                    }

                    override fun onSuccess(ecpmBean: EcpmBean, ecpmUploaded: Boolean) {
                        // Only the position-89 ad consumes the pending flag; ads at other
                        // positions leave it unchanged.
                        if (posId == 89 && pendingMineSplashAd) {
                            pendingMineSplashAd = false
                        }
                        getEventViewModel().loadingLive.value = false
                    }

                    override fun onAdClicked() {
                    }

                    override fun onAdShown() {
                    }

                    override fun onError(message: String) {
                        // The error message is appended to a prefix and logged under logTag.
                        LogUtils.i(logTag, StringDecoder.decode("", "") + message)
                        getEventViewModel().loadingLive.value = false
                    }
                })
        }
    }

    private fun refreshVipViews() {
        // Returns early when the fragment is not attached; a null binding also skips all updates.
        if (!isAdded) {
            return
        }
        val hasVip = PhotoVipUtils.instance.hasVip()
        mViewBind?.let {
            if (hasVip) {
                // VIP users never see the top entry, which opens VipActivity.
                it.ivTop.visibility = View.GONE
            } else {
                it.ivTop.visibility = View.VISIBLE
            }
            // The stored value defaults to 1, so a missing key enables the promo and a non-VIP
            // user sees all four promo views; a stored 0 hides them for everyone.
            val subscriptionPromoEnabled = KvStore.getInt(StringDecoder.decode("", ""), 1) > 0
            val showPromoViews = subscriptionPromoEnabled && !hasVip
            if (showPromoViews) {
                it.vipPromoBg.visibility = View.VISIBLE
                it.vipPromoIcon.visibility = View.VISIBLE
                it.vipPromoTitle.visibility = View.VISIBLE
                it.vipPromoDesc.visibility = View.VISIBLE
            } else {
                it.vipPromoBg.visibility = View.GONE
                it.vipPromoIcon.visibility = View.GONE
                it.vipPromoTitle.visibility = View.GONE
                it.vipPromoDesc.visibility = View.GONE
            }
        }
    }

    private fun HomeFragment.onVipInfoChanged(vipInfoList: VipInfoRspData) {
        // The received data is not read; the views are refreshed from PhotoVipUtils instead.
        refreshVipViews()
    }

    /**
     * 首页首次加载时的流程：
     * 满足条件且为首次进入时，延迟 1 秒加载广告并弹出新用户对话框，
     * 对话框的两个回调都会展示引导并加载广告；否则直接加载广告。
     */
    private fun doFirstGuide() {
        if (ChannelUtils.hasCachedItems()) {
            // The first-user flag defaults to true and is written false before the dialog appears,
            // so every later call takes the fallback ad path.
            val isFirstUser = KvStore.getBoolean(StringDecoder.decode("", ""), true)
            if (isFirstUser) {
                KvStore.putBoolean(StringDecoder.decode("", ""), false)
                // 延迟 1 秒加载广告
                RxTimers.delay(1000L)
                    .subscribe({ loadAd(311) }, { e -> })
                // 创建新用户对话框
                FirstNewUserDialog(requireActivity(), {
                    // Both dialog callbacks do the same thing: they show the guide and request the
                    // ad for position 312.
                    showFirstGuide()
                    loadAd(312)
                }, {
                    showFirstGuide()
                    loadAd(312)
                })
                    .show()
                // Returning here skips position 89, so a first user gets ad 311 after one second
                // plus ad 312 from the dialog.
                return
            }
        }
        // Reached when there are no cached channel items or the user has already been through the
        // first visit.
        loadAd(89)
    }

    /**
     * These accessors only return the delegated properties; the distinct JvmName values keep the
     * JVM names of the property getters and these functions from clashing.
     */
    @JvmName("cardAdapterOf") private fun getCardAdapter(): HomeFunctionAdapter = cardAdapter

    @JvmName("homeBeansOf") private fun getHomeBeans(): List<HomeBannerBean> = homeBeans

    @JvmName("openVipViewModelOf") private fun getOpenVipViewModel(): OpenVipViewModel = openVipViewModel

    @JvmName("userInfoModelOf") private fun getUserInfoModel(): RequestUserInfoModel = userInfoModel

    /**
     * 根据功能类型启动对应的功能页面，返回后加载广告
     */
    private fun launchFunction(type: Int) {
        // Every function type opens the same activity and differs only in the integer extra.
        val intent = Intent(requireActivity(), PicturePreviewActivity::class.java)
        intent.putExtra(StringDecoder.decode("", ""), type)
        activityLauncher.launch(intent)
    }

    private fun HomeFragment.onFunctionResult(result: ActivityResult) {
        // The result and its code are ignored, so a cancelled return still requests position 285.
        loadAd(285)
    }

    private fun openVipActivity() {
        // Started outside activityLauncher, so coming back from VipActivity does not trigger the
        // position-285 ad.
        ActivityUtils.startActivity(VipActivity::class.java)
    }

    private fun HomeFragment.onBannerClick(v: View, position: Int) {
        // The page position indexes homeBeans directly, so it must match the list given to create;
        // for example position 2 has type -1 and opens VipActivity.
        val type = getHomeBeans()[position].type
        if (type == -1) {
            openVipActivity()
        } else {
            launchFunction(type)
        }
    }

    private fun HomeFragment.onCardItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        // Items that are not HomeFunctionBean are ignored.
        val functionBean = item as? HomeFunctionBean ?: return
        if (functionBean.isMore) {
            // A card marked isMore resets the adapter to functionBeans instead of launching
            // anything.
            getCardAdapter().setList(functionBeans)
        } else {
            launchFunction(functionBean.type)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Observed with the fragment as lifecycle owner; null values are skipped.
        getOpenVipViewModel().getVipInfo().observe(this) {
            it?.let { vipInfoList ->
                onVipInfoChanged(vipInfoList)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind?.homeBanner?.let { banner ->
            banner.setIndicatorSliderColor(
                Color.parseColor(StringDecoder.decode("", "")),
                Color.parseColor(StringDecoder.decode("", ""))
            )
            // The indicator colours and radius are set before the banner is created from
            // homeBeans.
            banner.setIndicatorSliderRadius(com.hyy.highlightpro.c.a.a(2))
            // Gives the banner the fragment's lifecycle, and the click listener is attached after
            // the pages are created.
            banner.setLifecycleRegistry(lifecycle)
                .setAdapter(HomeBannerAdapter())
                .create(getHomeBeans())
            banner.setOnPageClickListener { v, position ->
                onBannerClick(v, position)
            }
        }

        // Four columns, so the twelve function beans fill three rows.
        mViewBind?.rvFunction?.layoutManager = GridLayoutManager(requireContext(), 4)
        mViewBind?.rvFunction?.adapter = getCardAdapter()
        getCardAdapter().setList(functionBeans)
        getCardAdapter().setOnItemClickListener { adapter, view, position ->
            onCardItemClick(adapter, view, position)
        }

        mViewBind?.ivTop?.setOnClickListener { onTopClick(it) }
        mViewBind?.flRecord?.setOnClickListener { onRecordClick(it) }
        mViewBind?.flVip?.setOnClickListener { onVipClick(it) }
        mViewBind?.flCamera?.setOnClickListener { onCameraClick(it) }
        mViewBind?.flMine?.setOnClickListener { onMineClick(it) }

        // Runs last because the guide anchors on flRecord and needs the binding and listeners in
        // place.
        doFirstGuide()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Requests account info; the result is not observed in this fragment.
        getUserInfoModel().getUserAccountInfo()
    }

    override fun onResume() {
        super.onResume()
        // The views are refreshed from local VIP state first, and then effective VIP info is
        // requested from the view model.
        refreshVipViews()
        getOpenVipViewModel().getVipInfoListEffective()
    }

    /**
     * Passing false creates the callback disabled, so it handles nothing until it is enabled;
     * fragment must be assigned before a back press reaches it or the lateinit access throws.
     */
    class BackPressedCallback protected constructor() : OnBackPressedCallback(false) {
        lateinit var fragment: HomeFragment

        override fun handleOnBackPressed() {
            StatsReporter.trackEvent(AppConstants.HOME_BACK_EVENT)
            // Records the back event before navigating up from the fragment's navigation
            // controller.
            fragment.nav().navigateUp()
        }
    }

    class HomeBannerAdapter : BaseBannerAdapter<HomeBannerBean>() {
        protected override fun bindData(holder: BaseViewHolder<HomeBannerBean>?, data: HomeBannerBean?, position: Int, pageSize: Int) {
            // Sets only the banner image; holder and data are asserted non-null and a null for
            // either throws.
            holder!!.setImageResource(R.id.banner_image, data!!.drawableId)
        }

        override fun getLayoutId(viewType: Int): Int {
            // Every view type uses the same page layout.
            return R.layout.item_banner_home
        }
    }

}
