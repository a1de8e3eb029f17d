package amva.vltn.traininquiry.ui.fragment

import mobile.client.main.app.AppApplication
import mobile.client.main.app.eventViewModel
import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.hcgtlttx.data.CityManagerBean
import amva.vltn.hcgtlttx.data.InquiryRecordBean
import amva.vltn.traininquiry.ui.activity.ComplaintActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryCityManagerActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryGuideHomeActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryLocationActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryNewUserGuide20Activity
import amva.vltn.traininquiry.ui.activity.TrainInquiryWebActivity
import amva.vltn.hcgtlttx.ui.adapter.TrainInquiryRecordAdapter
import amva.vltn.hcgtlttx.ui.widget.HomeBannerCard
import amva.vltn.hcgtlttx.ui.widget.HomeGuideFunctionCard
import amva.vltn.hcgtlttx.ui.widget.HomeHotLineCard
import amva.vltn.hcgtlttx.ui.widget.HomeQuestionCard
import amva.vltn.hcgtlttx.ui.widget.HomeWeatherCard
import client.mobile.core.utils.StatsReporter
import client.mobile.core.utils.ChannelUtils
import client.mobile.core.utils.DialogLauncher
import client.mobile.core.utils.PrefsFlags
import weather.forecast.client.viewmodel.AddCityViewModel
import weather.forecast.client.viewmodel.WeatherViewModel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.arrayMapOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.TimeUtils
import com.tjxrrj.hcgtlttx.R
import com.yoyo.common.utils.YLog
import com.peltenia.ptphoto.ui.widget.dialog.SelectDateDialog
import com.peltenia.ptphoto.viewmodel.state.TrainInquiryRecordViewModel
import com.peltenia.video.databinding.FragmentTrainInquiryHome6Binding

import util.text.codec.StringDecoder

import java.text.SimpleDateFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

/**
 * Train inquiry home page: station and date selection, search history, weather and banner cards.
 */
class TrainInquiryHome6Fragment : BaseHomeFragment<BaseViewModel, FragmentTrainInquiryHome6Binding>() {

    private val recordViewModel by viewModels<TrainInquiryRecordViewModel>()
    private val recordAdapter: TrainInquiryRecordAdapter by lazy {
        TrainInquiryRecordAdapter(context ?: AppApplication.appContext())
    }

    private var startStationView: View? = null
    private var endStationView: View? = null
    private var bannerView: View? = null
    private var weatherCard: HomeWeatherCard? = null
    private var hotLineCard: HomeHotLineCard? = null
    private var questionCard: HomeQuestionCard? = null
    private var guideFunctionCard: HomeGuideFunctionCard? = null
    private var bannerCard: HomeBannerCard? = null
    private var xcButtonView: View? = null
    private var feedbackView: View? = null

    private var selectedDate: String? = ""

    private val selectDateDialog by lazy {
        SelectDateDialog()
    }

    private val weatherViewModel by viewModels<WeatherViewModel>()
    private val addCityViewModel by viewModels<AddCityViewModel>()
    private var cityBean: CityManagerBean? = null

