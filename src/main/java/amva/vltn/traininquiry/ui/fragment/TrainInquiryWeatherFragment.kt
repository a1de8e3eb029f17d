/*
 * Shows fifteen-day weather for one city: every day of the first forecast entry fills a horizontal
 * list, and its first day fills a set of single views. The city comes from the first saved city
 * record, from each name emitted by the view model's cityName, or from a name returned by the
 * city-manager screen and passed to setCityName. A name is resolved off the main thread into a
 * CityManagerBean, which is saved and whose station id drives the fifteen-day fetch; the result
 * arrives through the observed fifteenDayWeatherData. onResume repeats the load only while no
 * weather value is held, and the permission views are toggled after each city lookup.
 */
package amva.vltn.traininquiry.ui.fragment

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.hcgtlttx.data.CityManagerBean
import amva.vltn.hcgtlttx.data.FifteenDayWeatherBean
import amva.vltn.hcgtlttx.data.FifteenDayWeatherItem
import amva.vltn.traininquiry.ui.activity.TrainInquiryCityManagerActivity
import amva.vltn.hcgtlttx.ui.adapter.TrainInquiryWeatherListAdapter
import app.video.tools.ui.dialog.PermissionDescriptionDialog
import amva.vltn.hcgtlttx.ui.widget.WeatherHelper
import client.mobile.core.utils.StoreLauncher
import weather.forecast.client.viewmodel.AddCityViewModel
import weather.forecast.client.viewmodel.WeatherViewModel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.tjxrrj.hcgtlttx.R
import com.yoyo.common.utils.YLog
import com.peltenia.ptphoto.viewmodel.state.TrainInquiryRecordViewModel
import com.peltenia.video.databinding.FragmentTrainInquiryWeatherBinding

import e.h.b.Permissions
import e.h.b.PermissionCallback
import util.text.codec.StringDecoder as a_2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible

class TrainInquiryWeatherFragment : BaseFragment1<WeatherViewModel, FragmentTrainInquiryWeatherBinding>() {

