/*
 * Hosts a WebView route map, keeps a from/to station pair, and asks the page to plan a route once
 * both are set. Stations come from a picker activity fed by stationList. The page fills
 * stationList by calling back through JsBridge, and the result is parsed on the UI thread.
 * Separately, the view model's cityName is matched to a city record (cityBean), which drives a
 * weather fetch, the header weather views and a fresh page load. cityBean and the permission state
 * decide whether the refresh-location prompt shows, and the WebView is torn down in onDestroyView.
 */
package amva.vltn.traininquiry.ui.fragment

import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.hcgtlttx.data.CityManagerBean
import amva.vltn.hcgtlttx.data.SubwayStationBean
import app.video.tools.ui.dialog.PermissionDescriptionDialog
import amva.vltn.hcgtlttx.ui.widget.WeatherHelper
import client.mobile.core.utils.StoreLauncher
import weather.forecast.client.viewmodel.AddCityViewModel
import weather.forecast.client.viewmodel.WeatherViewModel
import amva.vltn.traininquiry.ui.activity.SubwayStationSelectActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.yoyo.common.utils.YLog
import com.peltenia.video.databinding.FragmentSubwayMapBinding
import util.text.codec.StringDecoder
import e.h.b.Permissions
import e.h.b.PermissionCallback
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import com.google.gson.reflect.TypeToken

/**
 * mViewModel is the WeatherViewModel that supplies cityName and currentWeatherData. mCityViewModel
 * is a separate AddCityViewModel, used here only to match a district name to a city record.
 */
class SubwayMapFragment : BaseFragment1<WeatherViewModel, FragmentSubwayMapBinding>() {
    private val TAG = SubwayMapFragment::class.java.simpleName
    private var permissionDialog: PermissionDescriptionDialog? = null
    /**
     * Stays null until a cityName lookup finds a match. While it is null, lazyLoadData requests
     * location or loads the page with its fallback destination, and updateEmptyState may show the
     * prompt.
     */
    private var cityBean: CityManagerBean? = null
    /**
     * Replaced as a whole by parseStationList, never edited in place. It starts empty, so a picker
     * opened before the page reports its stations gets an empty list.
     */
    var stationList: ArrayList<SubwayStationBean> = ArrayList()
        private set
    private val mCityViewModel: AddCityViewModel by viewModels()

    /**
     * The prompt shows only when no city is resolved and permission is also missing. If permission
     * is granted but the lookup failed, the prompt stays hidden.
     */
    private fun updateEmptyState() {
        if (cityBean == null && !hasLocationPermission()) {
            mViewBind?.tvRefreshLocation?.visibility = View.VISIBLE
        } else {
            mViewBind?.tvRefreshLocation?.visibility = View.GONE
        }
    }
    /**
     * Both decoded permissions must be granted for this to return true. It uses requireContext,
     * which throws if the fragment is not attached.
     */
    private fun hasLocationPermission(): Boolean {
        return Permissions.isGranted(
            requireContext(),
            arrayOf(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        )
    }

    /**
     * An empty string means the station is unset. tvSearch refuses to run until both are
     * non-empty.
     */
    var fromStation: String = ""
    var toStation: String = ""

    /**
     * Registered in a property initializer so registration happens before the fragment starts, as
     * the result API requires. An extra type of 0 (also the default when the extra is missing)
     * sets the origin, and any other value sets the destination. A non-OK result or an empty name
     * leaves both stations unchanged.
     */
    val stationPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        YLog.d(TAG, StringDecoder.decode("", "") + result)
        if (result.resultCode == Activity.RESULT_OK) {
            val name = result.data?.getStringExtra(StringDecoder.decode("", "")).orEmpty()
            if (TextUtils.isEmpty(name)) return@registerForActivityResult
            val type = result.data?.getIntExtra(StringDecoder.decode("", ""), 0) ?: 0
            if (type == 0) {
                fromStation = name
            } else {
                toStation = name
            }
            updateStationLabels()
        }
    }

    override
    fun initView(savedInstanceState: Bundle?) {
        YLog.i(TAG, StringDecoder.decode("", ""))
        // The title bar is hidden in tab mode, and isTab counts as true when no arguments were
        // given.
        mViewBind?.clBar?.visibility = if (isTab()) View.GONE else View.VISIBLE
        setupWebView()
    }

