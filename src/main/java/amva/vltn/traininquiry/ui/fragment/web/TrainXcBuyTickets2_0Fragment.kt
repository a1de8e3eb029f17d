/*
 * Shows a web page inside an AgentWeb container and takes the URL and title from the host
 * TrainInquiryWebActivity's intent or from the fragment arguments. It loads a new page whenever
 * the shared event view model publishes a non-empty URL. A custom WebViewClient lets only some URL
 * prefixes load. When certain pages finish loading, it loads a second decoded URL and checks the
 * cookies to decide whether the logout button shows. The logout button clears cookies and web data
 * and then reloads a fixed address. With the title bar shown, a reward-video ad starts when the
 * view is built, and both its success and error callbacks lead to checkAndShowCheapTickets, which
 * shows a dialog once and a second dialog on confirm. The agentWeb and preAgentWeb pair is shared
 * by every load and is nulled by releaseWeb in onDestroyView.
 */
package amva.vltn.traininquiry.ui.fragment.web

import amva.vltn.hcgtlttx.app.base.BaseFragment1
import mobile.client.main.app.getEventViewModel
import amva.vltn.hcgtlttx.data.TrainInfo
import amva.vltn.hcgtlttx.data.model.bean.EcpmBean
import amva.vltn.traininquiry.ui.activity.TrainInquiryWebActivity
import app.video.tools.ui.dialog.TrainInquiryCheapTicketsClickDialog
import app.video.tools.ui.dialog.TrainInquiryCheapTicketsDialog
import client.mobile.core.utils.AdEventReporter
import client.mobile.core.utils.PrefsFlags
import client.mobile.core.utils.StatsReporter
import amva.vltn.hcgtlttx.viewmodel.state.WebViewModel
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.collection.arrayMapOf
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.yoyo.common.utils.YLog
import com.peltenia.video.databinding.FragmentWeb2Binding
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick

class TrainXcBuyTickets2_0Fragment : BaseFragment1<WebViewModel, FragmentWeb2Binding>() {

    /**
     * Public log tag used by every YLog call here; the click-result confirm callback uses the
     * dialog's own TAG instead.
     */
    val TAG = TrainXcBuyTickets2_0Fragment::class.java.simpleName
    /**
     * Holds the AgentWeb returned by the latest preAgentWeb.go call; back handling, lifecycle
     * forwarding, cookie checks and cache clearing all read it, and each skips its work while it
     * is null.
     */
    private var agentWeb: AgentWeb? = null
    /**
     * The prepared but not yet loaded builder result; every page load goes through its go method,
     * so once releaseWeb nulls it, later loads leave agentWeb null.
     */
    private var preAgentWeb: AgentWeb.PreAgentWeb? = null
    private var title: String? = null
    /**
     * Stays false unless the arguments say otherwise. It decides title-bar visibility, whether the
     * back callback and the first ad are set up, and whether onPause reaches the web view.
     */
    private var hideTitleBar = false

    // 标记特价票弹窗是否已展示
    private var cheapTicketsShown = false
    // 为 true 时跳过特价票弹窗
    var skipCheapTickets = false

    // 惰性初始化弹窗
    val cheapTicketsDialog by lazy {
        TrainInquiryCheapTicketsDialog()
    }

    val clickResultDialog by lazy {
        TrainInquiryCheapTicketsClickDialog()
    }

    /**
     * Sets the skip flag when the feature is enabled, but every ad callback that leads to
     * checkAndShowCheapTickets clears it again before the check.
     */
    override fun initData() {
        if (PrefsFlags.isFeatureEnabled()) {
            skipCheapTickets = true
        }
    }


