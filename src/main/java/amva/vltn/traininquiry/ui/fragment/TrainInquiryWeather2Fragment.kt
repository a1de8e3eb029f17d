/*
 * Shows a fifteen-day forecast for one city, with the first day's details in a header and all days
 * in a horizontal list. On each resume, until a forecast has arrived, loadInitialCity takes the
 * first city stored in recordViewModel and asks mViewModel for its forecast. With no stored city
 * it either sets a label or calls requestLocation, depending on whether a pair of permissions is
 * granted. Each name delivered by cityName is looked up through addCityViewModel off the main
 * thread, then saved as a CityManagerBean and used to fetch the forecast. The
 * fifteenDayWeatherData observer stores the result in forecast, fills the adapter and binds the
 * header, while refreshPermissionViews switches between the hint and the weather block.
 */
package amva.vltn.traininquiry.ui.fragment

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.hcgtlttx.data.CityManagerBean
import amva.vltn.hcgtlttx.data.FifteenDayWeatherBean
import amva.vltn.hcgtlttx.data.FifteenDayWeatherItem
import amva.vltn.traininquiry.ui.activity.TrainInquiryCityManagerActivity
import amva.vltn.hcgtlttx.ui.adapter.FifteemWeatherAdapter
import app.video.tools.ui.dialog.PermissionDescriptionDialog
import amva.vltn.hcgtlttx.ui.holder.FifteenWeatherHolder
import amva.vltn.hcgtlttx.ui.widget.WeatherHelper
import client.mobile.core.utils.StoreLauncher
import weather.forecast.client.viewmodel.AddCityViewModel
import weather.forecast.client.viewmodel.WeatherViewModel

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.tjxrrj.hcgtlttx.R
import com.yoyo.common.utils.YLog
import com.peltenia.ptphoto.viewmodel.state.TrainInquiryRecordViewModel
import com.peltenia.video.databinding.FragmentTrainInquiryWeather2Binding

import e.h.b.Permissions
import e.h.b.PermissionCallback
import util.text.codec.StringDecoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible

class TrainInquiryWeather2Fragment : BaseFragment1<WeatherViewModel, FragmentTrainInquiryWeather2Binding>() {

    /**
     * Defaults to true both when there are no arguments and when the key is absent, so a fragment
     * built without newInstance behaves as a tab and hides clBar in initData.
     */
    private val isTab: Boolean by lazy { arguments?.getBoolean(StringDecoder.decode("", ""), true) ?: true }

    private val addCityViewModel: AddCityViewModel by viewModels()

    private val recordViewModel: TrainInquiryRecordViewModel by viewModels()

