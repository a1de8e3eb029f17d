/*
 * Shows the train trips between two stations for one chosen date, with a horizontal indicator, a
 * vertical date list and a date dialog for picking the date, and a trip list whose rows open a
 * ticket detail screen. Every assignment to curDate updates the title, asks the view model for
 * that date's trips and moves both date selectors to it. The view model's schedules, date list and
 * error streams come back through the observers, and the curShowState setter switches between the
 * list, empty and network-error views. A base-page ad started in initView can keep the list hidden
 * until its callback clears isNeedShowedBasePageAd and re-applies the state. When a feature flag
 * is on, a one-time cheap-tickets dialog picks a random listed train once data has arrived and the
 * ad has finished.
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
import amva.vltn.hcgtlttx.ui.adapter.TrainInquiryTripsInfoListHwAdapter
import amva.vltn.hcgtlttx.ui.adapter.VerticalDateListAdapter
import app.video.tools.ui.dialog.TrainInquiryCheapTicketsClickDialog
import app.video.tools.ui.dialog.TrainInquiryCheapTicketsDialog
import client.mobile.core.utils.AdEventReporter
import client.mobile.core.utils.StatsReporter
import client.mobile.core.utils.ChannelUtils
import client.mobile.core.utils.DialogLauncher
import client.mobile.core.utils.PrefsFlags
import weather.forecast.client.viewmodel.TrainInquiryTripsViewModel
import util.text.codec.StringDecoder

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
import com.tjxrrj.hcgtlttx.R
import com.yoyo.common.utils.YLog
import com.peltenia.ptphoto.ui.widget.dialog.SelectDateDialog
import com.peltenia.video.databinding.ActivityTrainInquiryInfoListHwBinding

import java.text.SimpleDateFormat

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 列车信息页  列车的展示列表
 */