    /**
     * If permission is already held, location is requested at once. Otherwise the explanation
     * dialog stays up while the system request runs and is dismissed on either outcome. A denial
     * with doNotAskAgain calls StoreLauncher.openAppMarket. The location itself comes back later
     * through the cityName observer.
     */
    fun requestLocationPermission() {
        val activity = getActivity() ?: return
        if (!hasLocationPermission()) {
            permissionDialog = PermissionDescriptionDialog(
                activity,
                arrayListOf(1)
            )
            permissionDialog?.show()
            Permissions.with(activity)
                .permission(arrayOf(StringDecoder.decode("", ""), StringDecoder.decode("", "")))
                .request(object : PermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        permissionDialog?.dismiss()
                        mViewModel.requestLocation()
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        permissionDialog?.dismiss()
                        if (doNotAskAgain) {
                            StoreLauncher.openAppMarket(activity)
                        }
                    }
                })
        } else {
            mViewModel.requestLocation()
        }
    }

    /**
     * With a known city, weather is refetched by its stationId. Without one, a granted permission
     * triggers requestLocation, whose answer arrives through cityName. Otherwise the page loads
     * with no city.
     */
    override fun lazyLoadData() {
        YLog.i(TAG, StringDecoder.decode("", ""))
        if (cityBean != null) {
            mViewModel.fetchCurrentWeather(cityBean?.stationId.orEmpty(), null, null)
        } else {
            if (hasLocationPermission()) {
                mViewModel.requestLocation()
            } else {
                loadWeatherForCity()
            }
        }
    }

    override fun createObserver() {
        // Each cityName value is looked up on the IO dispatcher, then view work switches to Main.
        // A match sets cityBean, with bean.sort as stationId, then fetches weather and reloads the
        // page. No match shows a toast and keeps the earlier cityBean. updateEmptyState runs in
        // both cases.
        mViewModel.cityName.observe(this) { station ->
            mViewModel.viewModelScope.launch(Dispatchers.IO) {
                val bean = mCityViewModel.queryWeatherCity(city = "", province = "", district = station)
                YLog.i(TAG, StringDecoder.decode("", "") + bean)
                withContext(Dispatchers.Main) {
                    if (bean != null) {
                        cityBean = CityManagerBean().apply {
                            city = bean.cityCn
                            stationId = "${bean.sort}"
                        }
                        mViewBind?.tvLocation?.text = cityBean?.city

                        mViewModel.fetchCurrentWeather(cityBean?.stationId.orEmpty(), null, null)
                        loadWeatherForCity()
                    } else {
                        ToastUtils.showShort(StringDecoder.decode("", ""))
                    }
                    updateEmptyState()
                }
            }
            // Only the first weatherInfos entry and its first detail are used, and a missing level
            // returns without touching the views. For temperature, "23.7" becomes 23.7, then 23,
            // then "23", because toInt truncates. Non-numeric text falls back to the decoded
            // default. A null weatherIndex gets the icon for 0.
            mViewModel.currentWeatherData.observe(this) { weather ->
                weather ?: return@observe
                val info = weather.weatherInfos?.firstOrNull() ?: return@observe
                val item = info.details?.firstOrNull() ?: return@observe
                val temp = item.temperature?.toDoubleOrNull()?.toInt()?.toString() ?: StringDecoder.decode("", "")
                WeatherHelper.instance.getWeatherName(item.weatherIndex?.toInt())
                val windyess = item.windDirection
                val humidity = item.humidity
                val icon = WeatherHelper.instance.getWeatherIconRes(item.weatherIndex?.toInt() ?: 0)
                mViewBind?.ivWeatherIcon?.setImageResource(icon)
                mViewBind?.tvWeatherMoisture?.text = StringDecoder.decode("", "") + humidity
                mViewBind?.tvWeatherTemp?.text = temp + StringDecoder.decode("", "")
                mViewBind?.tvWeatherWind?.text = StringDecoder.decode("", "") + windyess
            }
        }
    }

    /**
     * JavaScript and DOM storage are enabled so the page can run and call back through the bridge.
     * The mixed-content setting is applied only from API 21, the level that added it.
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun setupWebView() {
        val web = mViewBind?.webView
        web?.settings?.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            allowContentAccess = true
            loadWithOverviewMode = true
            useWideViewPort = true
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
        }
        web?.webViewClient = WebClient()
        web?.addJavascriptInterface(JsBridge(this), StringDecoder.decode("", ""))
    }

    /**
     * Setting any WebViewClient keeps navigations inside this WebView instead of handing them to a
     * browser. The empty override adds no behaviour of its own.
     */
    class WebClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {}
    }

    /**
     * The fragment is held weakly so the bridge, which the WebView keeps, does not keep a
     * destroyed fragment alive. JavascriptInterface methods run off the main thread, so the
     * station callback moves to the UI thread before touching views. If the fragment is gone or
     * its activity is null, the data is dropped.
     */
    class JsBridge(fragment: SubwayMapFragment) {
        private val fragmentRef = WeakReference(fragment)
        @JavascriptInterface
        fun onRoutePlanned(data: String?) {
            fragmentRef.get()?.logInfo(data)
        }
        @JavascriptInterface
        fun onStationNamesReceived(data: String) {
            fragmentRef.get()?.run { activity?.runOnUiThread { parseStationList(data) } }
        }
    }

    private fun logInfo(data: String?) {
        YLog.i(TAG, StringDecoder.decode("", "") + data)
    }

    /**
     * Gson fills the list through a TypeToken, since the generic type is erased at runtime. The
     * bottom bar shows only for a non-empty list. On malformed JSON the exception is logged, and
     * the previous list and bar visibility are kept.
     */
    private fun parseStationList(data: String) {
        try {
            val type = object : TypeToken<ArrayList<SubwayStationBean>>() {}.type
            stationList = GsonUtils.fromJson(data, type)
            YLog.i(TAG, StringDecoder.decode("", "") + stationList)
            if (stationList.isNotEmpty()) {
                mViewBind?.llBottom?.visibility = View.VISIBLE
            } else {
                mViewBind?.llBottom?.visibility = View.GONE
            }
        } catch (e: Exception) {
            YLog.e(TAG, StringDecoder.decode("", "") + e.message)
        }
    }

    override fun initData() {
        bindClickListeners()
    }

    /**
     * One shared handler is bound to all seven views and picks its action by view identity.
     */
    private fun bindClickListeners() {
        mViewBind?.run {
            setOnclickNoRepeat(ivBack, ivSwitch, tvSearchStart, tvSearchEnd, tvClear,
                tvSearch, tvRefreshLocation) { view ->
                when (view) {
                    ivBack -> {
                        activity?.onBackPressed()
                    }
                    // The swap goes through tmp. Only the labels change; the page sees the new
                    // order at the next tvSearch.
                    ivSwitch -> {
                        val tmp = fromStation
                        fromStation = toStation
                        toStation = tmp
                        updateStationLabels()
                    }
                    // Clearing reloads the page with its defaults, which drops any route already
                    // shown.
                    tvClear -> {
                        fromStation = ""
                        toStation = ""
                        updateStationLabels()
                        loadWeatherForCity()
                    }
                    // Passes 0, so the launcher callback stores the pick as the origin.
                    tvSearchStart -> {
                        activity?.let {
                            SubwayStationSelectActivity.startActivityForResult(
                                it,
                                stationList,
                                0,
                                stationPickerLauncher
                            )
                        }
                    }
                    // Passes 1; any non-zero type is stored as the destination.
                    tvSearchEnd -> {
                        activity?.let {
                            SubwayStationSelectActivity.startActivityForResult(
                                it,
                                stationList,
                                1,
                                stationPickerLauncher
                            )
                        }
                    }
                    // Both names are escaped before being formatted into the script template, so a
                    // quote inside a name cannot close the JS string literal. No result callback
                    // is used.
                    tvSearch -> {
                        // 直接调用页面内的 JS 函数
                        if (TextUtils.isEmpty(fromStation) || TextUtils.isEmpty(toStation)) {
                            ToastUtils.showShort(StringDecoder.decode("", ""))
                            return@setOnclickNoRepeat
                        }
                        val js = String.format(
                            StringDecoder.decode("", ""),
                            escapeJsString(fromStation),
                            escapeJsString(toStation)
                        )
                        webView.evaluateJavascript(js, null)
                    }
                    // This acts only when permission is missing; with permission granted, the tap
                    // does nothing.
                    tvRefreshLocation -> {
                        if (!hasLocationPermission()) {
                            requestLocationPermission()
                        }
                    }
                }
            }
        }
    }

    /**
     * Both names are URL-encoded with the decoded charset name and formatted into the URL
     * template. UnsupportedEncodingException occurs only if that charset name is unsupported, and
     * then nothing is loaded.
     */
    private fun loadWeatherUrl(origin: String, destination: String) {
        try {
            val encodedFrom = URLEncoder.encode(origin, StringDecoder.decode("", ""))
            val encodedTo = URLEncoder.encode(destination, StringDecoder.decode("", ""))
            val url = String.format(
                StringDecoder.decode("", ""),
                encodedFrom,
                encodedTo
            )
            mViewBind?.webView?.loadUrl(url)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    /**
     * The origin is fixed decoded text. The destination is the city name with a decoded substring
     * removed, or a fallback when cityBean or its city is null.
     */
    private fun loadWeatherForCity() {
        val from = StringDecoder.decode("", "")
        val to = cityBean?.city?.replace(StringDecoder.decode("", ""), "") ?: StringDecoder.decode("", "")
        YLog.i(TAG, StringDecoder.decode("", "") + from + StringDecoder.decode("", "") + to)
        loadWeatherUrl(from, to)
    }

    private fun escapeJsString(value: String): String {
        val sb = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '"' -> sb.append("\\\"")
                '`' -> sb.append("\\u0060")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '<' -> sb.append("\\u003C")
                '\u2028' -> sb.append("\\u2028")
                '\u2029' -> sb.append("\\u2029")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    private fun updateStationLabels() {
        mViewBind?.tvSearchStart?.text = fromStation
        mViewBind?.tvSearchEnd?.text = toStation
    }

    /**
     * Permission can change outside the app, so the prompt is re-evaluated on every resume.
     */
    override fun onResume() {
        YLog.i(TAG, StringDecoder.decode("", ""))
        super.onResume()
        mViewBind?.webView?.onResume()
        updateEmptyState()
    }

    /**
     * In tab mode the WebView is not paused here, so it keeps running while the fragment is
     * paused.
     */
    override fun onPause() {
        YLog.i(TAG, StringDecoder.decode("", ""))
        if (!isTab()) {
            mViewBind?.webView?.onPause()
        }
        super.onPause()
    }

    /**
     * The WebView is released before super so the binding is still reachable.
     */
    override fun onDestroyView() {
        releaseWebView()
        super.onDestroyView()
    }

    /**
     * Loading stops, history and cache are cleared and the bridge is removed before destroy. Any
     * exception is logged, so view teardown still proceeds.
     */
    private fun releaseWebView() {
        try {
            mViewBind?.webView?.let { web ->
                web.stopLoading()
                web.clearHistory()
                web.clearCache(true)
                web.removeJavascriptInterface(StringDecoder.decode("", ""))
                web.onPause()
                web.destroy()
            }
            YLog.i(TAG, StringDecoder.decode("", ""))
        } catch (e: Exception) {
            YLog.e(TAG, StringDecoder.decode("", "") + e.message)
        }
    }

    private fun isTab() = isTabLazy

    /**
     * The argument is read once. Missing arguments or a missing key give true, so a fragment made
     * without newInstance acts as a tab.
     */
    private val isTabLazy by lazy {
        arguments?.getBoolean(StringDecoder.decode("", ""), true) ?: true
    }

    companion object {
        @JvmField
        val ARG_KEY: String = StringDecoder.decode("", "")
        /**
         * Stores isTab in the arguments so isTabLazy can read it after the fragment is recreated.
         */
        fun newInstance(isTab: Boolean): SubwayMapFragment {
            val fragment = SubwayMapFragment()
            val args = Bundle()
            args.putBoolean(StringDecoder.decode("", ""), isTab)
            fragment.arguments = args
            return fragment
        }
    }
}
