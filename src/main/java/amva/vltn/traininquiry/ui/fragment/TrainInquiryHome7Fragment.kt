/*
 * Runs the train-inquiry home screen, where the user picks a departure place, an arrival place and
 * a date, then opens a search dialog through DialogLauncher and saves the pair as a history
 * record. The two places live in DialogLauncher storage through saveCode (start) and saveText
 * (end), and the labels are always re-read from that storage after a change. A change can come
 * from the location picker result, the swap button or the shared event streams. The date lives in
 * dateText and is written only by applyDate, which initData seeds with the current date. For
 * weather, setting a city name on weatherViewModel starts a lookup through addCityViewModel; the
 * result's station id feeds fetchCurrentWeather, whose data is bound to the weather card, while
 * the history list is reloaded on every onResume and after clearing.
 */
package amva.vltn.traininquiry.ui.fragment

import mobile.client.main.app.AppApplication
import mobile.client.main.app.getEventViewModel
import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.hcgtlttx.data.CityManagerBean
import amva.vltn.hcgtlttx.data.InquiryRecordBean
import amva.vltn.traininquiry.ui.activity.TrainInquiryCityManagerActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryGuideActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryGuideHomeActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryHomeActivity2
import amva.vltn.traininquiry.ui.activity.TrainInquiryLocationActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryTravelTipsActivity
import amva.vltn.traininquiry.ui.activity.TrainReminderActivity
import amva.vltn.hcgtlttx.ui.adapter.TrainInquiryRecordAdapter
import amva.vltn.hcgtlttx.ui.widget.HomeBannerCard
import amva.vltn.hcgtlttx.ui.widget.HomeGuideFunctionCard
import amva.vltn.hcgtlttx.ui.widget.HomeHotLineCard
import amva.vltn.hcgtlttx.ui.widget.HomeQuestionCard
import amva.vltn.hcgtlttx.ui.widget.HomeWeatherCard
import client.mobile.core.utils.StatsReporter
import client.mobile.core.utils.DialogLauncher
import client.mobile.core.utils.PrefsFlags
import weather.forecast.client.viewmodel.AddCityViewModel
import weather.forecast.client.viewmodel.WeatherViewModel
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.TimeUtils
import com.tjxrrj.hcgtlttx.R
import com.yoyo.common.utils.YLog
import com.peltenia.ptphoto.ui.widget.dialog.SelectDateDialog
import com.peltenia.ptphoto.viewmodel.state.TrainInquiryRecordViewModel
import com.peltenia.video.databinding.FragmentTrainInquiryHome7Binding
import util.text.codec.StringDecoder
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.arrayMapOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

/**
 * 首页
 */