class TrainInquiryTripsActivity: BaseActivity1<TrainInquiryTripsViewModel,ActivityTrainInquiryInfoListHwBinding>(){
    /**
     * Extra keys are written by start and read back by the lazy station fields and by initData.
     */
    companion object{
        @JvmField
        val EXTRA_DATA_START_STATION = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_DATA_END_STATION = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_DATA_DATE = StringDecoder.decode("", "")

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as an application context,
         * start this screen. date may be null, and initData then falls back to an empty string.
         */
        fun start( context: Context, startStation: String, endStation: String, date: String?) {

            val intent = Intent(context, TrainInquiryTripsActivity::class.java).apply {
                putExtra(EXTRA_DATA_START_STATION, startStation)
                putExtra(EXTRA_DATA_END_STATION, endStation)
                putExtra(EXTRA_DATA_DATE, date)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        // 展示方式：列表
        const val SHOW_STATE_DATA=0
        // 展示方式：空布局
        const val SHOW_STATE_EMPTY=1
        // 展示方式：网络错误布局
        const val SHOW_STATE_NET_ERROR=2
    }
    val TAG: String = TrainInquiryTripsActivity::class.java.simpleName
    // 列车的展示的列表 adapter
    private val tripsListAdapter by lazy { TrainInquiryTripsInfoListHwAdapter(applicationContext) }
    /**
     * Tapping a date assigns curDate, whose setter already refetches and calls scrollToCurDate.
     * onPageSelected(index) is then applied once more with the tapped index.
     */
    private val navigatorAdapter: DateListNavigatorAdapter by lazy { DateListNavigatorAdapter { index,date ->
            curDate = date.dateStr
            mViewBind.indicator.onPageSelected(index)
        } }
    /**
     * With isFollowTouch off, the indicator is driven by the explicit onPageSelected calls in this
     * class rather than by touch scrolling.
     */
    private val commonNavigator: CommonNavigator by lazy {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = navigatorAdapter
        commonNavigator.isFollowTouch = false
        commonNavigator
    }
    val selectDateDialog: SelectDateDialog by lazy{ SelectDateDialog() }
    val cheapTicketsDialog: TrainInquiryCheapTicketsDialog by lazy { TrainInquiryCheapTicketsDialog() }
    val clickResultDialog: TrainInquiryCheapTicketsClickDialog by lazy { TrainInquiryCheapTicketsClickDialog() }
    
    // 当前的时间，及标题
    var curDate: String =""
        set(value) {
            // There is no equality check, so assigning the same date again still runs
            // refreshHeaderAndQuery and costs one fetch. Example: initData assigns the intent date
            // once, and each later pick from the indicator, the vertical list or the dialog
            // triggers another fetch.
            field = value
            refreshHeaderAndQuery()
        }
    // 出发站
    private val startStation by lazy { intent.getStringExtra(EXTRA_DATA_START_STATION) ?: "" }
    // 到达站
    private val endStation by lazy { intent.getStringExtra(EXTRA_DATA_END_STATION) ?: ""}

    // 竖向日期列表
    private var verticalDatesList: RecyclerView? = null
    /**
     * Both view fields are looked up in initView and stay null if the layout lacks those ids.
     * dateContainer is only recoloured by applyCalendarStyle.
     */
    private var dateContainer: ViewGroup? = null
    private var verticalDateAdapter: VerticalDateListAdapter? = null
    // 标记是否已显示过cheapTicketsDialog，确保每次进入页面只显示一次
    var isShowedCheepTicketsDialog = false

    // 是否需要显示基础页广告的标识：
    //  false:不显示；
    //  true:  显示
    var isNeedShowedBasePageAd: Boolean = false

    /**
     * The setter forwards every assignment to applyShowState, even for an unchanged value. The ad
     * callbacks rely on this by assigning curShowState to itself to re-render after
     * isNeedShowedBasePageAd is cleared.
     */
    var curShowState : Int = 0
        set(value) {
            field = value
            applyShowState(value)
        }

    /**
     * 滚动到当前选中日期
     */
    private fun scrollToCurDate() {
        // When curDate is not among the navigator's dates, the method returns before touching
        // either selector. handleDateList calls it again after setting the dates, so a date
        // assigned earlier is still selected once the lists are filled.
        val comDatePosition = navigatorAdapter.findDatePosition(curDate)
        if (comDatePosition==-1) return
        // 标题展示的时间位置
        mViewBind.indicator.onPageSelected(comDatePosition)
        // The vertical list is checked on its own, because its adapter may be null or may hold a
        // different index for the same date.
        val verticalPosition = verticalDateAdapter?.indexOfDate(curDate) ?: -1
        if (verticalPosition != -1){
            verticalDateAdapter?.setSelectedPosition(verticalPosition)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this,true)
        BarUtils.transparentStatusBar(this)

        // 初始化垂直日期列表
        verticalDatesList = findViewById(R.id.rv_vertical_dates)
        dateContainer = findViewById(R.id.ll_vertical_date_container)

        // initIndicator runs first so that the indicator already has its navigator and
        // verticalDateAdapter exists when initData assigns curDate and the setter reaches
        // scrollToCurDate. initData also sets the ad flag before loadBasePageAd starts the ad that
        // later clears it.
        initIndicator()
        initData()
        initClickListeners()
        initTripsList()
        // 展示基础页广告
        loadBasePageAd()

        // 渠道1的特殊样式
        applyCalendarStyle()
    }

    private fun applyShowState(state: Int) {
        // For SHOW_STATE_DATA while isNeedShowedBasePageAd is true, only the list is hidden and
        // the method returns early. The empty and error views keep their previous visibility, and
        // no visibility event is reported. Example: with the feature flag on, schedules that
        // arrive before the ad callback leave the list hidden. onSuccess or onError then clears
        // the flag and reassigns curShowState, which reaches the normal branch.
        when(state) {
            SHOW_STATE_DATA -> {
                // 如果需要显示广告或广告正在显示，隐藏列表
                if (isNeedShowedBasePageAd) {
                    mViewBind?.rvInquiryInfoList?.visibility = View.GONE
                    YLog.i(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    // 不启动广告，直接隐藏列表
                    return
                }
                mViewBind?.rvInquiryInfoList?.visibility = View.VISIBLE
                mViewBind?.emptyView?.visibility = View.GONE
                mViewBind?.netError?.visibility = View.GONE
            }
            SHOW_STATE_EMPTY -> {
                mViewBind?.rvInquiryInfoList?.visibility = View.GONE
                mViewBind?.emptyView?.visibility = View.VISIBLE
                mViewBind?.netError?.visibility = View.GONE
            }
            SHOW_STATE_NET_ERROR -> {
                mViewBind?.rvInquiryInfoList?.visibility = View.GONE
                mViewBind?.emptyView?.visibility = View.GONE
                mViewBind?.netError?.visibility = View.VISIBLE
            }
        }
        // 上报事件
        if (mViewBind.rvInquiryInfoList.visibility == View.VISIBLE && tripsListAdapter.trains.isNotEmpty()) {
            // This event is reported only when the list ended up visible and the adapter holds
            // trains. The early return in the ad branch skips it.
            StatsReporter.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", "")))
        }
    }

    private fun initData() {
        // 如果标记开启，设置广告标识为true
        if (PrefsFlags.isFeatureEnabled()) {
            isNeedShowedBasePageAd = true
        }
        // The ad flag is set before the first state and date assignments, so the DATA state
        // applied here and any schedules that follow keep the list hidden until the ad callback
        // runs. Assigning curDate triggers the first fetch through its setter, and
        // loadStationNames requests the date list that handleDateList consumes.
        curShowState = SHOW_STATE_DATA
        curDate = intent.getStringExtra(EXTRA_DATA_DATE) ?: ""
        mViewModel.loadStationNames()
    }

    private fun initIndicator() {
        mViewBind?.indicator?.navigator = commonNavigator
        // 初始化垂直日期选择器
        initVerticalDateSelector()
    }

    private fun initClickListeners() {
        mViewBind.apply {
            setOnclickNoRepeat(ivBack, ivDate,netError) {
                when (it) {
                    ivBack -> {
                        // DialogLauncher.queryDetail runs before finish. The hardware back key
                        // also lands here through onKeyDown.
                        DialogLauncher.queryDetail()
                        finish()
                    }
                    ivDate -> {
                        // The dialog is preset to the current date before it is shown.
                        selectDateDialog.setSelectedDateFromString(curDate)
                        selectDateDialog.setDateSelectListener(object : SelectDateDialog.OnDateSelectListener {
                            override fun onDateSelected(date: String) {
                                // The ad flag is cleared before curDate changes, so the DATA state
                                // produced by the new fetch shows the list instead of hiding it.
                                isNeedShowedBasePageAd = false
                                curDate = date
                            }

                            override fun onCancel() {

                            }
                        }).showSafely(this@TrainInquiryTripsActivity,StringDecoder.decode("", ""))
                    }
                    netError->{
                        // Retry keeps curDate and calls the view model directly, so the title and
                        // the selectors are not refreshed. The ad flag is cleared so that a
                        // successful result shows the list.
                        isNeedShowedBasePageAd = false
                        mViewModel.fetchTrainTripsInfoList(startStation,endStation,curDate)
                    }

                }
            }
        }
    }

    private fun initTripsList(){
        mViewBind.rvInquiryInfoList.layoutManager = LinearLayoutManager(this)
        mViewBind.rvInquiryInfoList.adapter = tripsListAdapter
        tripsListAdapter.setListener(object : TrainInquiryTripsInfoListHwAdapter.OnTripClickListener {
            override fun onTripClick(position: Int, train: TrainInfo, holder: TrainInquiryTripsInfoListHwAdapter.Holder) {
                // The ticket screen receives the same stations and the date selected at tap time,
                // and a click event is reported afterwards.
                TrainTicketInfoActivity.start(this@TrainInquiryTripsActivity, startStation
                    ,endStation,curDate,train)
                StatsReporter.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", "")))
            }
        })

    }
    private fun handleTrainSchedules(it: TrainSchedulesBean?){
        YLog.d(TAG, StringDecoder.decode("", "") + it)
        // Null input, a null or empty list, or a list where no train passes the filter all end in
        // SHOW_STATE_EMPTY. In that case the adapter keeps its previous trains, which are just
        // hidden.
        if(it !=null && !it.list.isNullOrEmpty()){

            // 过滤出晚于当前时间的火车
            val filteredTrains = it.list!!.filter {
                // Each train is kept or dropped on its own. Any exception drops that train and
                // logs its departure time. parseToMillis runs even for dates other than today, so
                // a parse failure drops the train there too.
                try {
                    val timeStr = "$curDate ${it.departuretime}"
                    // For today, a train survives only if its date plus departure time is later
                    // than now. Example: curDate is today, departures are 08:00 and 14:00, and it
                    // is 10:00 now, so only 14:00 is kept.
                    val trainTimeMillis = DateUtils2.parseToMillis(timeStr, StringDecoder.decode("", ""))
                    // 判断是否为今天
                    if (TimeUtils.isToday(curDate,SimpleDateFormat(StringDecoder.decode("", "") )) ) {
                        // 如果是今天，过滤掉已过的班次
                        trainTimeMillis > System.currentTimeMillis()
                    } else {
                        // 如果不是今天，仅当日期晚于今天时保留
                        val dateFormat =
                            SimpleDateFormat(StringDecoder.decode("", ""))
                        // Today's date is formatted and parsed back with the same pattern, so it
                        // compares at the same precision as curDate. A curDate earlier than today
                        // gives false for every train, so past dates show the empty view, while
                        // later dates keep all parseable trains.
                        val now = dateFormat.parse(dateFormat.format(System.currentTimeMillis()))
                        val cur = dateFormat.parse(curDate)
                        cur?.after(now) == true
                    }
                } catch (e: Exception) {
                    YLog.e(TAG, StringDecoder.decode("", "") + "${it.departuretime}${StringDecoder.decode("", "")}${e.message}")
                    false
                }
            }

            if (filteredTrains.isNotEmpty()) {
                // curShowState is assigned before setTrains, so the visibility report inside
                // applyShowState checks the trains the adapter held before this result.
                curShowState = SHOW_STATE_DATA
                YLog.i(TAG, StringDecoder.decode("", "")+ curShowState)
                val mutableTrains = filteredTrains.toMutableList()
                tripsListAdapter.setTrains(ArrayList(mutableTrains))
                // This is called after every non-empty result. The method's own checks limit the
                // dialog to one display per activity instance and hold it back while the base-page
                // ad is pending.
                showCheapTicketsDialog()
            } else {
                YLog.i(TAG, StringDecoder.decode("", "")+ "${it?.toString() ?: "null"}")
                curShowState = SHOW_STATE_EMPTY
            }
            return
        }
        YLog.i(TAG, StringDecoder.decode("", "")+ "${it?.toString() ?: "null"}")
        curShowState = SHOW_STATE_EMPTY
    }

    private fun handleDateList(dateList: List<String>) {
        // 使用 DateUtils2 预计算星期与显示文案
        val dates = dateList.map { dateStr ->
            val (weekday, display) = DateUtils2.formatDateToPair(dateStr)
            // formatDateToPair returns the weekday first and the display text second, while
            // DateSelectBean takes them in the opposite order after the date string.
            DateSelectBean(dateStr, display, weekday)
        }
        // Both selectors get the same beans. scrollToCurDate then selects the date, which may have
        // been assigned before this list arrived.
        navigatorAdapter.setDates(dates)
        verticalDateAdapter?.setDates(dates)
        scrollToCurDate()  // 设置起始位置
    }

    private fun handleLoadError(it: Any?){
        // Any reported exception switches to the network-error view, whatever its type. The
        // argument itself is not read.
        curShowState = SHOW_STATE_NET_ERROR
    }

    override fun createObserver(){
        // schedules feeds the trip list, stationNames carries the selectable date strings, and
        // exception switches to the error view.
        mViewModel.schedules.observe(this){
            handleTrainSchedules(it)
        }
        mViewModel.stationNames.observe(this) {
            handleDateList(it)
        }
        mViewModel.exception.observe(this){
            handleLoadError(it)
        }
    }
    
    /**
     * There are five gates, in order: the feature flag, a pending base-page ad, an earlier display
     * on this activity instance, the activity finishing or destroyed, and an empty trip list. The
     * method runs both after data loads and after the ad callback, so the dialog appears on
     * whichever of these comes last with all gates passed.
     */
    private fun showCheapTicketsDialog() {
        // 检查标记，如果为false则不显示
        if (!PrefsFlags.isFeatureEnabled()) {
            YLog.i(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            return
        }

        if (isNeedShowedBasePageAd) {
            YLog.i(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            return
        }

        // 确保每次进入页面只显示一次
        if (isShowedCheepTicketsDialog) {
            YLog.i(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            return
        }

        // 检查Activity状态
        if (isFinishing || isDestroyed) {
            YLog.i(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            return
        }

        // 从车次列表中随机选取一项
        val trainInfo = tripsListAdapter.trains.toMutableList().shuffled().firstOrNull()
        // shuffled() returns a randomly ordered copy, so any listed train can be picked. An empty
        // adapter leaves the shown flag false, so a later call can still try.
        if (trainInfo != null) {
            // 标记已显示，防止重复弹出
            isShowedCheepTicketsDialog = true

            // The shown flag is already set at this point, so an exception below still counts as
            // shown and is not retried.
            AdEventReporter.showRewardVideoByPlace(this, 324, null)

            // Exceptions from building or showing the dialog are logged and swallowed. The show
            // event is reported only if showSafely returns normally.
            try {
                cheapTicketsDialog.apply {
                    setTrainInfo(trainInfo)
                    setListener(object : TrainInquiryCheapTicketsDialog.OnDialogActionListener {
                        // Confirm opens the follow-up dialog through showClickResultDialog, which
                        // checks the feature flag and the activity state again.
                        override fun onConfirm() {
                            // 显示点击成功后的弹窗
                            showClickResultDialog()
                            // 上报点击事件
                            StatsReporter.trackEventWithParams(
                                StringDecoder.decode("", ""),
                                arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", "")))
                        }

                        override fun onClose() {
                            // 用户关闭弹窗
                            StatsReporter.trackEventWithParams(
                                StringDecoder.decode("", ""),
                                arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", "")))
                        }
                    })
                    showSafely(this@TrainInquiryTripsActivity,StringDecoder.decode("", ""))
                }
                
                // 上报弹窗显示事件
                StatsReporter.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", "")))
            } catch (e: Exception) {
                YLog.e(TAG, StringDecoder.decode("", ""), e)
            }
        }
    }
    
    /**
     * 显示点击成功弹窗
     */
    private fun showClickResultDialog() {
        // 检查标记
        if (!PrefsFlags.isFeatureEnabled()) {
            return
        }
        // This is reached only from the cheap-tickets confirm callback. The lifecycle check is
        // repeated because the confirm can arrive after the activity began finishing.
        YLog.i(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        // 检查Activity状态
        if (isFinishing || isDestroyed) {
            YLog.i(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            return
        }
        try {
            clickResultDialog.apply {
                setConfirmListener(object : TrainInquiryCheapTicketsClickDialog.ConfirmListener {
                    override fun onConfirm() {
                        YLog.i(this@apply.TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        StatsReporter.trackEventWithParams(
                            StringDecoder.decode("", ""),
                            arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", "")))
                    }
                })
                showSafely(this@TrainInquiryTripsActivity,StringDecoder.decode("", ""))
            }
            // The ad call follows the dialog show, so an exception from showSafely skips both the
            // ad and the show event.
            AdEventReporter.showRewardVideoByPlace(this,325,null)
            
            // 上报弹窗显示事件
            StatsReporter.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", "")))
        } catch (e: Exception) {
            YLog.e(TAG, StringDecoder.decode("", ""), e)
        }
    }
    
    /**
     * 加载基础页广告
     */
    private fun loadBasePageAd() {
        // Success and error follow the same steps. They clear isNeedShowedBasePageAd, reassign
        // curShowState to itself so applyShowState re-renders with the flag cleared, then try the
        // cheap-tickets dialog that was held back.
        AdEventReporter.showRewardVideoByPlace(this, 284, object : AdEventReporter.AdEventListener {
            override fun onAdLoaded(bean: EcpmBean) {
            }

            override fun onSuccess(bean: EcpmBean, maxECPM: Boolean) {
                isNeedShowedBasePageAd = false
                curShowState = curShowState // 触发重新计算渲染状态
                showCheapTicketsDialog()
                StatsReporter.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", "")))
            }

            override fun onError(error: String) {
                isNeedShowedBasePageAd = false
                curShowState = curShowState // 触发重新计算渲染状态
                showCheapTicketsDialog()
                StatsReporter.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", "")))
            }

            override fun onAdShown() {
                // onAdShown only clears the flag. The list stays as last rendered until onSuccess,
                // onError or another state change re-applies the state.
                isNeedShowedBasePageAd = false
            }

            override fun onAdClicked() {
            }
        })
    }
    
    /**
     * 渠道1的特殊样式
     */
    private fun applyCalendarStyle() {
        // This applies only when both ChannelUtils checks pass. It runs last in initView, so
        // dateContainer has already been looked up.
        if (ChannelUtils.isChannel1() && ChannelUtils.isFlagV()){
            val bgStartColorHw = ContextCompat.getColor(AppApplication.appContext(), R.color.train_details_bg_start_color_hw)
            val bgEndColorHw = ContextCompat.getColor(AppApplication.appContext(), R.color.train_details_bg_start_color_hw)
            mViewBind.viewBarBg.getShapeDrawableBuilder().setSolidGradientColors(bgStartColorHw,bgEndColorHw).intoBackground()
            dateContainer?.setBackgroundColor(bgStartColorHw)

            mViewBind.ivDate.setImageResource(R.drawable.ic_train_inquiry_calendar_hw)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
    //检测返回键
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is routed through ivBack's click handler, so the hardware key runs the same
        // DialogLauncher call before finishing. Returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 触发返回按钮点击事件
            mViewBind?.ivBack?.performClick()
            return true // 拦截事件
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 初始化垂直日期选择器
     */
    private fun initVerticalDateSelector() {
        // Picking a date here assigns curDate, which refetches and calls scrollToCurDate, so the
        // horizontal indicator follows too. If the RecyclerView was not found, the adapter is
        // still created but never displayed.
        verticalDateAdapter = VerticalDateListAdapter { index, date ->
            curDate = date.dateStr
        }
        
        verticalDatesList?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = verticalDateAdapter
        }
    }

    /**
     * 刷新页面（日期变化时调用）
     */
    private fun refreshHeaderAndQuery() {
        // The title is rebuilt from the station names on every date change. The fetch then uses
        // the new curDate, and scrollToCurDate keeps both selectors on it.
        mViewBind.tvTitle.text = startStation + StringDecoder.decode("", "") + endStation
        mViewModel.fetchTrainTripsInfoList(startStation, endStation, curDate)
        scrollToCurDate()  // 日期变化时更新滚动位置
    }
}
