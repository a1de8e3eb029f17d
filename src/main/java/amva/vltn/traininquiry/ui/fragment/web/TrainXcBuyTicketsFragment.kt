/*
 * Shows a web page in an AgentWeb view, either inside TrainInquiryWebActivity or as a
 * navigation-hosted page, and adds ad and dialog flows around it. initView reads the URL and title
 * from the activity intent or from the fragment arguments and builds preAgentWeb once. Every later
 * load goes through preAgentWeb.go and replaces agentWeb: the event-bus URL, the button and the
 * reload after logout. The WebViewClient runs a script and re-checks cookies when matching pages
 * finish. In activity mode an entry reward ad clears adPending and then tries the cheap-tickets
 * dialog, whose confirm opens a result dialog. releaseWeb tears the web view down and nulls both
 * references.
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
import client.mobile.core.utils.StatsReporter
import client.mobile.core.utils.PrefsFlags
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
import com.just.agentweb.PermissionInterceptor
import com.just.agentweb.WebViewClient
import com.yoyo.common.utils.YLog
import com.peltenia.video.databinding.FragmentWeb2Binding
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick

class TrainXcBuyTicketsFragment : BaseFragment1<WebViewModel, FragmentWeb2Binding>() {

    /**
     * Replaced by the return of each preAgentWeb.go call. It is null before initView and after
     * releaseWeb, and the back handler and the lifecycle calls check for that.
     */
    private var agentWeb: AgentWeb? = null
    /**
     * Built once in initView and reused for every later load. Once releaseWeb nulls it, every go
     * call through the safe call does nothing.
     */
    private var preAgentWeb: AgentWeb.PreAgentWeb? = null

    val TAG = TrainXcBuyTicketsFragment::class.java.simpleName

    private var title: String? = null
    /**
     * Comes only from ARG_NAV_HOSTED in the arguments and defaults to false. It decides whether
     * back finishes the activity or navigates up, whether the tab layout shows, whether the entry
     * ad plays and whether onPause pauses the web view.
     */
    private var navHosted: Boolean = false
    /**
     * Set just before the dialog is shown, so the cheap-tickets dialog appears at most once per
     * fragment instance, even if showing it then throws.
     */
    private var cheapDialogShown = false

    // 页面级广告播放状态标志
    private var adPending = false

    // 弹窗延迟初始化
    val cheapTicketsDialog by lazy { TrainInquiryCheapTicketsDialog() }
    /**
     * Created on first use, so the same instance is shown on every later confirm. Its listener is
     * set again before each show.
     */
    val clickResultDialog by lazy { TrainInquiryCheapTicketsClickDialog() }

    /**
     * adPending starts true only when the feature flag is on. Only setAdPending(false), called
     * from the entry ad callbacks, clears it.
     */
    override fun initData() {
        if (PrefsFlags.isFeatureEnabled()) {
            adPending = true
        }
    }

    /**
     * Reports one stats event, whose second parameter value depends on the feature flag.
     */
    override fun lazyLoadData() {
        StatsReporter.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                StringDecoder.decode("", "") to if (PrefsFlags.isFeatureEnabled()) StringDecoder.decode("", "") else StringDecoder.decode("", "")
            )
        )
    }

    override fun createObserver() {
        super.createObserver()
        // Empty URLs from the event bus are ignored. If an event comes before initView,
        // preAgentWeb is still null, so only mViewModel.url changes and initView later overwrites
        // it.
        getEventViewModel().loadUrlEvent.observeInFragment(this@TrainXcBuyTicketsFragment) {
            if (it.isNotEmpty()) {
                mViewModel.url = it
                agentWeb = preAgentWeb?.go(mViewModel.url)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val hostActivity = activity
        if (hostActivity != null) {
            if (hostActivity is TrainInquiryWebActivity) {
                // getStringExtra returns null for a missing key, and Kotlin's toString on null
                // gives the text "null". So a missing extra becomes that literal URL or title
                // rather than null.
                mViewModel.url = activity?.intent?.getStringExtra(ARG_URL).toString()
                title = activity?.intent?.getStringExtra(ARG_TITLE).toString()

                // The fixed-URL button is revealed only in activity mode with the flag off.
                // Otherwise its layout visibility stays as it was.
                if (!PrefsFlags.isFeatureEnabled()) {
                    mViewBind?.button?.visibility = View.VISIBLE
                }
            } else {
                val bundle = arguments
                if (bundle != null) {
                    mViewModel.url = bundle.get(ARG_URL).toString()
                    title = bundle.get(ARG_TITLE).toString()
                }
            }
            // Read in both branches. In activity mode with no arguments, navHosted stays false.
            val bundleArg = arguments
            navHosted = bundleArg?.getBoolean(ARG_NAV_HOSTED, false) ?: false
        }
        mViewBind?.tabLayout?.visibility = if (navHosted) View.GONE else View.VISIBLE
        // Concatenating onto "" turns a null title into the text "null" instead of failing.
        mViewBind?.tvHeadTitle?.text = "" + title
        mViewBind?.btnLogout?.visibility = View.GONE
        // The two -1 values are MATCH_PARENT, so the web view fills webContent.
        preAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(mViewBind?.webContent!!, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setPermissionInterceptor(PermissionAllowAll())
            .setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Only for finished URLs that contain the marker, the decoded script is passed
                    // to loadUrl and the logout button visibility is worked out again from
                    // cookies.
                    if (url != null && url.contains(StringDecoder.decode("", ""))) {
                        val jsCode = StringDecoder.decode("", "")
                        view?.loadUrl(jsCode)
                        YLog.i(TAG, StringDecoder.decode("", ""))
                        updateTipVisibility()
                    }
                }

                // Returning true cancels the navigation inside the WebView. The first, second and
                // last branches all return true and differ only in their log text.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val url = request?.url?.toString() ?: ""
                    // 只有第三组前缀交给默认处理，其余地址都被拦截
                    return when {
                        // Branches are tested in order, so a URL matching this first prefix is
                        // blocked here even if it would also match the third group.
                        url.startsWith(StringDecoder.decode("", "")) -> {
                            YLog.i(TAG, StringDecoder.decode("", "") + url)
                            true
                        }

                        url.startsWith(StringDecoder.decode("", "")) || url.startsWith(StringDecoder.decode("", "")) ||
                                url.startsWith(StringDecoder.decode("", "")) || url.startsWith(StringDecoder.decode("", "")) ||
                                url.startsWith(StringDecoder.decode("", "")) -> {
                            YLog.i(TAG, StringDecoder.decode("", "") + url)
                            true
                        }

                        url.startsWith(StringDecoder.decode("", "")) || url.startsWith(StringDecoder.decode("", "")) -> {
                            super.shouldOverrideUrlLoading(view, request)
                        }

                        else -> {
                            YLog.i(TAG, StringDecoder.decode("", "") + url)
                            true
                        }
                    }
                }
            })
            .createAgentWeb()
            .ready()

        // First load, using the URL set from the intent or from the arguments above.
        agentWeb = preAgentWeb?.go(mViewModel.url)

        if (!navHosted) {
            // Registered with this fragment as lifecycle owner, so the callback goes away with it.
            // Nav-hosted pages leave back handling to the navigation host.
            requireActivity().onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // The callback is enabled, so after releaseWeb a back press is consumed
                        // and does nothing at all.
                        if (agentWeb == null) {
                            return
                        }
                        // Steps back through the web history first, and finishes the activity only
                        // when no earlier page is left.
                        if (agentWeb!!.webCreator.webView.canGoBack()) {
                            agentWeb!!.webCreator.webView.goBack()
                        } else {
                            if (!navHosted) {
                                requireActivity().finish()
                            }
                        }
                    }
                }
            )
        }

        // One handler serves three views and tells them apart by comparing the clicked view with
        // each binding field.
        setOnclick(mViewBind?.imgBack, mViewBind?.button, mViewBind?.btnLogout) {
            when (it) {
                mViewBind?.imgBack -> {
                    if (!navHosted) {
                        requireActivity().finish()
                    } else {
                        // 容器 Host 模式下返回上一页
                        nav().navigateUp()
                    }
                    // The stats event is sent after finish or navigateUp is called, since neither
                    // returns early from this branch.
                    StatsReporter.trackEventWithParams(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                }

                mViewBind?.button -> {
                    // Loads a fixed URL in place of the current one, and mViewModel.url is updated
                    // to match.
                    mViewModel.url = StringDecoder.decode("", "")
                    agentWeb = preAgentWeb?.go(mViewModel.url)
                }

                mViewBind?.btnLogout -> {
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

        if (!navHosted) {
            // Placement 284 plays only in activity mode. onAdShown only clears adPending.
            // onSuccess and onError clear it first, which matters because showCheapTicketsDialog
            // returns early while adPending is true.
            AdEventReporter.showRewardVideoByPlace(mActivity, 284, object : AdEventReporter.AdEventListener {
                override fun onAdShown() {
                    setAdPending(false)
                }

                override fun onSuccess(config: EcpmBean, isSkip: Boolean) {
                    setAdPending(false)
                    showCheapTicketsDialog()
                }

                override fun onError(msg: String) {
                    setAdPending(false)
                    showCheapTicketsDialog()
                }

                override fun onAdClicked() {}

                override fun onAdLoaded(config: EcpmBean) {}
            })
        }
    }

    companion object {
        /**
         * The three argument keys are decoded when the companion is first used. newInstance and
         * initView read and write them through these same fields.
         */
        @JvmField
        val ARG_TITLE = StringDecoder.decode("", "")

        @JvmField
        val ARG_URL = StringDecoder.decode("", "")

        @JvmField
        val ARG_NAV_HOSTED = StringDecoder.decode("", "")

        /**
         * isX7 is stored as ARG_NAV_HOSTED, so passing true gives the nav-hosted mode with no
         * entry ad and no back callback.
         */
        fun newInstance(
            title: String,
            url: String,
            isX7: Boolean
        ): TrainXcBuyTicketsFragment {
            val fragment = TrainXcBuyTicketsFragment()
            val bundle = Bundle()
            bundle.putString(ARG_TITLE, title)
            bundle.putString(ARG_URL, url)
            bundle.putBoolean(ARG_NAV_HOSTED, isX7)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onPause() {
        // The web view is paused only in activity mode, while onResume always resumes it.
        if (!navHosted) {
            agentWeb?.webLifeCycle?.onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onDestroyView() {
        // The web view is released before the base class tears down the view.
        releaseWeb()
        super.onDestroyView()
    }

    override fun onDestroy() {
        try {
            // Clears the activity's action bar, and any exception from that is logged instead of
            // stopping onDestroy.
            mActivity.setSupportActionBar(null)
        } catch (e: Exception) {
            YLog.e(TAG, StringDecoder.decode("", ""), e)
        }
        super.onDestroy()
    }

    /**
     * Guards run in order: flag on, ad no longer pending, not yet shown, fragment attached. For
     * example, if onError shows the dialog, a later onSuccess stops at the cheapDialogShown check.
     */
    private fun showCheapTicketsDialog() {
        if (!PrefsFlags.isFeatureEnabled()) {
            YLog.i(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            return
        }

        if (adPending) {
            YLog.i(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            return
        }

        if (cheapDialogShown) {
            YLog.i(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            return
        }

        if (!isAdded || activity == null) {
            YLog.i(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            return
        }

        val trainInfo = createTrainInfo()

        cheapDialogShown = true

        // Placement 324 is asked for with no listener, before the dialog shows, and it is not
        // affected by whether the show below succeeds.
        AdEventReporter.showRewardVideoByPlace(mActivity, 324, null)

        try {
            cheapTicketsDialog.apply {
                setTrainInfo(trainInfo)
                // The listener is set on each show because the lazy dialog instance is shared.
                setListener(object : TrainInquiryCheapTicketsDialog.OnDialogActionListener {
                    override fun onConfirm() {
                        showClickResultDialog()
                        StatsReporter.trackEventWithParams(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
                    }

                    override fun onClose() {
                        StatsReporter.trackEventWithParams(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
                    }
                })
                // Shown through the activity's fragment manager with a decoded tag.
                showInternal(mActivity.supportFragmentManager, StringDecoder.decode("", ""))
            }

            StatsReporter.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
            )
        } catch (e: Exception) {
            YLog.e(TAG, StringDecoder.decode("", ""), e)
        }
    }

    /**
     * There is no once-guard here, so every confirm in the cheap-tickets dialog shows this dialog
     * again.
     */
    private fun showClickResultDialog() {
        if (!PrefsFlags.isFeatureEnabled()) {
            return
        }

        YLog.i(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))

        if (!isAdded || activity == null) {
            YLog.i(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            return
        }

        try {
            clickResultDialog.apply {
                // A new listener is attached on each show. It keeps the dialog only to log under
                // its TAG.
                setConfirmListener(DialogConfirmListener(this))
                showInternal(mActivity.supportFragmentManager, StringDecoder.decode("", ""))
            }

            // Placement 325 is asked for only after showInternal returns. If showing throws, the
            // catch skips the ad and the stats event.
            AdEventReporter.showRewardVideoByPlace(mActivity, 325, null)

            StatsReporter.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
            )
        } catch (e: Exception) {
            YLog.e(TAG, StringDecoder.decode("", ""), e)
        }
    }

    /**
     * Public setter used by the entry ad callbacks, and it is also callable from outside the
     * fragment.
     */
    fun setAdPending(pending: Boolean) {
        adPending = pending
    }

    /**
     * A nested class rather than an inner one, so it holds no reference to the fragment.
     */
    private class DialogConfirmListener(private val dialog: TrainInquiryCheapTicketsClickDialog) : TrainInquiryCheapTicketsClickDialog.ConfirmListener {
        override fun onConfirm() {
            YLog.i(dialog.TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            StatsReporter.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        }
    }

    /**
     * Every field is set from a fixed decoded string, not from the loaded page, so the dialog
     * always shows the same train.
     */
    fun createTrainInfo(): TrainInfo {
        val trainInfo = TrainInfo()
        trainInfo.trainno = StringDecoder.decode("", "")
        trainInfo.station = StringDecoder.decode("", "")
        trainInfo.endstation = StringDecoder.decode("", "")
        trainInfo.departuretime = StringDecoder.decode("", "")
        trainInfo.arrivaltime = StringDecoder.decode("", "")
        trainInfo.costtime = StringDecoder.decode("", "")
        trainInfo.numsw = StringDecoder.decode("", "")
        trainInfo.pricesw = StringDecoder.decode("", "")
        trainInfo.numyd = StringDecoder.decode("", "")
        trainInfo.priceyd = StringDecoder.decode("", "")
        trainInfo.numed = StringDecoder.decode("", "")
        trainInfo.priceed = StringDecoder.decode("", "")
        trainInfo.numyd = StringDecoder.decode("", "")
        trainInfo.priceyxyd = StringDecoder.decode("", "")
        return trainInfo
    }

    private fun clearWebCookies() {
        // The try covers only the synchronous setup. The body of the removeAllCookies callback
        // runs later, outside this try.
        try {
            YLog.i(TAG, StringDecoder.decode("", ""))
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)

            // removeAllCookies reports completion through this callback, and all later clearing
            // and the reload wait for it.
            cookieManager.removeAllCookies { success ->
                YLog.i(TAG, StringDecoder.decode("", "") + success)

                // Flushes once after the bulk removal and again after the per-domain overwrites
                // below, so both changes are written out.
                cookieManager.flush()

                // 同时清理WebView的缓存
                agentWeb?.webCreator?.webView?.let { webView ->
                    webView.clearCache(true) // 清理缓存
                    // Runs only if a web view still exists. After releaseWeb, agentWeb is null and
                    // this step is skipped.
                    webView.clearHistory() // 清理历史
                    webView.clearFormData() // 清理表单数据
                    webView.clearSslPreferences() // 清理SSL偏好设置
                }

                val domains = listOf(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                for (domain in domains) {
                    // The cookie length is logged before each overwrite, and a null cookie counts
                    // as 0.
                    val cookies = cookieManager.getCookie(domain)
                    YLog.i(TAG, StringDecoder.decode("", "") + domain + StringDecoder.decode("", "") + (cookies?.length ?: 0))
                    // Writes an empty cookie for each of the five listed domains on top of the
                    // bulk removal.
                    cookieManager.setCookie(domain, "")
                }
                cookieManager.flush()

                YLog.i(TAG, StringDecoder.decode("", ""))
                // runOnUiThread on a null activity is skipped, so a detached fragment neither
                // hides the button nor reloads.
                activity?.runOnUiThread {
                    mViewBind?.btnLogout?.visibility = View.GONE
                    // 清理加载状态并重新获取地址
                    mViewBind?.btnLogout?.postDelayed({
                        YLog.i(TAG, StringDecoder.decode("", ""))
                        val url = StringDecoder.decode("", "")
                        mViewModel.url = url
                        // Loads a fixed URL 500 ms later and stores the new agentWeb. If
                        // releaseWeb ran in that gap, preAgentWeb is null and agentWeb stays null.
                        preAgentWeb?.go(mViewModel.url).also { agentWeb = it }
                        YLog.i(TAG, StringDecoder.decode("", ""))
                    }, 500) // 延迟500ms
                }
            }
        } catch (e: Exception) {
            YLog.e(TAG, StringDecoder.decode("", ""), e)
        }
    }

    /**
     * Joins the non-empty cookies of three fixed domains and of the current page URL, then checks
     * the joined text for the two markers. For example, required present and exclude absent gives
     * VISIBLE, while both present gives GONE. Any exception hides the button.
     */
    private fun updateTipVisibility() {
        try {
            val cookieManager = CookieManager.getInstance()
            // 获取当前WebView的URL，动态获取当前页面的域名
            val currentUrl = agentWeb?.webCreator?.webView?.url ?: ""
            YLog.i(TAG, StringDecoder.decode("", "") + currentUrl)

            var cookiesString = ""
            val domains = listOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                currentUrl   // 当前页面域名
            )
            for (domain in domains) {
                // A null cookie is treated as empty and skipped, so only domains that have cookies
                // add to the joined text.
                val cookies = cookieManager.getCookie(domain) ?: ""
                if (cookies.isNotEmpty()) {
                    YLog.i(TAG, StringDecoder.decode("", "") + domain + StringDecoder.decode("", "") + cookies.length)
                    cookiesString += cookies
                }
            }
            YLog.i(TAG, StringDecoder.decode("", ""))
            YLog.i(TAG, StringDecoder.decode("", "") + cookiesString.length)
            val hasExcludeMarker = cookiesString.contains(StringDecoder.decode("", ""))
            val hasRequiredMarker = cookiesString.contains(StringDecoder.decode("", ""))
            YLog.i(TAG, StringDecoder.decode("", "") + hasExcludeMarker)
            YLog.i(TAG, StringDecoder.decode("", "") + hasRequiredMarker)
            // 只有第二个标记存在且第一个标记不存在时才显示登出按钮
            val shouldShowTip = hasRequiredMarker && !hasExcludeMarker
            YLog.i(TAG, StringDecoder.decode("", "") + shouldShowTip)
            YLog.i(TAG, StringDecoder.decode("", ""))

            activity?.runOnUiThread {
                if (shouldShowTip) {
                    YLog.i(TAG, StringDecoder.decode("", ""))
                    mViewBind?.btnLogout?.visibility = View.VISIBLE
                } else {
                    YLog.i(TAG, StringDecoder.decode("", ""))
                    mViewBind?.btnLogout?.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            YLog.e(TAG, StringDecoder.decode("", ""), e)
            activity?.runOnUiThread {
                mViewBind?.btnLogout?.visibility = View.GONE
            }
        }
    }

    /**
     * Order: pause the lifecycle, stop loading, clear history, remove the web view's children,
     * destroy the lifecycle, empty the container, then null both references. Nulling preAgentWeb
     * turns later event-bus loads, button clicks and delayed reloads into no-ops.
     */
    private fun releaseWeb() {
        try {
            agentWeb?.let { web ->
                web.webLifeCycle?.onPause()
                web.webCreator?.webView?.let { webView ->
                    webView.stopLoading()
                    webView.clearHistory()
                    webView.removeAllViews()
                }
                web.webLifeCycle?.onDestroy()
            }
            // 清空容器并释放引用
            mViewBind?.webContent?.removeAllViews()
            agentWeb = null
            preAgentWeb = null
            YLog.i(TAG, StringDecoder.decode("", ""))
        } catch (e: Exception) {
            YLog.e(TAG, StringDecoder.decode("", ""), e)
        }
    }

    /**
     * intercept returns true for every URL, permission array and action, and looks at none of its
     * arguments.
     */
    private class PermissionAllowAll : PermissionInterceptor {
        override fun intercept(
            url: String?,
            permissions: Array<String>?,
            action: String?
        ): Boolean {
            return true
        }
    }
}