    override fun createObserver() {
        super.createObserver()
        // Ignores empty URLs; a non-empty one replaces mViewModel.url and starts a new load
        // through preAgentWeb.
        getEventViewModel().loadUrlEvent.observeInFragment(this) {
            if (it.isNotEmpty()) {
                mViewModel.url = it
                agentWeb = preAgentWeb?.go(mViewModel.url)
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        activity?.run {
            // Here activity is the fragment's host activity, so the intent is read only when the
            // fragment sits directly in TrainInquiryWebActivity.
            if (activity is TrainInquiryWebActivity) {
                // getStringExtra gives null for a missing extra, and toString turns that into the
                // text "null", so url and title are never null here.
                mViewModel.url = activity?.intent?.getStringExtra(KEY_URL).toString()
                title = activity?.intent?.getStringExtra(KEY_TITLE).toString()
                // The fixed-address button appears only in the activity-hosted case and only while
                // the feature flag is off; otherwise it keeps its layout visibility.
                if (!PrefsFlags.isFeatureEnabled()) {
                    mViewBind?.button?.visibility = View.VISIBLE
                }
            } else {
                arguments?.run {
                    // A missing key or missing arguments gives the text "null" in the same way;
                    // with no arguments at all, url and title keep their earlier values.
                    mViewModel.url = get(KEY_URL).toString()
                    title = get(KEY_TITLE).toString()
                }
            }
            // Read from the arguments in both branches; missing arguments or a missing key give
            // false.
            hideTitleBar = arguments?.getBoolean(KEY_HIDE_TITLE_BAR, false) ?: false
        }
        mViewBind?.tabLayout?.visibility = if (hideTitleBar) View.GONE else View.VISIBLE
        mViewBind?.tvHeadTitle?.text = "$title"
        mViewBind?.btnLogout?.visibility = View.GONE
        // The -1, -1 layout parameters make the web view fill webContent, and the double bang
        // throws if the binding is not there yet.
        preAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(mViewBind?.webContent!!, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setPermissionInterceptor(AllowAllPermissionInterceptor())
            .setWebViewClient(object : WebViewClient() {
                // Only for finished URLs that contain a decoded pattern: it loads a second decoded
                // URL into the same view and then re-evaluates the cookies, so the logout button
                // is updated after each matching page.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    url?.let {
                        if (it.contains(StringDecoder.decode("", ""))) {
                            val urljs = StringDecoder.decode("", "")
                            view?.loadUrl(urljs)
                            YLog.i(TAG, StringDecoder.decode("", ""))
                            checkCookies()
                        }
                    }
                }

                // Returning true keeps the WebView from loading the URL. The first branch, the
                // five-prefix branch and the final else all return true after logging, so only
                // URLs that match one of the two prefixes in the third branch get the default
                // handling. Earlier branches win when prefixes overlap.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val url = request?.url?.toString() ?: ""
                    return if (url.startsWith(StringDecoder.decode("", ""))) {
                        YLog.i(TAG, StringDecoder.decode("", "") + url)
                        true
                    } else if (url.startsWith(StringDecoder.decode("", ""))
                        || url.startsWith(StringDecoder.decode("", ""))
                        || url.startsWith(StringDecoder.decode("", ""))
                        || url.startsWith(StringDecoder.decode("", ""))
                        || url.startsWith(StringDecoder.decode("", ""))
                    ) {
                        YLog.i(TAG, StringDecoder.decode("", "") + url)
                        true
                    } else if (url.startsWith(StringDecoder.decode("", "")) || url.startsWith(StringDecoder.decode("", ""))) {
                        super.shouldOverrideUrlLoading(view, request)
                    } else {
                        YLog.i(TAG, StringDecoder.decode("", "") + url)
                        true
                    }
                }
            })
            .createAgentWeb()
            .ready()

        // Starts the first load with the URL resolved above.
        agentWeb = preAgentWeb?.go(mViewModel.url)
        // 系统返回键
        if (!hideTitleBar) {
            // Registered only with the title bar shown and tied to this fragment's lifecycle.
            // Because the callback is always enabled, a back press with agentWeb null is consumed
            // and does nothing.
            requireActivity().onBackPressedDispatcher.addCallback(this, object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    agentWeb?.let { webView ->
                        if (webView.webCreator.webView.canGoBack()) {
                            webView.webCreator.webView.goBack()
                        } else {
                            if (!hideTitleBar) {
                                requireActivity().finish()
                            }
                        }
                    }
                }
            })
        }
        setOnclick(
            mViewBind?.imgBack,
            mViewBind?.button,
            mViewBind?.btnLogout
        ) {
            // Picks the action by comparing the clicked view with each bound view.
            when (it) {
                // 返回按钮
                mViewBind?.imgBack -> {
                    // With the title bar shown, the whole activity closes; when it is hidden, the
                    // fragment pops its navigation destination instead. The event is tracked after
                    // either path.
                    if (!hideTitleBar) {
                        requireActivity().finish()
                    } else {
                        nav().navigateUp()
                    }
                    StatsReporter.trackEventWithParams(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                }
                // 加载固定地址
                mViewBind?.button -> {
                    // Replaces the current URL with a fixed decoded address and loads it.
                    mViewModel.url = StringDecoder.decode("", "")
                    agentWeb = preAgentWeb?.go(mViewModel.url)
                }
                // 登出按钮
                mViewBind?.btnLogout -> {
                    // Clearing runs asynchronously; the button is hidden and the page reloaded
                    // later, inside the removal callback.
                    clearWebCookies()
                    StatsReporter.trackEventWithParams(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                }
            }
        }

        // 展示广告，回调后检查特价票弹窗
        if (!hideTitleBar) {
            // onAdShown only clears the skip flag. onSuccess and onError both clear it and run the
            // dialog check, so the dialog can appear whether or not the ad works.
            AdEventReporter.showRewardVideoByPlace(mActivity, 284, object : AdEventReporter.AdEventListener {
                override fun onAdLoaded(ecpm: EcpmBean) {
                }

                override fun onAdShown() {
                    // 仅重置标记位
                    skipCheapTickets = false
                }

                override fun onAdClicked() {
                }

                override fun onSuccess(item: EcpmBean, b: Boolean) {
                    // 广告成功回调
                    skipCheapTickets = false
                    checkAndShowCheapTickets()
                }

                override fun onError(msg: String) {
                    // 广告失败，重置标记位并触发弹窗检查
                    skipCheapTickets = false
                    checkAndShowCheapTickets()
                }
            })
        }
    }

    // 清理WebView的Cookies和相关缓存
    private fun clearWebCookies() {
        // The try covers only the synchronous setup; the removal callback runs later, outside this
        // catch.
        try {
            YLog.i(TAG, StringDecoder.decode("", ""))
            val cookieManager = CookieManager.getInstance()
            // Cookies are accepted again before removal, so later logins can store new ones.
            cookieManager.setAcceptCookie(true)

            // Every later step runs inside this callback, which means after the removal has
            // finished; success is only logged and does not stop the rest.
            cookieManager.removeAllCookies { success ->
                YLog.i(TAG, StringDecoder.decode("", "") + success)
                cookieManager.flush()

                // 额外清理WebView缓存
                agentWeb?.webCreator?.webView?.apply {
                    clearCache(true)
                    clearHistory()
                    clearFormData()
                    clearSslPreferences()
                }

                // 清理特定域名的Cookies
                val domains = listOf(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )

                // Logs each address's cookie length, 0 when getCookie gives null, and then writes
                // a value for it.
                domains.forEach { domain ->
                    val domainCookies = cookieManager.getCookie(domain)
                    YLog.i(
                        TAG,
                        StringDecoder.decode("", "") + domain + StringDecoder.decode(
                            "", ""
                        ) + (domainCookies?.length ?: 0)
                    )
                    cookieManager.setCookie(domain, "")
                }

                // Flushes again so the per-address writes are stored.
                cookieManager.flush()
                YLog.i(TAG, StringDecoder.decode("", ""))

                // 隐藏按钮并延迟重新加载页面
                activity?.runOnUiThread {
                    mViewBind?.btnLogout?.visibility = View.GONE
                    mViewBind?.btnLogout?.postDelayed({
                        YLog.i(TAG, StringDecoder.decode("", ""))
                        mViewModel.url = StringDecoder.decode("", "")
                        agentWeb = preAgentWeb?.go(mViewModel.url)
                        YLog.i(TAG, StringDecoder.decode("", ""))
                    }, 500)
                }
            }
        } catch (e: Exception) {
            YLog.e(TAG, StringDecoder.decode("", ""), e)
        }
    }

    // 汇总相关地址的Cookies并据此更新按钮显示
    private fun checkCookies() {
        // Joins the cookies of three decoded addresses and the current page URL with no separator;
        // null or empty cookie strings add nothing.
        try {
            val cookieManager = CookieManager.getInstance()
            // Falls back to an empty URL when no web view exists.
            val currentUrl = agentWeb?.webCreator?.webView?.url ?: ""
            YLog.i(TAG, StringDecoder.decode("", "") + currentUrl)

            val domains = listOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                currentUrl
            )
            val allCookies = domains.joinToString("") { domain ->
                cookieManager.getCookie(domain)?.takeIf { it.isNotEmpty() }?.let { cookies ->
                    YLog.i(
                        TAG,
                        StringDecoder.decode("", "") + domain + StringDecoder.decode(
                            "", ""
                        ) + cookies.length
                    )
                    cookies
                } ?: ""
            }

            YLog.i(TAG, StringDecoder.decode("", ""))
            YLog.i(TAG, StringDecoder.decode("", "") + allCookies.length)

            val hasFirstMarker = allCookies.contains(StringDecoder.decode("", ""))
            val hasSecondMarker =
                allCookies.contains(StringDecoder.decode("", ""))
            YLog.i(TAG, StringDecoder.decode("", "") + hasFirstMarker)
            YLog.i(TAG, StringDecoder.decode("", "") + hasSecondMarker)

            // For example, second marker present with first absent gives true; both present, or
            // second absent, gives false.
            val showLogoutButton = !hasFirstMarker && hasSecondMarker
            YLog.i(TAG, StringDecoder.decode("", "") + showLogoutButton)
            YLog.i(TAG, StringDecoder.decode("", ""))

            // Nothing is updated if the activity is gone.
            activity?.runOnUiThread { updateLoadingVisibility(showLogoutButton) }
        } catch (e: Exception) {
            YLog.e(TAG, StringDecoder.decode("", ""), e)
            // Any failure hides the logout button.
            activity?.runOnUiThread { mViewBind?.btnLogout?.visibility = View.GONE }
        }
    }

    // 更新Loading显示/隐藏
    private fun updateLoadingVisibility(show: Boolean) {
        if (show) {
            YLog.i(TAG, StringDecoder.decode("", ""))
            mViewBind?.btnLogout?.visibility = View.VISIBLE
        } else {
            YLog.i(TAG, StringDecoder.decode("", ""))
            mViewBind?.btnLogout?.visibility = View.GONE
        }
    }

    /**
     * Sends one tracking event whose second value depends on the feature flag.
     */
    override fun lazyLoadData() {
        val featureValue = if (PrefsFlags.isFeatureEnabled()) {
            StringDecoder.decode("", "")
        } else {
            StringDecoder.decode("", "")
        }
        StatsReporter.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                StringDecoder.decode("", "") to featureValue,
            )
        )


    }

    // 检查条件并展示特价票弹窗
    private fun checkAndShowCheapTickets() {
        // The guards run in order: the cached flag must be exactly true, so null counts as off,
        // then the skip flag, then the once-only mark, then whether the fragment is attached.
        val prefsFlags = PrefsFlags
        // 1. 开关判断
        if (prefsFlags.getCachedFlag() != true) {
            YLog.i(
                TAG,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            return
        }

        // 2. 跳过标记判断
        if (skipCheapTickets) {
            YLog.i(
                TAG,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            return
        }

        // 3. 重复展示判断
        if (cheapTicketsShown) {
            YLog.i(
                TAG,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            return
        }

        // 4. 生命周期检查
        if (!isAdded || activity == null) {
            YLog.i(
                TAG,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            return
        }

        // The cached flag is set to false before anything is shown.
        prefsFlags.setCachedFlag(false)

        // 构建车次数据
        val testTrainInfo = createTrainInfo()

        // 标记已展示
        cheapTicketsShown = true

        // Requests a second ad without a listener, before the dialog is shown.
        AdEventReporter.showRewardVideoByPlace(mActivity, 324, null)

        try {
            cheapTicketsDialog.setTrainInfo(testTrainInfo)
            // Confirm opens the result dialog and then tracks; close only tracks.
            cheapTicketsDialog.setListener(object : TrainInquiryCheapTicketsDialog.OnDialogActionListener {
                override fun onConfirm() {
                    showClickResultDialog()
                    StatsReporter.trackEventWithParams(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        )
                    )
                }

                override fun onClose() {
                    StatsReporter.trackEventWithParams(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        )
                    )
                }
            })

            // Shown through the activity's fragment manager; any exception is logged and
            // swallowed.
            cheapTicketsDialog.showInternal(
                mActivity.supportFragmentManager,
                StringDecoder.decode("", "")
            )
            // 弹窗展示打点
            StatsReporter.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                )
            )
        } catch (e: Exception) {
            YLog.e(TAG, StringDecoder.decode("", ""), e)
        }
    }

    // 展示ClickResult弹窗并打点
    private fun showClickResultDialog() {
        // Repeats the attached-and-activity check, because confirm can arrive after the fragment
        // has left.
        YLog.i(
            TAG,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )

        if (!isAdded || activity == null) {
            YLog.i(
                TAG,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            return
        }

        try {
            // Confirm in the result dialog only logs and tracks.
            clickResultDialog.setConfirmListener(
                object : TrainInquiryCheapTicketsClickDialog.ConfirmListener {
                    override fun onConfirm() {
                        YLog.i(
                            clickResultDialog.TAG,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                        StatsReporter.trackEventWithParams(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            )
                        )
                    }
                })
            clickResultDialog.showInternal(
                mActivity.supportFragmentManager,
                StringDecoder.decode("", "")
            )

            // Requests a third ad without a listener once the result dialog is shown.
            AdEventReporter.showRewardVideoByPlace(mActivity, 325, null)
            StatsReporter.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                )
            )


        } catch (e: Exception) {
            YLog.e(
                TAG,
                StringDecoder.decode("", ""),
                e
            )
        }
    }

    /**
     * Clears the activity's support action bar, and any exception from that is logged so
     * super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            mActivity.setSupportActionBar(null)
        } catch (e: Exception) {
            YLog.e(TAG, StringDecoder.decode("", ""), e)
        }
        super.onDestroy()
    }

    /**
     * Builds a new TrainInfo on every call from decoded constants only, so every call returns the
     * same values.
     */
    fun createTrainInfo(): TrainInfo {
        return TrainInfo().apply {
            this.trainno = StringDecoder.decode("", "")
            this.station = StringDecoder.decode("", "")
            this.endstation = StringDecoder.decode("", "")
            this.departuretime = StringDecoder.decode("", "")
            this.arrivaltime = StringDecoder.decode("", "")
            this.costtime = StringDecoder.decode("", "")
            this.numsw = StringDecoder.decode("", "")
            this.pricesw = StringDecoder.decode("", "")
            this.numyd = StringDecoder.decode("", "")
            this.priceyd = StringDecoder.decode("", "")
            this.numed = StringDecoder.decode("", "")
            this.priceed = StringDecoder.decode("", "")
            this.numyd = StringDecoder.decode("", "")
            this.priceyxyd = StringDecoder.decode("", "")
        }
    }

    /**
     * Pauses the web view only with the title bar shown, while onResume always resumes it.
     */
    override fun onPause() {
        if (!hideTitleBar) {
            agentWeb?.webLifeCycle?.onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    /**
     * Releases the web view before the view hierarchy is torn down.
     */
    override fun onDestroyView() {
        releaseWeb()
        super.onDestroyView()

    }

    /**
     * Pauses, stops loading, clears history, removes child views and then destroys the web view.
     * After that it empties the container and nulls both references, so the URL observer and the
     * delayed reload can no longer load anything.
     */
    private fun releaseWeb() {
        try {
            agentWeb?.apply {
                webLifeCycle?.onPause()
                webCreator?.webView?.apply {
                    stopLoading()
                    clearHistory()
                    removeAllViews()
                }
                webLifeCycle?.onDestroy()
            }
            mViewBind?.webContent?.removeAllViews()
            agentWeb = null
            preAgentWeb = null
            YLog.i(TAG, StringDecoder.decode("", ""))
        } catch (e: Exception) {
            YLog.e(TAG, StringDecoder.decode("", ""), e)
        }
    }

    /**
     * The argument and extra key names are decoded once, when the class is first used.
     */
    companion object {
        @JvmField
        val KEY_HIDE_TITLE_BAR = StringDecoder.decode("", "")
        @JvmField
        val KEY_TITLE = StringDecoder.decode("", "")
        @JvmField
        val KEY_URL = StringDecoder.decode("", "")

        /**
         * Puts titleKey and titleVal as strings and hideTitleBarVal as a boolean into a new
         * arguments Bundle, each under a decoded key name.
         */
        fun newInstance(
            titleKey: String,
            titleVal: String,
            hideTitleBarVal: Boolean
        ): TrainXcBuyTickets2_0Fragment {
            return TrainXcBuyTickets2_0Fragment().apply {
                arguments = Bundle().apply {
                    putString(StringDecoder.decode("", ""), titleKey)
                    putString(StringDecoder.decode("", ""), titleVal)
                    putBoolean(StringDecoder.decode("", ""), hideTitleBarVal)
                }
            }
        }
    }
}