    companion object {
        /**
         * Bundle key that newInstance writes and isTab reads back, so both sides must use this
         * same constant.
         */
        @JvmField
        val ARG_KEY: String = a_2.a("", "")
        fun newInstance(isTab: Boolean): TrainInquiryWeatherFragment {
            return TrainInquiryWeatherFragment().apply {
                arguments = Bundle().apply { putBoolean(ARG_KEY, isTab) }
            }
        }
    }
    /**
     * Last forecast value received; while it stays null, every onResume runs loadCityAndWeather
     * again.
     */
    private var weatherBean: FifteenDayWeatherBean? = null
    /**
     * Current city; if it is null and the permissions are not granted, updatePermissionView shows
     * P instead of v.
     */
    private var cityBean: CityManagerBean? = null
    private var permissionDialog: PermissionDescriptionDialog? = null
    private val cityViewModel: AddCityViewModel by viewModels()
    private val recordViewModel: TrainInquiryRecordViewModel by viewModels()
    /**
     * Built on first use; falls back to the application context if the fragment has no context at
     * that moment.
     */
    private val weatherListAdapter: TrainInquiryWeatherListAdapter by lazy {
        TrainInquiryWeatherListAdapter(context ?: AppApplication.appContext())
    }
    var tagName: String = TrainInquiryWeatherFragment::class.java.simpleName
    /**
     * Defaults to true when there are no arguments or the key is missing, so r is then hidden.
     */
    private val isTab: Boolean by lazy { arguments?.getBoolean(ARG_KEY, true) ?: true }

    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
        initClickListeners()
    }

    override fun lazyLoadData() {
        // J shows a fixed prefix followed by today's date, formatted now and then reformatted to a
        // target pattern.
        mViewBind?.J?.text = a_2.a("", "") + DateUtils2.reformatDate(
            dateStr = DateUtils2.formatNow(), targetPattern = a_2.a("", "")
        )
    }
    override fun initData() {
        mViewBind?.r?.visibility = when { !isTab -> View.VISIBLE; else -> View.GONE }
    }
    override fun createObserver() {
        super.createObserver()
        mViewModel.also { viewModel ->
            // 监听城市名称
            viewModel.cityName.observe(this) { cityName ->
                loadWeatherCity(viewModel, cityName)
            }

            // 监听15日天气数据
            viewModel.fifteenDayWeatherData.observe(this) { value ->
                weatherBean = value
                // Only the first weatherInfos entry is used; getOrNull yields null instead of
                // throwing when the list is empty.
                val weatherInfo = value?.weatherInfos?.getOrNull(0)
                val weatherItems = weatherInfo?.details
                mViewBind?.I?.apply {
                    visibility = if (!weatherItems.isNullOrEmpty()) {
                        weatherListAdapter.setData(weatherItems.toMutableList())
                        bindWeatherItem(weatherItems[0])
                        View.VISIBLE
                    } else View.GONE
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Once a non-null forecast has arrived, returning to this screen does not fetch again.
        if (weatherBean == null) loadCityAndWeather()
    }

    /** 按城市名查询城市并加载天气 */
    private fun loadWeatherCity(viewModel: WeatherViewModel, cityName: String) {
        // The city query runs on the IO dispatcher in the view model's scope, and all view and
        // state updates switch back to Main.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val weatherCity = cityViewModel.queryWeatherCity("", "", cityName)
            YLog.i(tagName, a_2.a("", "") + weatherCity)
            withContext(Dispatchers.Main) {
                // When no city matches the name, a toast is shown and cityBean keeps its previous
                // value; the permission views are refreshed in both cases.
                if (weatherCity != null) {
                    val bean = CityManagerBean().apply {
                        city = weatherCity.cityCn
                        // The city's sort value, as a string, becomes the station id that
                        // fetchFifteenDayWeather takes as its first argument.
                        stationId = weatherCity.sort.toString()
                    }
                    cityBean = bean
                    mViewBind?.K?.text = bean.city
                    recordViewModel.addCityManager(bean)
                    YLog.i(tagName, a_2.a("", "") + cityBean)
                    viewModel.fetchFifteenDayWeather(bean.stationId, null, null)
                } else ToastUtils.showShort(a_2.a("", ""))
                updatePermissionView()
            }
        }
    }

    private fun initClickListeners() {
        mViewBind?.apply {
            // One handler serves four views: y finishes the activity, and K and x both open the
            // city manager through launcher, so its result reaches handleActivityResult.
            setOnclickNoRepeat(y, K, x, z) { view ->
                when (view) {
                    y -> activity?.finish()
                    K, x ->
                        activity?.let { TrainInquiryCityManagerActivity.start(it, launcher) }
                    // The request is made only when the permissions are not yet granted; once they
                    // are granted, a click on z does nothing.
                    z -> if (!Permissions.isGranted(AppApplication.appContext(), arrayOf(a_2.a("", ""), a_2.a("", "")))) requestLocationPermission()
                }
            }
        }
    }

    /**
     * 处理Activity返回
     */
    private fun handleActivityResult(result: ActivityResult) {
        YLog.d(tagName, a_2.a("", "") + result)
        // Only RESULT_OK is handled, and a missing or blank name is ignored, so cancelling leaves
        // the current city unchanged.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val cityName = result.data?.getStringExtra(a_2.a("", "")).also {
                    YLog.d(tagName, a_2.a("", "") + it)
                }
                if (!cityName.isNullOrBlank()) {
                    mViewModel.setCityName(cityName)
                }
            }
        }
    }

    /** 适配器点击回调实现 */
    private class ItemClickHandler : TrainInquiryWeatherListAdapter.OnWeatherClickListener {
        override fun onWeatherItemClick(position: Int, weather: FifteenDayWeatherItem, holder: TrainInquiryWeatherListAdapter.Holder) {
            // 点击天气项无操作
        }
    }
    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * created, as the Activity Result API requires.
     */
    var launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleActivityResult(it) }
    /** 加载城市+天气 */
    private fun loadCityAndWeather() {
        // The first saved city record is used; with no records, cityBean becomes null.
        cityBean = recordViewModel.getCityManagers()?.firstOrNull()
        updatePermissionView()
        // Three cases: no city with permissions granted requests a location, a saved city fetches
        // by its station id, and no city without permission puts fixed text on K.
        if (cityBean == null && Permissions.isGranted(AppApplication.appContext(), arrayOf(a_2.a("", ""), a_2.a("", "")))) {
            mViewModel.requestLocation()
        } else if (cityBean != null){
            mViewBind?.K?.text = cityBean?.city
            mViewModel.fetchFifteenDayWeather(cityBean?.stationId.orEmpty(), null, null)
        } else {
            mViewBind?.K?.text = a_2.a("", "")
        }
    }
    /** 绑定天气数据到UI */
    private fun bindWeatherItem(weatherItem: FifteenDayWeatherItem) {
        // The morning temperature is converted to an integer before display; a fixed string is
        // used when it is absent.
        val temp = weatherItem.temperatureAm?.toInt()?.toString() ?: a_2.a("", "")
        val climateName = WeatherHelper.instance.getWeatherName(weatherItem.weatherIndexAm?.toInt())
        val windInfo = weatherItem.windDirectionAm
        val humidity = weatherItem.humidity
        // A missing weather index is passed as 0 to the icon lookup, while the name lookup
        // receives null.
        val iconResId = WeatherHelper.instance.getWeatherIconRes(weatherItem.weatherIndexAm?.toInt() ?: 0)
        val ultravioletIntensity = weatherItem.uvi

        mViewBind?.G?.setImageResource(iconResId)
        mViewBind?.Y?.text = climateName.toString()
        mViewBind?.M?.text = a_2.a("", "") + humidity
        mViewBind?.Q?.text = temp + a_2.a("", "")
        mViewBind?.Z?.text = a_2.a("", "") + windInfo
        mViewBind?.V?.text = ultravioletIntensity.toString()

        // Only a name equal to one fixed string selects the sun background; any other value,
        // including a null name, gets the cloudy one.
        mViewBind?.z?.setImageResource(
            if (climateName == a_2.a("", "")) R.drawable.ic_inquiry_ticket_weather_sun_bg
            else R.drawable.ic_inquiry_ticket_weather_cloudy_bg
        )
    }
    /** 请求定位权限 */
    private fun requestLocationPermission() {
        activity?.let { act ->
            if (!Permissions.isGranted(act, arrayOf(a_2.a("", ""), a_2.a("", "")))) {
                // The description dialog is shown while the permission request runs and is
                // dismissed in both the granted and the denied callback.
                permissionDialog = PermissionDescriptionDialog(act, arrayListOf(1))
                permissionDialog?.show()
                Permissions.with(act).permission(arrayOf(a_2.a("", ""), a_2.a("", ""))).request(object : PermissionCallback {
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        permissionDialog?.dismiss()
                        mViewModel.requestLocation()
                    }
                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        permissionDialog?.dismiss()
                        // When the user chose not to be asked again, StoreLauncher.openAppMarket
                        // is called, since the request cannot be shown anymore.
                        if (doNotAskAgain) StoreLauncher.openAppMarket(act)
                    }
                })
            } else mViewModel.requestLocation()
        }
    }
    /** 初始化RecyclerView */
    private fun initRecyclerView() {
        mViewBind?.I?.apply {
            // Horizontal and not reversed, so the first forecast day is at the start.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = weatherListAdapter
            weatherListAdapter.setListener(ItemClickHandler())
        }
    }
    private fun updatePermissionView() {
        // P is shown only when there is no city and the permissions are missing; v is made
        // invisible, which keeps its space, while P is fully gone otherwise.
        if (cityBean == null && !Permissions.isGranted(AppApplication.appContext(), arrayOf(a_2.a("", ""), a_2.a("", "")))) {
            mViewBind?.P?.visible()
            mViewBind?.v?.invisible()
        } else {
            mViewBind?.P?.gone()
            mViewBind?.v?.visible()
        }
    }
}