    /**
     * Registered as a field initializer so it exists before the fragment starts, as result
     * registration requires. Only an OK result with a non-blank name extra reaches
     * mViewModel.setCityName; cancelled results and missing or blank names are logged and dropped.
     */
    var cityPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            YLog.d(TAG, StringDecoder.decode("", "") + it)
            if (it.resultCode == Activity.RESULT_OK) {
                val name = it.data?.getStringExtra(StringDecoder.decode("", ""))
                YLog.d(TAG, StringDecoder.decode("", "") + name)
                if (!name.isNullOrBlank()) {
                    mViewModel.setCityName(name)
                }
            }

        }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Held in a field so the permission callbacks, which run later, can dismiss the explanation
     * dialog shown in requestLocationPermission.
     */
    private var permissionDialog: PermissionDescriptionDialog? = null

    class WeatherItemClickListener : FifteemWeatherAdapter.OnItemClickListener {
        override fun onItemClick(position: Int, item: FifteenDayWeatherItem, holder: FifteenWeatherHolder) {
            // Item clicks are not handled on this page.
        }
    }

    /**
     * The city whose forecast is shown, or null until one is loaded from storage or resolved from
     * a name; refreshPermissionViews can show the hint only while this is null.
     */
    private var city: CityManagerBean? = null

    /**
     * Lazy, so it is built on first use; if the fragment has no context at that moment, it falls
     * back to the application context.
     */
    private val weatherListAdapter: FifteemWeatherAdapter by lazy {
        FifteemWeatherAdapter(context ?: AppApplication.getAppContext())
    }

    companion object {

        @JvmField
        val ARGUMENT_KEY: String = StringDecoder.decode("", "")

        /**
         * Stores isTab in the arguments bundle, which the lazy isTab property reads back on first
         * access.
         */
        fun newInstance(isTab: Boolean): TrainInquiryWeather2Fragment {
            return TrainInquiryWeather2Fragment().apply {
                arguments = Bundle().apply {
                    putBoolean(StringDecoder.decode("", ""), isTab)
                }
            }
        }
    }

    private fun initRecyclerView() {
        //设置布局管理器
        mViewBind?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            //设置adapter
            adapter = weatherListAdapter
            weatherListAdapter.setListener(WeatherItemClickListener())
        }
    }

    private fun initOnClickListeners() {
        mViewBind?.apply {
            // One handler serves all four views and branches on which one was clicked.
            setOnclickNoRepeat(ivBack, tvLocationCity, ivAddAddress, ivBackground) {
                when (it) {
                    ivBack -> {//返回
                        getActivity()?.finish()
                    }

                    // Both the city label and the add button open the city manager through
                    // cityPickerLauncher, so the chosen name comes back to the launcher callback.
                    tvLocationCity, ivAddAddress -> {
                        getActivity()?.let { a ->
                            TrainInquiryCityManagerActivity.start(a, cityPickerLauncher)
                        }
                    }

                    // A background tap asks for the permissions only when they are missing; once
                    // they are granted the tap does nothing.
                    ivBackground -> {
                        if (!Permissions.isGranted(
                                AppApplication.getAppContext(),
                                arrayOf(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            )
                        ) {
                            requestLocationPermission()
                        }
                    }
                }
            }
        }
    }

    /**
     * The hint shows and the weather block hides only when there is no city and the permissions
     * are not granted; a known city always shows the weather block, even without permission.
     */
    private fun refreshPermissionViews() {
        if (city == null && Permissions.isGranted(
                AppApplication.getAppContext(),
                arrayOf(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            ).not()
        ) {
            mViewBind?.tvPermissionHint?.visible()
            mViewBind?.clWeatherInfo?.invisible()
        }else{
            mViewBind?.tvPermissionHint?.gone()
            mViewBind?.clWeatherInfo?.visible()
        }
    }

    override fun initData() {
        val isTabMode = isTab
        // In tab mode the bar is hidden; otherwise it is shown.
        mViewBind?.clBar?.visibility = if (isTabMode) View.GONE else View.VISIBLE
    }

    override fun createObserver() {
        super.createObserver()
        val model = mViewModel
        model.run {
            //监听城市
            cityName.observe(this@TrainInquiryWeather2Fragment) {
                // The lookup runs on the IO dispatcher and every view change switches back to
                // Main. For example, a result with sort 12 becomes a bean whose stationId is "12",
                // which is saved, shown in the label and passed to fetchFifteenDayWeather.
                model.viewModelScope.launch(Dispatchers.IO) {
                    val queryWeatherCity = addCityViewModel.queryWeatherCity(
                        "",
                        "",
                        it
                    )
                    YLog.i(TAG, StringDecoder.decode("", "") + queryWeatherCity)
                    withContext(Dispatchers.Main) {
                        if (queryWeatherCity != null) {
                            val bean = CityManagerBean().also { a ->
                                a.city = queryWeatherCity.cityCn
                                a.stationId = queryWeatherCity.sort.toString()
                            }
                            city = bean
                            mViewBind?.tvLocationCity?.text = bean.city
                            recordViewModel.addCityManager(bean)
                            YLog.i(TAG, StringDecoder.decode("", "") + city)
                            model.fetchFifteenDayWeather(bean.stationId, null, null)
                        } else {
                            // A failed lookup only shows a toast; city keeps its previous value.
                            ToastUtils.showShort(StringDecoder.decode("", ""))
                        }
                        // Runs in both branches, so the hint matches whether a city exists after
                        // the lookup.
                        refreshPermissionViews()
                    }
                }
            }
            //监听十五日天气信息
            fifteenDayWeatherData.observe(this@TrainInquiryWeather2Fragment) {
                // Storing the forecast stops onResume from loading the initial city again.
                forecast = it
                val weatherInfos = forecast?.weatherInfos
                val fifteenDays = weatherInfos?.getOrNull(0)
                val details = fifteenDays?.details
                mViewBind?.recyclerView?.apply {
                    visibility = if (!details.isNullOrEmpty()) {
                        // The seeds bound the range: the minimum never exceeds 30 and the maximum
                        // is never below -30. For example, minimums 5 and -2 with maximums 12 and
                        // 20 give -2 to 20, while days that all lie between 32 and 35 give 30 to
                        // 35.
                        var minTempOfAll = 30
                        var maxTempOfAll = -30
                        details.forEach {
                            // A null or unconvertible temperature counts as 0, so it can pull the
                            // range toward zero.
                            val min = try {
                                it.minTemperature?.toInt() ?: 0
                            } catch (e: Exception) {
                                e.printStackTrace()
                                0
                            }
                            val max = try {
                                it.maxTemperature?.toInt() ?: 0
                            } catch (e: Exception) {
                                e.printStackTrace()
                                0
                            }
                            minTempOfAll = minOf(min, minTempOfAll)
                            maxTempOfAll = maxOf(max, maxTempOfAll)
                        }
                        weatherListAdapter.setTemperatureRange(minTempOfAll, maxTempOfAll)
                        weatherListAdapter.setItems(details)
                        // The first day of the list supplies the header.
                        bindCurrentWeather(details[0])
                        mViewBind?.tvWeather15title?.visible()
                        View.VISIBLE
                    } else {
                        // An empty or missing detail list hides the list and its title but leaves
                        // the header as it was last bound.
                        mViewBind?.tvWeather15title?.gone()
                        View.GONE
                    }
                }
            }
        }
    }

    private var forecast: FifteenDayWeatherBean? = null

    /**
     * Uses only the morning fields for temperature, condition and wind. A null temperature falls
     * back to a fixed text; a null weather index passes null to getWeatherName for the label and 0
     * to getWeatherIconRes for the icon.
     */
    private fun bindCurrentWeather(weatherItem: FifteenDayWeatherItem) {
        val temp = weatherItem.temperatureAm?.let { it.toInt().toString() }
            ?: StringDecoder.decode("", "")
        val weatherStr =
            WeatherHelper.instance.getWeatherName(weatherItem.weatherIndexAm?.toInt())
        val wd = weatherItem.windDirectionAm
        val humidity = weatherItem.humidity
        val weatherRes = WeatherHelper.instance
            .getWeatherIconRes(weatherItem.weatherIndexAm?.toInt() ?: 0)
        val uvi = weatherItem.uvi
        mViewBind?.run {
            ivWeather?.setImageResource(weatherRes)
            tvWeather?.text = weatherStr.toString()
            tvMoisture?.text =
                StringDecoder.decode("", "") + humidity.toString()
            tvTemp?.text = temp + StringDecoder.decode("", "")
            tvWind?.text = StringDecoder.decode("", "") + wd
            tvUv?.text = uvi.toString()
            // The background is the sunny image only when the condition name equals one fixed
            // text; every other condition gets the cloudy image.
            val drawable = when {
                weatherStr == StringDecoder.decode("", "") -> {
                    R.drawable.ic_inquiry_ticket_weather_sun_bg2
                }

                else -> {
                    R.drawable.ic_inquiry_ticket_weather_cloudy_bg2
                }
            }
            ivBackground?.setImageResource(drawable)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
        initOnClickListeners()
    }

    override fun lazyLoadData() {
        // Sets the date label to a fixed prefix followed by the current date as reformatted by
        // DateUtils2.
        val dateTextView = mViewBind?.tvDate
        dateTextView?.apply {
            val formatNow = DateUtils2.formatNow()
            val reformatDate =
                DateUtils2.reformatDate(
                    formatNow,
                    StringDecoder.decode("", "")
                )
            text = StringDecoder.decode("", "") + reformatDate
        }
    }

    override fun onResume() {
        super.onResume()
        // Once a forecast has arrived it is kept, so returning to the page does not fetch again;
        // until then each resume retries.
        if (forecast == null) {
            loadInitialCity()
        }
    }

    //加载城市
    private fun loadInitialCity() {
        // The first saved city, or null when none is saved or getCityManagers returns null.
        city = recordViewModel.getCityManagers()?.firstOrNull()
        refreshPermissionViews()
        // The local copy lets the compiler smart-cast the mutable field to non-null.
        val city = city
        if (city != null) {
            mViewBind?.tvLocationCity?.text = city.city
            mViewModel.fetchFifteenDayWeather(city.stationId, null,null)
        } else {
            // With no city, a missing permission only sets the label text; with permission
            // granted, requestLocation is called instead.
            if (Permissions.isGranted(
                    AppApplication.getAppContext(),
                    arrayOf(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                ).not()
            ) {
                mViewBind?.tvLocationCity?.text =
                    StringDecoder.decode("", "")
            } else {
                mViewModel.requestLocation()
            }

        }
    }

    /**
     * 请求位置权限
     */
    fun requestLocationPermission() {
        // Nothing happens when the fragment has no activity. The explanation dialog is shown
        // before the system request and dismissed in both callbacks.
        getActivity()?.let {
            if (!Permissions.isGranted(it, arrayOf(StringDecoder.decode("", ""), StringDecoder.decode("", "")))) {
                val permissionDialog = PermissionDescriptionDialog(
                    it,
                    arrayListOf(1),
                )
                this.permissionDialog = permissionDialog
                permissionDialog.show()
                Permissions.with(it)
                    .permission(arrayOf(StringDecoder.decode("", ""), StringDecoder.decode("", "")))
                    .request(object : PermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            this@TrainInquiryWeather2Fragment.permissionDialog?.dismiss()
                            // Calls requestLocation even when allGranted is false.
                            mViewModel.requestLocation()
                        }

                        override fun onDenied(permissions: MutableList<String>, neverAskAgain: Boolean) {
                            this@TrainInquiryWeather2Fragment.permissionDialog?.dismiss()
                            // Only a permanent denial leads to StoreLauncher.openAppMarket; an
                            // ordinary denial just closes the dialog.
                            if (neverAskAgain) {
                                StoreLauncher.openAppMarket(it)
                            }
                        }
                    })
            } else {
                // The permissions are already granted, so the dialog is skipped and
                // requestLocation is called directly.
                mViewModel.requestLocation()
            }
        }
    }


    /**
     * Log tag for every YLog call in this class.
     */
    var TAG = TrainInquiryWeather2Fragment::class.java.simpleName
}
