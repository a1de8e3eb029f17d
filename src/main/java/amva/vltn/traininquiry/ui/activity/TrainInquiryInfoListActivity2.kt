/*
 * Shows the train trips between two stations for one selected date, with a horizontal date
 * indicator and a vertical date list that stay in step with the current date. Assigning curDate
 * runs refreshTrips, which asks the view model for trips. The schedules observer then drops
 * departures that are already past, fills the trips adapter and sets curShowState, whose setter
 * switches between the list, empty and network-error views. While isNeedShowedBasePageAd is set,
 * the list stays hidden and the cheap-tickets dialog is held back. The callbacks of the ad started
 * in initView clear that flag and re-apply the state.
 */
package amva.vltn.traininquiry.ui.activity

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.hcgtlttx.data.DateSelectBean
import amva.vltn.hcgtlttx.data.TrainInfo
import amva.vltn.hcgtlttx.data.TrainSchedulesBean
import amva.vltn.hcgtlttx.data.model.bean.EcpmBean
import amva.vltn.hcgtlttx.ui.adapter.DateListNavigatorAdapter
import amva.vltn.hcgtlttx.ui.adapter.TrainInquiryTripsInfoListAdapter
import amva.vltn.hcgtlttx.ui.adapter.VerticalDateListAdapter
import app.video.tools.ui.dialog.TrainInquiryCheapTicketsClickDialog
import app.video.tools.ui.dialog.TrainInquiryCheapTicketsDialog
import client.mobile.core.utils.AdEventReporter
import client.mobile.core.utils.StatsReporter
import client.mobile.core.utils.ChannelUtils
import client.mobile.core.utils.DialogLauncher
import client.mobile.core.utils.PrefsFlags
import weather.forecast.client.viewmodel.TrainInquiryTripsViewModel
import com.tjxrrj.hcgtlttx.R
import util.text.codec.StringDecoder.decode

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.collection.arrayMapOf
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import com.yoyo.common.utils.YLog
import com.peltenia.ptphoto.ui.widget.dialog.SelectDateDialog
import com.peltenia.video.databinding.ActivityTrainInquiryInfoListBinding