    // ActivityResultLauncher for station selection
    private val stationLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        YLog.d(getLogTag(), StringDecoder.decode("", "") + result)
        if (result.resultCode == Activity.RESULT_OK) {
            val station = result.data?.getStringExtra(StringDecoder.decode("", ""))
            val type = result.data?.getIntExtra(StringDecoder.decode("", ""), 1)
            YLog.d(getLogTag(), StringDecoder.decode("", "") + station)
            if (!station.isNullOrBlank()) {
                if (type == 1) {
                    DialogLauncher.saveCode(station)
                } else {
                    DialogLauncher.saveText(station)
                }
                // Update UI
                refreshStationNames()
            }
        }
    }

    // ActivityResultLauncher for weather city selection
    private val weatherCityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        YLog.d(getLogTag(), StringDecoder.decode("", "") + result)
        if (result.resultCode == Activity.RESULT_OK) {
            val city = result.data?.getStringExtra(StringDecoder.decode("", ""))
            YLog.d(getLogTag(), StringDecoder.decode("", "") + city)
            if (!city.isNullOrBlank()) {
                weatherViewModel.setCityName(city)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        YLog.i(getLogTag(), StringDecoder.decode("", ""))

        // Initialize views
        startStationView = mViewBind?.root?.findViewById(R.id.view_start_station)
        endStationView = mViewBind?.root?.findViewById(R.id.view_end_station)
        bannerView = mViewBind?.root?.findViewById(R.id.iv_home_banner)
        weatherCard = mViewBind?.root?.findViewById(R.id.home_weather_card)
        hotLineCard = mViewBind?.root?.findViewById(R.id.home_hot_line_card)
        questionCard = mViewBind?.root?.findViewById(R.id.home_question_card)
        guideFunctionCard = mViewBind?.root?.findViewById(R.id.home_guide_function_card)
        bannerCard = mViewBind?.root?.findViewById(R.id.home_banner_card)
        xcButtonView = mViewBind?.root?.findViewById(R.id.button_xc)
        feedbackView = mViewBind?.root?.findViewById(R.id.iv_home_feedback)

        xcButtonView?.visibility = if (ChannelUtils.isXcButtonEnabled()) View.VISIBLE else View.GONE

        // Set initial station values
        refreshStationNames()

        // Setup record list
        initRecordList()

        // Setup click handlers
        initOnClickListeners()

        // Analytics tracking
        StatsReporter.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )
    }

    private fun initOnClickListeners() {
        mViewBind?.let { bind ->
            bind.run {
                setOnclickNoRepeat(
                    ivSwitch,
                    tvSearchStart,
                    tvSearchEnd,
                    tvClear,
                    tvSearch,
                    llSelectDate,
                    ivHomeBanner
                ) {
                    when {
                        it == ivSwitch -> {
                            // Switch station names
                            val tempStart = DialogLauncher.getSavedCode()
                            DialogLauncher.saveCode(DialogLauncher.getSavedText())
                            DialogLauncher.saveText(tempStart)
                            refreshSwappedStations()
                        }

                        it == tvClear -> {
                            // Clear search history
                            recordViewModel.clearRecords()
                            refreshRecordList()
                        }

                        it == tvSearchStart -> {
                            activity?.run {
                                TrainInquiryLocationActivity.start(this, 1, getStationLauncher())
                            }
                            StatsReporter.trackEventWithParams(
                                StringDecoder.decode("", ""),
                                arrayMapOf(
                                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                                )
                            )
                        }

                        it == tvSearchEnd -> {
                            activity?.run {
                                TrainInquiryLocationActivity.start(this, 2, getStationLauncher())
                            }
                            StatsReporter.trackEventWithParams(
                                StringDecoder.decode("", ""),
                                arrayMapOf(
                                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                                )
                            )
                        }

                        it == tvSearch -> {
                            // Query with the selected stations and date
                            onTipGuideClosed()
                            StatsReporter.trackEventWithParams(
                                StringDecoder.decode("", ""),
                                arrayMapOf(
                                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                                )
                            )
                        }

                        it == llSelectDate -> {
                            // Select date
                            activity?.run {
                                val dialog = getSelectDateDialog()
                                getSelectedDate()?.let { date ->
                                    dialog.setSelectedDateFromString(date)
                                }
                                dialog.setDateSelectListener(object :
                                    SelectDateDialog.OnDateSelectListener {
                                    override fun onDateSelected(date: String) {
                                        setSelectedDate(date)
                                    }

                                    override fun onCancel() {}
                                })
                                    .showInternal(this.supportFragmentManager, StringDecoder.decode("", ""))
                            }
                            StatsReporter.trackEventWithParams(
                                StringDecoder.decode("", ""),
                                arrayMapOf(
                                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                                )
                            )
                        }

                        it == ivHomeBanner -> {
                            activity?.run {
                                DialogLauncher.showDialog(this)
                            }
                        }


                    }
                }
            }
        }

        startStationView?.clickNoRepeat {
            activity?.run {
                TrainInquiryLocationActivity.start(this, 1, getStationLauncher())
            }
            StatsReporter.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        }
        endStationView?.clickNoRepeat {
            activity?.run {
                TrainInquiryLocationActivity.start(this, 2, getStationLauncher())
            }
            StatsReporter.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        }
        bannerView?.clickNoRepeat {
            activity?.run {
                DialogLauncher.showDialog(this)
            }
        }
        weatherCard?.clickNoRepeat {
            activity?.run {
                TrainInquiryCityManagerActivity.start(this, getWeatherCityLauncher())
            }
        }

        hotLineCard?.onItemClickListener = object : HomeHotLineCard.OnItemClickListener {
            override fun onItemClick(startCity: String, endCity: String) {
                activity?.run {
                    val date = DateUtils2.getTomorrowDate()
                    DialogLauncher.showDialog(this, startCity, endCity, date)
                }
                recordViewModel.addInquiryRecord(startCity, endCity)
            }

        }
        xcButtonView?.clickNoRepeat {
            TrainInquiryWebActivity.start(
                AppApplication.appContext(),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }
        feedbackView?.clickNoRepeat {
            if (activity != null) {
                val intent = Intent(
                    requireContext(),
                    ComplaintActivity::class.java
                )
                intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                startActivity(intent)
            }
        }
    }

    private fun initRecordList() {
        mViewBind?.rvSearchHistory?.run {
            layoutManager = createLayoutManager(this)
            adapter = recordAdapter
            recordAdapter.setListener(object : TrainInquiryRecordAdapter.OnRecordClickListener {
                override fun onItemClick(
                    position: Int,
                    bean: InquiryRecordBean,
                    holder: TrainInquiryRecordAdapter.RecordHolder
                ) {
                    val startCity = bean.startCity
                    val endCity = bean.endCity
                    activity?.run {
                        DialogLauncher.showDialog(this, startCity, endCity, getSelectedDate())
                    }
                    recordViewModel.addInquiryRecord(startCity, endCity)
                }
            })
        }
    }

    private fun createLayoutManager(
        recyclerView: RecyclerView
    ): LinearLayoutManager {
        return if (ChannelUtils.isReverseLayout()) {
            LinearLayoutManager(
                recyclerView.context,
                RecyclerView.HORIZONTAL,
                true
            )
        } else {
            LinearLayoutManager(
                recyclerView.context,
                RecyclerView.HORIZONTAL,
                false
            )
        }
    }

    override fun initData() {
        mViewBind?.llSearch?.visibleOrGone(true)
        mViewBind?.ivHomeBanner?.visibleOrGone(false)
        setSelectedDate(DateUtils2.formatNow())
        // Fetch current weather data
        if (cityBean == null) {
            weatherViewModel.setCityName(StringDecoder.decode("", ""))
        }
        // Bind banner card to the fragment lifecycle
        bannerCard?.setupWithLifecycle(lifecycle)
    }

    override fun getGuideAnchorView(): View? {
        return mViewBind?.llSearch
    }

    override fun lazyLoadData() {
        YLog.i(getLogTag(), StringDecoder.decode("", ""))
    }

    override fun createObserver() {
        eventViewModel.run {
            textOne.observeInFragment(this@TrainInquiryHome6Fragment) { date ->
                setSelectedDate(date)
            }
            textTwo.observeInFragment(this@TrainInquiryHome6Fragment) { station ->
                DialogLauncher.saveCode(station)
                refreshStationNames()
            }
            textThree.observeInFragment(this@TrainInquiryHome6Fragment) { station ->
                DialogLauncher.saveText(station)
                refreshStationNames()
            }
        }

        // Weather observers
        weatherViewModel.run {
            cityName.observe(this@TrainInquiryHome6Fragment) { name ->
                // Look up the city in the background, then update the UI on the main thread
                viewModelScope.launch(Dispatchers.IO) {
                    val queryWeatherCity = addCityViewModel.queryWeatherCity(
                        province = "",
                        city = "",
                        district = name
                    )
                    YLog.i(getLogTag(), StringDecoder.decode("", "") + queryWeatherCity)
                    withContext(Dispatchers.Main) {
                        if (queryWeatherCity != null) {
                            val bean = CityManagerBean().apply {
                                city = queryWeatherCity.cityCn
                                stationId = queryWeatherCity.sort.toString()
                            }
                            cityBean = bean
                            weatherCard?.setTitle(bean.city)
                            fetchCurrentWeather(bean.stationId, null, null)
                        } else {
                            ToastUtils.showShort(StringDecoder.decode("", ""))
                        }
                    }

                }
            }

            currentWeatherData.observe(this@TrainInquiryHome6Fragment) { it ->
                it?.let {
                    it.weatherInfos?.firstOrNull()?.details?.firstOrNull()?.let { it1 ->
                        weatherCard?.bindWeather(
                            it1
                        )
                    }
                }
            }
        }
    }

    fun setSelectedDate(date: String?) {
        selectedDate = date
        if (date != null) {
            showSelectedDate(date)
        }
    }

    /**
     * Refresh history list
     */
    override fun onResume() {
        YLog.i(getLogTag(), StringDecoder.decode("", ""))
        super.onResume()
        refreshRecordList()
    }

    override fun onPause() {
        YLog.i(getLogTag(), StringDecoder.decode("", ""))
        super.onPause()
    }

    /**
     * Refresh history record list
     */
    private fun refreshRecordList() {
        val records = recordViewModel.getInquiryRecords()
        // Falls back to an empty list when there are no records or no clear button
        records?.takeIf { it.isNotEmpty() }?.let {
            recordAdapter.setData(it)
            mViewBind?.tvClear?.visibleOrGone(true)
        } ?: run {
            recordAdapter.setData(ArrayList())
            mViewBind?.tvClear?.visibleOrGone(false)
        }
    }

    /**
     * Show selected date on UI
     */
    private fun showSelectedDate(date: String) {
        mViewBind?.run {
            tvSelectDate?.text = DateUtils2.reformatDate(date)
            tvDateTag?.visibility =
                if (TimeUtils.isToday(date, SimpleDateFormat(StringDecoder.decode("", "")))) View.VISIBLE else View.GONE
        }
    }

    /**
     * Refresh station names on UI after the stations were swapped
     */
    private fun refreshSwappedStations() {
        mViewBind?.run {
            tvSearchStart?.text = DialogLauncher.getSavedCode()
            tvSearchEnd?.text = DialogLauncher.getSavedText()
        }
    }

    /**
     * Refresh station names on UI
     */
    private fun refreshStationNames() {
        mViewBind?.run {
            tvSearchStart?.text = DialogLauncher.getSavedCode()
            tvSearchEnd?.text = DialogLauncher.getSavedText()
        }
    }

    override fun finishGuideFlow() {
        super.finishGuideFlow()
    }

    override fun onNewUserGuideClosed() {
        onGuideSubmit(null, null, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onGuideSubmit(area: String?, startStationName: String?, endStationName: String?) {
        if (PrefsFlags.isNewcomer()) {
            activity?.run {
                TrainInquiryNewUserGuide20Activity.start(
                    this,
                    area,
                    startStationName,
                    endStationName
                )
            }
        } else {
            activity?.run {
                TrainInquiryGuideHomeActivity.start(this)
            }
        }
    }

    override fun onTipGuideClosed() {
        val dialogLauncher = DialogLauncher
        // Check if start and end stations are set
        if (TextUtils.isEmpty(dialogLauncher.getSavedCode()) || TextUtils.isEmpty(dialogLauncher.getSavedText())) {
            ToastUtils.showShort(StringDecoder.decode("", ""))
            return
        }

        // Get start and end stations
        val startStation = dialogLauncher.getSavedCode()
        val endStation = dialogLauncher.getSavedText()

        activity?.run {
            // Open the query for the selected stations
            dialogLauncher.showDialog(this, startStation, endStation, selectedDate)
        }

        // Add to history records
        recordViewModel.addInquiryRecord(startStation, endStation)
    }

    fun getSelectedDate(): String? {
        return selectedDate
    }

    fun getSelectDateDialog(): SelectDateDialog {
        return selectDateDialog
    }

    fun getStationLauncher(): ActivityResultLauncher<Intent> {
        return stationLauncher
    }

    fun getWeatherCityLauncher(): ActivityResultLauncher<Intent> {
        return weatherCityLauncher
    }
}