class TrainInquiryHome7Fragment :
    BaseHomeFragment<BaseViewModel, FragmentTrainInquiryHome7Binding>() {

    /**
     * Set only when a weather city lookup succeeds; initData asks for the default city only while
     * this is still null, so a successful lookup is not overwritten by a later initData on the
     * same instance.
     */
    private var currentCity: CityManagerBean? = null

    // 首页大图
    private var bannerView: View? = null

    // 天气模块
    private var weatherCard: HomeWeatherCard? = null

    // 热门路线
    private var hotLineCard: HomeHotLineCard? = null

    // 常见问题
    private var questionCard: HomeQuestionCard? = null

    // 引导功能
    private var guideFunctionCard: HomeGuideFunctionCard? = null

    // 横幅卡片
    private var bannerCard: HomeBannerCard? = null

    private val recordViewModel: TrainInquiryRecordViewModel by viewModels()

    /**
     * Holds the city name that starts a weather lookup and the current weather result;
     * createObserver observes both.
     */
    private val weatherViewModel: WeatherViewModel by viewModels()

    private val addCityViewModel: AddCityViewModel by viewModels()

    /**日期选择 */
    val selectDateDialog: SelectDateDialog by lazy {
        // One dialog instance is reused for every date click; each click sets its selected date
        // and listener again before showing it.
        SelectDateDialog()
    }

    /**历史搜索记录的适配器 */
    private val recordAdapter by lazy {
        // Falls back to the application context when the fragment has no context at the moment the
        // adapter is first accessed.
        TrainInquiryRecordAdapter(context = context ?: AppApplication.appContext())
    }

    /**当前选中的日期 */
    var dateText: String? = ""
        /**
         * Passed as the date for searches and history replays; it becomes null if applyDate
         * receives null.
         */
        private set
    /*---------跳转结果监听回调处理----*/
    /**选择城市（出发、到达） */
    val departLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            YLog.d(getLogTag(), StringDecoder.decode("", "") + it)
            if (it.resultCode == Activity.RESULT_OK) {
                val cityName = it.data?.getStringExtra(StringDecoder.decode("", ""))
                val isDepar = it.data?.getIntExtra(StringDecoder.decode("", ""), 1)
                YLog.d(getLogTag(), StringDecoder.decode("", "") + cityName)
                if (!cityName.isNullOrBlank()) {
                    // A result whose int extra is 1, or that lacks the extra (default 1), fills
                    // the start slot; any other value, such as 2, fills the end slot.
                    if (isDepar != null && isDepar == 1) {
                        DialogLauncher.saveCode(cityName)
                    } else {
                        DialogLauncher.saveText(cityName)
                    }
                    // Labels are re-read from storage so the screen shows exactly what was saved;
                    // a blank or missing name saves nothing and leaves the labels unchanged.
                    resetStationLabels()
                }
            }
        }

    /**天气城市选择 */
    val arriveLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            YLog.d(getLogTag(), StringDecoder.decode("", "") + result)
            // This launcher only hands the chosen name to weatherViewModel; the cityNameLiveData
            // observer in createObserver performs the lookup and the weather fetch.
            if (result.resultCode == Activity.RESULT_OK) {
                val cityName = result.data?.getStringExtra(StringDecoder.decode("", ""))
                YLog.d(getLogTag(), StringDecoder.decode("", "") + cityName)
                if (!cityName.isNullOrBlank()) {
                    // 设置城市名称，触发天气查询
                    weatherViewModel.setCityName(cityName)
                }
            }
        }


    /**日期选择更新 */
    private fun showDate(dateStr: String) {
        // The tag is shown only when dateStr parses as today under the given pattern.
        mViewBind?.tvSelectDate?.text = DateUtils2.reformatDate(dateStr)

        // 日期标签
        mViewBind?.tvDateTag?.visibility =
            if (TimeUtils.isToday(dateStr, SimpleDateFormat(StringDecoder.decode("", "")))) View.VISIBLE else View.GONE
    }

    /**地点复位 */
    private fun resetStationLabels() {
        // Empty saved values show as empty labels; onTipGuideClosed is the step that rejects a
        // search when either value is empty.
        mViewBind?.tvSearchStart?.text = DialogLauncher.getSavedCode()
        mViewBind?.tvSearchEnd?.text = DialogLauncher.getSavedText()
    }

    /**
     * Cards are looked up by id on the root view, so a missing card leaves its field null, and
     * every later use of these fields is null-safe.
     */
    public override fun initView(savedInstanceState: Bundle?) {
        YLog.i(getLogTag(), StringDecoder.decode("", ""))

        // 初始化各个卡片
        bannerView = mViewBind?.root?.findViewById<View>(R.id.iv_home_banner)
        weatherCard = mViewBind?.root?.findViewById<HomeWeatherCard>(R.id.home_weather_card)
        hotLineCard = mViewBind?.root?.findViewById<HomeHotLineCard>(R.id.home_hot_line_card)
        questionCard = mViewBind?.root?.findViewById<HomeQuestionCard>(R.id.home_question_card)
        guideFunctionCard = mViewBind?.root?.findViewById<HomeGuideFunctionCard>(R.id.home_guide_function_card)
        bannerCard = mViewBind?.root?.findViewById<HomeBannerCard>(R.id.home_banner_card)

        resetStationLabels()

        // 初始化记录
        initRecordList()

        // 初始化 OnClickListener
        initOnclickListener()

        // Sends one stats event each time initView runs.
        StatsReporter.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )
    }

    /**
     * 初始化各种点击事件
     */
    private fun initOnclickListener() {
        // When the binding is null, none of the listeners below are attached.
        mViewBind?.let { binding ->
            // 使用统一的OnClickListener处理多个视图（防抖处理）
            setOnclickNoRepeat(
                binding.ivSwitch,
                binding.tvSearchStart,
                binding.tvSearchEnd,
                binding.tvClear,
                binding.tvSearch,
                binding.llSelectDate,
                binding.ivHomeBanner,
                binding.imgBanner1,
                binding.imgBanner2,
                binding.imgBanner3
            ) { view ->
                when (view) {
                    // 1. 交换出发点和到达点
                    binding.ivSwitch -> {
                        // The start value is held in s before it is overwritten; without it both
                        // slots would end up with the end value.
                        val s = DialogLauncher.getSavedCode()
                        DialogLauncher.saveCode(DialogLauncher.getSavedText())
                        DialogLauncher.saveText(s)
                        // 刷新UI
                        reloadStationLabels()
                    }
                    // 2. 清空搜索记录
                    binding.tvClear -> {
                        // Refreshing right away empties the list and hides the clear button now,
                        // instead of waiting for the next onResume.
                        recordViewModel.clearRecords()
                        refreshRecordList()
                    }
                    // 3. 打开地点选择页面
                    binding.tvSearchStart -> {
                        // The start picker is launched with 1 and the end picker with 2; both
                        // return through departLauncher, which reads the int extra to pick the
                        // slot.
                        activity?.let { activity ->
                            TrainInquiryLocationActivity.start(activity, 1, departLauncher)
                        }
                        // 埋点
                        StatsReporter.trackEventWithParams(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to
                                StringDecoder.decode("", "")
                            )
                        )
                    }
                    // 4. 到达点
                    binding.tvSearchEnd -> {
                        activity?.let { activity ->
                            TrainInquiryLocationActivity.start(
                                activity,
                                2,
                                departLauncher
                            )
                        }
                        // 埋点
                        StatsReporter.trackEventWithParams(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to
                                StringDecoder.decode("", "")
                            )
                        )
                    }
                    // 5. 搜索按钮 点击事件
                    binding.tvSearch -> {
                        // The search button goes through the same path as closing the tip guide,
                        // so the empty-slot check and the history record apply here too.
                        onTipGuideClosed()
                        // 埋点
                        StatsReporter.trackEventWithParams(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to
                                StringDecoder.decode("", "")
                            )
                        )
                    }
                    // 6. 选择日期 点击事件
                    binding.llSelectDate -> {
                        activity?.let { act ->
                            val dialog = selectDateDialog
                            // Preselects the last applied date; when dateText is null the dialog
                            // keeps its own selection.
                            dateText?.let { dialog.setSelectedDateFromString(it) }
                            dialog.setDateSelectListener(object : SelectDateDialog.OnDateSelectListener {
                                override fun onDateSelected(dateStr: String) {
                                    // Goes through applyDate so dateText and the date label stay
                                    // in step.
                                    applyDate(dateStr)
                                }

                                override fun onCancel() {
                                }
                            }).showInternal(act.supportFragmentManager, StringDecoder.decode("", ""))
                        }
                        // 埋点
                        StatsReporter.trackEventWithParams(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to
                                StringDecoder.decode("", "")
                            )
                        )
                    }

                    // 7. 首页大图点击
                    binding.ivHomeBanner -> {
                        activity?.let {
                            DialogLauncher.showDialog(it)
                        }
                    }

                    // 8. 轮播控件跳转
                    binding.imgBanner1 -> {
                        activity?.let {
                            TrainInquiryTravelTipsActivity.start(it)
                        }
                    }

                    binding.imgBanner2 -> {
                        activity?.let {
                            TrainInquiryHomeActivity2.start(it)
                        }
                    }

                    binding.imgBanner3 -> {
                        activity?.let {
                            TrainReminderActivity.start(it)
                        }
                    }
                }
            }
        }

        // 首页大图点击事件
        bannerView?.clickNoRepeat {
            activity?.let {
                DialogLauncher.showDialog(it)
            }
        }

        // 天气切换城市点击事件
        weatherCard?.clickNoRepeat {
            // 天气页面 切换城市按钮点击事件
            activity?.let { activity ->
                TrainInquiryCityManagerActivity.start(activity, arriveLauncher)
            }
        }


        // 热门路线点击事件
        hotLineCard?.setOnItemClickListener(object : HomeHotLineCard.OnItemClickListener {
            // Hot routes always search with tomorrow's date, while searches and history replays
            // use dateText.
            override fun onItemClick(startCity: String, endCity: String) {
                activity?.let {
                    DialogLauncher.showDialog(it, startCity, endCity, DateUtils2.getTomorrowDate())
                }
                //记录历史搜索记录
                recordViewModel.addInquiryRecord(startCity, endCity)
            }
        })
    }

    /**获取tip提示条 */
    override fun getGuideAnchorView(): View? {
        // The tip guide is anchored to the search block.
        return mViewBind?.llSearch
    }

    /**历史搜索 */
    private fun initRecordList() {
        // Returns without setting up the list when the binding is null; the click listener is set
        // once on the adapter.
        val binding = mViewBind ?: return
        binding.rvSearchHistory?.apply {
            setLayoutManager(LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false))
            adapter = recordAdapter
            recordAdapter.setOnRecordClickListener(object : TrainInquiryRecordAdapter.OnRecordClickListener {
                override fun onItemClick(
                    pos: Int,
                    bean: InquiryRecordBean,
                    holder: TrainInquiryRecordAdapter.RecordHolder
                ) {
                    val startCity = bean.startCity
                    val endCity = bean.endCity
                    activity?.let {
                        // Replays the stored pair with the currently selected date, not the date
                        // of the original search.
                        DialogLauncher.showDialog(it, startCity, endCity, dateText)
                    }
                    //重新插入该条记录
                    recordViewModel.addInquiryRecord(startCity, endCity)
                }

            })
        }
    }

    private fun reloadStationLabels() {
        mViewBind?.tvSearchStart?.text = DialogLauncher.getSavedCode()
        mViewBind?.tvSearchEnd?.text = DialogLauncher.getSavedText()
    }

    private fun refreshRecordList() {
        // A null or empty result from getInquiryRecords takes the run branch: the adapter gets a
        // fresh empty list and the clear button is hidden. A non-empty list is shown and makes the
        // clear button visible.
        recordViewModel.getInquiryRecords()?.takeIf { it.isNotEmpty() }?.let { list ->
            recordAdapter.setData(list)
            mViewBind?.tvClear?.visibleOrGone(true)
        } ?: run {
            recordAdapter.setData(ArrayList())
            mViewBind?.tvClear?.visibleOrGone(false)
        }
    }

    /** 新用户教程 */
    override fun onNewUserGuideClosed() {
        // Newcomers go to TrainInquiryGuideActivity and everyone else goes to
        // TrainInquiryGuideHomeActivity.
        if (PrefsFlags.isNewcomer()) {
            activity?.let {
                TrainInquiryGuideActivity.start(it)
            }
        } else {
            activity?.let {
                TrainInquiryGuideHomeActivity.start(it)
            }
        }
    }

    /** 点击相应tip */
    override fun onTipGuideClosed() {
        // Both slots must be non-empty. If either is empty, a toast is shown, no dialog opens and
        // no record is stored.
        if (TextUtils.isEmpty(DialogLauncher.getSavedCode()) || TextUtils.isEmpty(DialogLauncher.getSavedText())) {
            ToastUtils.showShort(StringDecoder.decode("", ""))
        } else {
            // The saved code and text are passed as the start and end places, both to the dialog
            // and to the history record.
            val startCode = DialogLauncher.getSavedCode()
            val startText = DialogLauncher.getSavedText()
            activity?.let {
                DialogLauncher.showDialog(it, startCode, startText, dateText)
            }

            //记录历史搜索记录
            recordViewModel.addInquiryRecord(startCode, startText)
        }
    }

    /**
     * The three event streams carry the date (textOne), the start place (textTwo) and the end
     * place (textThree); each one goes through the same storage or applyDate path as the local
     * controls.
     */
    override fun createObserver() {
        getEventViewModel().textOne.observeInFragment(this) { dateStr ->
            //选中的日期
            applyDate(dateStr)
        }

        getEventViewModel().textTwo.observeInFragment(this) {
            //保存当前选中的start地点
            DialogLauncher.saveCode(it)
            resetStationLabels()
        }

        getEventViewModel().textThree.observeInFragment(this) {
            //保存当前选中的end地点
            DialogLauncher.saveText(it)
            resetStationLabels()
        }

        // 监听城市名称变化，触发天气查询
        weatherViewModel.cityNameLiveData.observe(this) { cityName ->
            weatherViewModel.viewModelScope.launch(Dispatchers.IO) {
                // 使用AddCityViewModel查询城市天气信息
                val weatherCity = addCityViewModel.queryWeatherCity("", "", cityName)
                YLog.i(getLogTag(), StringDecoder.decode("", "") + weatherCity)

                withContext(Dispatchers.Main) {
                    // When the lookup finds nothing, a toast is shown and currentCity and the
                    // weather card keep their previous state.
                    if (weatherCity != null) {
                        // 将WeatherCity转换为CityManagerBean
                        val bean = CityManagerBean().apply {
                            city = weatherCity.cityCn
                            // The lookup's sort value, turned into a string, becomes the station
                            // id that fetchCurrentWeather receives.
                            stationId = weatherCity.sort.toString()
                        }
                        currentCity = bean
                        weatherCard?.setTitle(bean.city)
                        // 获取天气信息
                        weatherViewModel.fetchCurrentWeather(bean.stationId, null, null)
                    } else {
                        // 未找到城市天气信息，显示默认提示
                        ToastUtils.showShort(StringDecoder.decode("", ""))
                    }
                }
            }
        }

        // 观察天气数据的变化
        weatherViewModel.currentWeatherData.observe(this) { weatherData ->
            weatherData?.weatherInfos?.firstOrNull()?.details?.firstOrNull()?.let {
                // 更新天气卡片
                weatherCard?.bindWeather(it)
            }
        }
    }

    /** 日期确定 */
    fun applyDate(dateStr: String?) {
        // dateText is stored even when null, but the label is updated only for a non-null date, so
        // a null leaves the previous date on screen.
        dateText = dateStr
        if (dateStr != null) {
            showDate(dateStr)
        }
    }

    override fun initData() {
        // Shows the search block and hides the big banner image.
        mViewBind?.llSearch?.visibleOrGone(true)
        mViewBind?.ivHomeBanner?.visibleOrGone(false)
        //加载时做一次日期选择：当前日期
        applyDate(DateUtils2.formatNow())
        // 没有当前城市时使用默认城市
        if (currentCity == null) {
            // Requests the default city, which runs the same lookup and fetch as a city picked
            // through arriveLauncher.
            weatherViewModel.setCityName(StringDecoder.decode("", ""))
        }

        //轮播图
        bannerCard?.setupWithLifecycle(lifecycle)
    }

    override fun lazyLoadData() {
        // Only logs; the data loading happens in initData and onResume.
        YLog.i(getLogTag(), StringDecoder.decode("", ""))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // Logs before calling through to the superclass.
        YLog.i(getLogTag(), StringDecoder.decode("", ""))
        super.onPause()
    }

    override fun onResume() {
        YLog.i(getLogTag(), StringDecoder.decode("", ""))
        super.onResume()

        // 更新搜索历史显示
        refreshRecordList()

    }
}