import java.text.SimpleDateFormat

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class TrainInquiryInfoListActivity2 : BaseActivity1<TrainInquiryTripsViewModel, ActivityTrainInquiryInfoListBinding>() {

    /**
     * The three SHOW_STATE values match the literal branches 0, 1 and 2 in applyShowState and the
     * values given to curShowState.
     */
    companion object {
        const val SHOW_STATE_DATA = 0
        const val SHOW_STATE_EMPTY = 1
        const val SHOW_STATE_NET_ERROR = 2

        @JvmField
        val EXTRA_DATA_START_STATION: String = decode("", "")
        @JvmField
        val EXTRA_DATA_END_STATION: String = decode("", "")
        @JvmField
        val EXTRA_DATA_DATE: String = decode("", "")

        /**
         * Builds the launch intent with the two station names and an optional date. A null date is
         * read back as an empty curDate in initData.
         */
        fun start(context: Context, startStation: String, endStation: String, date: String?) {
            val intent = Intent(context, TrainInquiryInfoListActivity2::class.java)
            intent.putExtra(decode("", ""), startStation)
            intent.putExtra(decode("", ""), endStation)
            intent.putExtra(decode("", ""), date)
            // NEW_TASK lets this be called with a non-activity context such as the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    val TAG: String = TrainInquiryInfoListActivity2::class.java.simpleName

    /**
     * The dialogs are created on first use and reused for the life of the activity. Their
     * listeners are set again before each show.
     */
    val selectDateDialog: SelectDateDialog by lazy { SelectDateDialog() }
    val cheapTicketsDialog by lazy { TrainInquiryCheapTicketsDialog() }
    val clickResultDialog by lazy { TrainInquiryCheapTicketsClickDialog() }

    /**
     * Created in initVerticalDateSelector. It stays null only if the vertical date views are
     * missing, and every use is guarded with ?.
     */
    private var verticalDateAdapter: VerticalDateListAdapter? = null
    private var verticalDateRecycler: RecyclerView? = null
    private var dateContainer: ViewGroup? = null
    /**
     * The navigator is built lazily around navigatorAdapter, so the adapter exists before the
     * first attach in initIndicator.
     */
    private val commonNavigator: CommonNavigator by lazy {
        CommonNavigator(this).apply {
            adapter = navigatorAdapter
            isFollowTouch = false
        }
    }
    /**
     * Top date indicator adapter
     */
    private val navigatorAdapter: DateListNavigatorAdapter by lazy {
        // Tapping a top date sets curDate, which fetches trips for it. It also moves the indicator
        // at once, before the fetch returns.
        DateListNavigatorAdapter { pos: Int, itemModel: DateSelectBean ->
            curDate = itemModel.dateStr
            mViewBind.indicator.onPageSelected(pos)
        }
    }
    /**
     * List of train tickets adapter
     */
    private val tripsListAdapter: TrainInquiryTripsInfoListAdapter by lazy {
        TrainInquiryTripsInfoListAdapter(applicationContext)
    }

    /**
     * 标记是否还需等待基础广告页面展示完毕
     */
    var isNeedShowedBasePageAd: Boolean = false

    /**
     * Set just before the cheap-tickets dialog is first shown, so the dialog appears at most once
     * per activity instance.
     */
    var isShowedCheepTicketsDialog: Boolean = false

    // Current display status: 0: display data; 1: display empty data; 2: display network error
    var curShowState = 0
        set(value) {
            // Every assignment re-applies the views, even when the value is the same. The ad
            // callbacks rely on this by assigning the current value again.
            field = value
            applyShowState(value)
        }

    /**
     * Read lazily from the launch intent. It falls back to an empty string when the extra is
     * missing.
     */
    private val startStation by lazy {
        intent.getStringExtra(decode("", "")) ?: ""
    }

    private val endStation by lazy {
        intent.getStringExtra(decode("", "")) ?: ""
    }

    /**
     * Each assignment, even of the same date, fires a new trip request and re-syncs both date
     * selectors.
     */
    var curDate = ""
        set(value) {
            field = value
            refreshTrips()
        }

    /**
     * The order matters: initIndicator creates verticalDateAdapter before initData assigns
     * curDate, so the first syncDateSelection can reach the vertical list.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        verticalDateRecycler = findViewById(R.id.rv_vertical_dates)
        dateContainer = findViewById(R.id.ll_vertical_date_container)
        initIndicator()
        initData()
        initClickListeners()
        initTripsList()
        showInterstitialAd()
        applyHwTheme()
    }


    /**
     * Trip schedules go through the time filter, the date strings rebuild both date selectors, and
     * any error switches to the network-error view. The error is passed on only when it is a
     * Throwable.
     */
    override fun createObserver() {
        mViewModel.run {
            schedules.observe(this@TrainInquiryInfoListActivity2) { trainSchedulesBean: TrainSchedulesBean? ->
                filterTrainsByTime(mViewModel, trainSchedulesBean)
            }
            stationNames.observe(this@TrainInquiryInfoListActivity2) { stationNames: List<String> ->
                onDateListLoaded(stationNames)
            }
            exception.observe(this@TrainInquiryInfoListActivity2) { exception: Any? ->
                onLoadError(exception as? Throwable)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Back is routed through the back button's click handler, so the key and the button run the
     * same exit path.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                mViewBind.ivBack.performClick()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Keep indicator and vertical list selections in sync with current date.
     */
    private fun syncDateSelection() {
        // When the current date is not in the loaded dates, as before the date list arrives,
        // neither selector is moved. onDateListLoaded calls this again once the dates are known.
        val topPosition = navigatorAdapter.findDatePosition(curDate)
        if (topPosition == -1) return

        mViewBind.indicator.onPageSelected(topPosition)

        verticalDateAdapter?.let { adapter ->
            val verticalPosition = adapter.indexOfDate(curDate)
            if (verticalPosition != -1) {
                adapter.setSelectedPosition(verticalPosition)
            }
        }
    }

    /**
     * 切换展示页面
     * @param showPage Int 展示的子页面
     */
    private fun applyShowState(showPage: Int) {
        when (showPage) {
            0 -> {
                // This branch only hides the list. The empty and error views keep whatever
                // visibility they had before.
                if (isNeedShowedBasePageAd) {
                    // 数据首次到达时，如果还需要展示基础广告页，就不能展示数据
                    mViewBind.rvInquiryInfoList.visibility = View.GONE
                    YLog.i(TAG, decode("", ""), decode("", ""))
                } else {
                    mViewBind.rvInquiryInfoList.visibility = View.VISIBLE
                    mViewBind.emptyView.visibility = View.GONE
                    mViewBind.netError.visibility = View.GONE
                }
            }

            1 -> {
                mViewBind.rvInquiryInfoList.visibility = View.GONE
                mViewBind.emptyView.visibility = View.VISIBLE
                mViewBind.netError.visibility = View.GONE
            }

            2 -> {
                mViewBind.rvInquiryInfoList.visibility = View.GONE
                mViewBind.emptyView.visibility = View.GONE
                mViewBind.netError.visibility = View.VISIBLE
            }
        }
        // The event is sent only when the list is both visible and non-empty. In
        // filterTrainsByTime the state is set before setTrains, so this check sees the adapter's
        // earlier contents.
        if (mViewBind.rvInquiryInfoList.visibility == View.VISIBLE && !tripsListAdapter.getTrains().isEmpty()) {
            StatsReporter.trackEventWithParams(
                decode("", ""),
                arrayMapOf(decode("", "") to decode("", ""))
            )
        }
    }

    /**
     * Keeps only trains that can still be caught. For today's date, a train is kept only if its
     * departure timestamp is later than now; for example, at 10:30 a 09:00 departure is dropped
     * and an 11:15 one is kept. For any other date, every train is kept when that day is after
     * today and none when it is before. A train whose time fails to parse is dropped.
     */
    private fun filterTrainsByTime(
        mViewModel: TrainInquiryTripsViewModel,
        trainSchedulesBean: TrainSchedulesBean?
    ) {
        YLog.d(TAG, decode("", "") + "${trainSchedulesBean}")
        if (trainSchedulesBean != null) {
            val list = trainSchedulesBean.list
            if (list != null) {
                val trimmedList = list.filter { trainInfo ->
                    try {
                        // 组合日期和时间
                        val dateTime = "$curDate ${trainInfo.departuretime}"
                        // 将日期时间字符串转换为时间戳
                        val trainTimestamp = DateUtils2.parseToMillis(
                            dateTime, decode("", "")
                        )
                        val currentTimestamp = System.currentTimeMillis()
                        // 判断是否为当天
                        if (TimeUtils.isToday(curDate, SimpleDateFormat(decode("", "")))) {
                            // 只有未来时间才符合条件
                            trainTimestamp > currentTimestamp
                        } else {
                            // The current time is formatted and parsed with the same pattern,
                            // which cuts it to a date-only value so the two dates compare by day.
                            val sdf = SimpleDateFormat(decode("", ""))
                            val currentDate = sdf.parse(sdf.format(currentTimestamp))
                            val trainDate = sdf.parse(curDate)
                            trainDate?.after(currentDate) == true // 只有未来才符合条件
                        }
                    } catch (e: Exception) {
                        YLog.e(
                            TAG,
                            decode("", "") + trainInfo.departuretime + decode("", "") + e.message
                        )
                        false
                    }
                }
                // When no train survives the filter, or the schedule or its list is null, the code
                // falls through to the empty state below.
                if (trimmedList.isNotEmpty()) {
                    this.curShowState = 0
                    YLog.i(
                        TAG,
                        decode("", "") + curShowState
                    )
                    tripsListAdapter.setTrains(ArrayList(trimmedList))
                    // The adapter is filled first, so the dialog can pick a train from the new
                    // list.
                    showCheapTicketsDialog()
                    return
                }
            }
        }
        YLog.i(
            TAG,
            "${decode("", "")}${trainSchedulesBean?.toString()}"
        )
        this.curShowState = 1
    }

    /**
     * Each date string becomes a DateSelectBean built from the string and the two parts of
     * DateUtils2.formatDateToPair. Both selectors get the same items, so their positions line up.
     */
    private fun onDateListLoaded(dates: List<String>) {
        val items = dates.map { dateStr ->
            val pair = DateUtils2.formatDateToPair(dateStr)
            DateSelectBean(
                dateStr,
                pair.second,
                pair.first
            )
        }
        navigatorAdapter.setDates(items)
        verticalDateAdapter?.setDates(items)

        // The date from the intent may have been set before this list arrived, so the selectors
        // are aligned here.
        syncDateSelection()
    }

    /**
     * Any load error, whatever its type, shows the network-error view, and tapping it retries the
     * fetch.
     */
    private fun onLoadError(exception: Throwable?) {
        this.curShowState = 2
    }

    private fun initIndicator() {
        mViewBind.indicator.navigator = commonNavigator
        initVerticalDateSelector()
    }

    /**
     * The ad flag must be set before curDate is assigned, because that assignment starts the fetch
     * whose result checks the flag.
     */
    private fun initData() {
        if (PrefsFlags.isFeatureEnabled()) {
            isNeedShowedBasePageAd = true
        }
        this.curShowState = 0
        // Assigning curDate here triggers the first trip request for the date from the intent, or
        // for an empty date when none was given.
        curDate = intent.getStringExtra(EXTRA_DATA_DATE) ?: ""
        mViewModel.loadStationNames()
    }

    private fun initClickListeners() {
        setOnclickNoRepeat(
            mViewBind.ivBack,
            mViewBind.ivDate,
            mViewBind.netError
        ) { view: View ->
            if (view == mViewBind.ivBack) {
                // The back button, and the back key through it, calls DialogLauncher.queryDetail
                // before finishing.
                DialogLauncher.queryDetail()
                finish()
            } else if (view == mViewBind.ivDate) {
                selectDateDialog.setSelectedDateFromString(curDate)
                selectDateDialog.setDateSelectListener(object : SelectDateDialog.OnDateSelectListener {
                    override fun onDateSelected(selectedDate: String) {
                        // The flag is cleared before curDate is set, so the list for the picked
                        // date is shown as soon as it arrives, even if the ad has not finished.
                        isNeedShowedBasePageAd = false
                        curDate = selectedDate
                    }

                    override fun onCancel() {

                    }
                }).showInternal(supportFragmentManager, decode("", ""))
            } else if (view == mViewBind.netError) {
                // Retry calls the view model directly, so the title and date selectors are not
                // refreshed as they are in refreshTrips.
                isNeedShowedBasePageAd = false
                mViewModel.fetchTrainTripsInfoList(
                    startStation,
                    endStation,
                    curDate
                )
            }
        }
    }

    /**
     * Tapping a trip opens its detail screen with the stations, the current date and the tapped
     * train, then reports a stats event.
     */
    private fun initTripsList() {
        val rvTripList = mViewBind.rvInquiryInfoList
        rvTripList.layoutManager = LinearLayoutManager(this)
        rvTripList.adapter = tripsListAdapter
        tripsListAdapter.setOnItemClickListener(object : TrainInquiryTripsInfoListAdapter.OnTripInfoItemClickListener {

            override fun onItemClick(
                position: Int,
                item: TrainInfo,
                holder: TrainInquiryTripsInfoListAdapter.Holder
            ) {
                TrainTicketInfoActivity.start(
                    this@TrainInquiryInfoListActivity2,
                    startStation,
                    endStation,
                    curDate,
                    item
                )
                StatsReporter.trackEventWithParams(
                    decode("", ""),
                    arrayMapOf(
                        decode("", "") to decode("", ""),
                        decode("", "") to decode("", "")
                    )
                )
            }
        })
    }

    private fun initVerticalDateSelector() {
        // A tap in the vertical list sets curDate like the top indicator. syncDateSelection then
        // moves both selectors to that date.
        verticalDateAdapter = VerticalDateListAdapter { _, itemModel ->
            curDate = itemModel.dateStr
        }

        verticalDateRecycler?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = verticalDateAdapter
        }
    }

    private fun refreshTrips() {
        // The title is rewritten on every date change, though the stations never change during the
        // activity's life.
        mViewBind.tvTitle.text = "$startStation${decode("", "")}$endStation"
        mViewModel.fetchTrainTripsInfoList(
            startStation,
            endStation,
            curDate
        )
        // This runs right after the request is sent, not when the result arrives, so the selectors
        // move at once.
        syncDateSelection()
    }

    /**
     * Show random cheap tickets to user.
     */
    private fun showCheapTicketsDialog() {
        if (!PrefsFlags.isFeatureEnabled()) {
            YLog.i(
                TAG,
                decode("", ""),
                decode("", "")
            )
            return
        }
        // While the startup ad is pending, this returns without setting the shown flag, so a later
        // call from the ad callback can still show the dialog.
        if (isNeedShowedBasePageAd) {
            YLog.i(
                TAG,
                decode("", ""),
                decode("", "")
            )
            return
        }
        // Prevents a second dialog when both the data path and an ad callback call this method.
        if (isShowedCheepTicketsDialog) {
            YLog.i(
                TAG,
                decode("", ""),
                decode("", "")
            )
            return
        }
        // Picks one train at random from the shown list. An empty list shows nothing and leaves
        // the flag unset, so a later call can retry.
        val randomTrain = tripsListAdapter.getTrains().shuffled().firstOrNull()
        if (randomTrain != null) {
            // The flag is set before the dialog is built, so an exception while showing still
            // counts as shown.
            isShowedCheepTicketsDialog = true
            AdEventReporter.showRewardVideoByPlace(this, 324, null)
            try {
                cheapTicketsDialog.setTrainInfo(randomTrain)
                cheapTicketsDialog.setListener(object : TrainInquiryCheapTicketsDialog.OnDialogActionListener {
                    override fun onConfirm() {
                        showClickResultDialog()
                        StatsReporter.trackEventWithParams(
                            decode("", ""),
                            arrayMapOf(
                                decode("", "") to decode("", ""),
                                decode("", "") to decode("", "")
                            )
                        )
                    }

                    override fun onClose() {
                        StatsReporter.trackEventWithParams(
                            decode("", ""),
                            arrayMapOf(
                                decode("", "") to decode("", ""),
                                decode("", "") to decode("", "")
                            )
                        )
                    }
                })
                cheapTicketsDialog.showSafely(this, decode("", ""))
                StatsReporter.trackEventWithParams(
                    decode("", ""),
                    arrayMapOf(
                        decode("", "") to decode("", "")
                    )
                )
            } catch (e: Exception) {
                YLog.e(
                    TAG,
                    decode("", ""), e
                )
            }
        }
    }

    /**
     * Reached only from the cheap-tickets dialog's confirm button. It does nothing unless the same
     * feature flag checked in showCheapTicketsDialog is enabled.
     */
    private fun showClickResultDialog() {
        if (PrefsFlags.isFeatureEnabled()) {
            YLog.i(
                TAG,
                decode("", ""),
                decode("", "")
            )
            try {
                clickResultDialog.setConfirmListener(object : TrainInquiryCheapTicketsClickDialog.ConfirmListener {
                    override fun onConfirm() {
                        YLog.i(
                            clickResultDialog.TAG,
                            decode("", ""),
                            decode("", "")
                        )
                        StatsReporter.trackEventWithParams(
                            decode("", ""),
                            arrayMapOf(
                                decode("", "") to decode("", ""),
                                decode("", "") to decode("", "")
                            )
                        )
                    }
                })
                clickResultDialog.showSafely(this, decode("", ""))
                // The ad request is made after showSafely returns, and is skipped when showing
                // throws.
                AdEventReporter.showRewardVideoByPlace(this, 325, null)
                StatsReporter.trackEventWithParams(
                    decode("", ""),
                    arrayMapOf(
                        decode("", "") to decode("", "")
                    )
                )

            } catch (e: Exception) {
                YLog.e(
                    TAG,
                    decode("", ""), e
                )
            }
        }
    }

    /**
     * Requests the startup ad. Whether it shows or fails, its callbacks release the hold that
     * isNeedShowedBasePageAd puts on the list and the dialog.
     */
    private fun showInterstitialAd() {
        AdEventReporter.showRewardVideoByPlace(
            this,
            284,
            object : AdEventReporter.AdEventListener {
                override fun onSuccess(
                    adCacheBean: EcpmBean?,
                    isLoadingAd: Boolean
                ) {
                    // The flag is cleared first, so the state re-applied next makes a list hidden
                    // in state 0 visible.
                    isNeedShowedBasePageAd = false
                    // Assigning the current value runs the setter again, so applyShowState redraws
                    // with the flag now cleared.
                    this@TrainInquiryInfoListActivity2.curShowState = curShowState
                    showCheapTicketsDialog()
                    StatsReporter.trackEventWithParams(
                        decode("", ""),
                        arrayMapOf(
                            decode("", "") to decode("", "")
                        )
                    )
                }

                override fun onError(errorMsg: String?) {
                    isNeedShowedBasePageAd = false
                    this@TrainInquiryInfoListActivity2.curShowState = curShowState
                    showCheapTicketsDialog()
                    StatsReporter.trackEventWithParams(
                        decode("", ""),
                        arrayMapOf(
                            decode("", "") to decode("", "")
                        )
                    )
                }

                // Only the flag is cleared here. The list stays hidden until onSuccess or onError
                // re-applies the state, or a new result sets curShowState.
                override fun onAdShown() {
                    isNeedShowedBasePageAd = false
                }

                override fun onAdClicked() {
                }

                override fun onAdLoaded(adCacheBean: EcpmBean?) {
                }
            }
        )
    }

    /**
     * 应用华为主题
     */
    private fun applyHwTheme() {
        // The theme is applied only when both channel checks pass. Otherwise the layout's default
        // colors and calendar icon stay in place.
        if (ChannelUtils.isChannel1()) {
            if (ChannelUtils.isFlagV()) {
                val bgStartColor = ContextCompat.getColor(
                    AppApplication.instance,
                    R.color.train_details_bg_start_color_hw
                )
                val bgEndColor = ContextCompat.getColor(
                    AppApplication.instance,
                    R.color.train_details_bg_start_color_hw
                )
                mViewBind.viewBarBg.shapeDrawableBuilder.setSolidGradientColors(
                    bgStartColor,
                    bgEndColor
                ).intoBackground()
                // The vertical date container takes the bar's start color, so the two backgrounds
                // meet without a visible edge.
                dateContainer?.setBackgroundColor(bgStartColor)
                mViewBind.ivDate.setImageResource(R.drawable.ic_train_inquiry_calendar_hw)
            }
        }
    }
}
