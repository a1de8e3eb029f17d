/*
 * Runs the train-ticket search home screen: the user picks departure and arrival cities and a
 * travel date, and a search opens DialogLauncher's dialog and stores the city pair as an inquiry
 * record in a horizontal history list. The two cities live in DialogLauncher, with
 * saveCode/getSavedCode for departure and saveText/getSavedText for arrival. The picker result,
 * the swap button and the event observers all write there first and then re-read it into the
 * labels. The date lives in selectedDate and changes only through setSelectedDate, which also
 * redraws the date label. initView, initData, createObserver and the guide callbacks are overrides
 * for BaseHomeFragment to call, and onResume reloads the history and then runs either the guide
 * flow or a reward video that plays once per instance.
 */
package amva.vltn.traininquiry.ui.fragment

import mobile.client.main.app.AppApplication
import mobile.client.main.app.getEventViewModel
import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.data.InquiryRecordBean
import amva.vltn.traininquiry.ui.activity.TrainInquiryNewUserGuide20Activity
import amva.vltn.traininquiry.ui.activity.TrainKnowledgeActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryLocationActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryGuideHomeActivity
import amva.vltn.traininquiry.ui.activity.TravelBillQueryActivity
import amva.vltn.traininquiry.ui.activity.TrainRideGuideActivity
import amva.vltn.hcgtlttx.ui.adapter.TrainInquiryRecordAdapter
import app.video.tools.ui.dialog.TrainInquiryTipGuideDialog
import client.mobile.core.utils.AdEventReporter
import client.mobile.core.utils.StatsReporter
import client.mobile.core.utils.ChannelUtils
import client.mobile.core.utils.DialogLauncher
import client.mobile.core.utils.PrefsFlags
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.tjxrrj.hcgtlttx.R
import com.yoyo.common.utils.YLog
import com.peltenia.ptphoto.ui.widget.dialog.SelectDateDialog
import com.peltenia.ptphoto.viewmodel.state.TrainInquiryRecordViewModel
import com.peltenia.video.databinding.FragmentTrainInquiryHomeBinding
import util.text.codec.StringDecoder
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.arrayMapOf
import androidx.fragment.app.viewModels
import java.text.SimpleDateFormat
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

/**
 * 车票查询主页 Fragment
 *
 * 继承 BaseHomeFragment，添加车票查询特有的逻辑（如出行账单跳转、日期选择等）
 */
class TrainInquiryHomeFragment : BaseHomeFragment<BaseViewModel, FragmentTrainInquiryHomeBinding>() {
    /**
     * Looked up by id in initView rather than read from the binding; if the layout lacks this id
     * the travel-bill click listener is never attached.
     */
    private var travelBillView: View? = null
    private var recommendedView: View? = null

    /**
     * Scoped to this fragment; it owns the stored inquiry records that refreshRecords reads and
     * that searches and record clicks add to.
     */
    private val viewModel: TrainInquiryRecordViewModel by viewModels()
    /**
     * One lazily created date dialog is reused for every date pick; its listener is replaced each
     * time it is opened.
     */
    val selectDateDialog by lazy { SelectDateDialog() }
    // 引导弹窗
    private val guideDialog by lazy { TrainInquiryTipGuideDialog() }

    /**
     * Falls back to the application context if the fragment is not attached when the adapter is
     * first touched.
     */
    private val recordAdapter by lazy {
        TrainInquiryRecordAdapter(context ?: AppApplication.getAppContext())
    }

    /**
     * Starts as an empty string until initData sets today's date; it can later become null through
     * setSelectedDate, and in that case it is passed as null to DialogLauncher.showDialog.
     */
    var selectedDate: String? = ""
        private set

    /**
     * Registered in a property initializer so the registration happens while the fragment is being
     * constructed, before it is started. Both city fields share this launcher, and the returned
     * type decides which city is written.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            YLog.d(getLogTag(), StringDecoder.decode("", "") + result)
            if (result.resultCode == Activity.RESULT_OK) {
                val cityName = result.data?.getStringExtra(StringDecoder.decode("", ""))
                // A missing type extra defaults to 1, so a result without it is stored as the
                // departure city.
                val type = result.data?.getIntExtra(StringDecoder.decode("", ""), 1)
                YLog.d(getLogTag(), StringDecoder.decode("", "") + cityName)
                // A blank or missing city name leaves both stored cities and the labels untouched.
                if (!cityName.isNullOrBlank()) {
                    // Type 1 matches the request code used for tvSearchStart; any other value,
                    // such as 2 from tvSearchEnd, stores the arrival city.
                    if (type != null && type == 1) {
                        DialogLauncher.saveCode(cityName)
                    } else {
                        DialogLauncher.saveText(cityName)
                    }
                    resetCityLabels()
                }
            }
        }

    private fun updateRecommendedVisibility() {
        // When the channel check is off, the recommended section keeps whatever visibility the
        // layout gives it.
        if (ChannelUtils.shouldCheckRecommend()) {
            // The stored flag defaults to true, so the section is shown until the flag has been
            // written as false.
            recommendedView?.visibleOrGone(
                KvStore.getBoolean(StringDecoder.decode("", ""), true)
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        YLog.i(
            getLogTag(),
            StringDecoder.decode("", "")
        )

        // Both lookups must come before initOnclickListener, which attaches the travel-bill click
        // only if travelBillView is non-null.
        travelBillView = mViewBind?.root?.findViewById(R.id.ll_travel_bill)
        recommendedView = mViewBind?.root?.findViewById(R.id.recommended_content)

        // Fills the city labels from the cities already stored in DialogLauncher, so earlier
        // choices reappear.
        resetCityLabels()
        initRecordList()
        initOnclickListener()
        startCountdown()
    }

    override fun initData() {
        // Shows the search area and hides the banner; ivHomeBanner still gets a click handler but
        // cannot be tapped while hidden.
        mViewBind?.llSearch?.visibleOrGone(true)
        mViewBind?.ivHomeBanner?.visibleOrGone(false)
        // Sets today's date through setSelectedDate, so the date label and today tag are drawn as
        // well.
        setSelectedDate(DateUtils2.formatNow())
    }

    /**
     * 初始化查询记录列表
     */
    private fun initRecordList() {
        mViewBind?.apply {
            // Horizontal layout: history chips scroll sideways.
            rvSearchHistory.layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(
                    this.rvSearchHistory.context,
                    androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL,
                    false
                )
            rvSearchHistory.adapter = recordAdapter
            // A record click searches with that record's cities but does not write them into
            // DialogLauncher, so the city labels keep their current values.
            recordAdapter.setOnRecordClickListener(object : TrainInquiryRecordAdapter.OnRecordClickListener {
                override fun onItemClick(
                    position: Int,
                    bean: InquiryRecordBean,
                    holder: TrainInquiryRecordAdapter.RecordHolder,
                ) {
                    // 点击的是当前历史记录的item
                    val departureCity = bean.startCity
                    val arrivalCity = bean.endCity

                    activity?.let { acti ->
                        DialogLauncher
                            .showDialog(acti, departureCity, arrivalCity, selectedDate)
                    }
                    // Re-adds the pair to the stored history; the list on screen is only refreshed
                    // later, in onResume or after a clear.
                    viewModel.addInquiryRecord(departureCity, arrivalCity)
                }
            })
        }
    }

    private fun initOnclickListener() {
        mViewBind?.apply {
            // All these views share one no-repeat handler, and the when block tells them apart by
            // identity.
            setOnclickNoRepeat(
                ivSwitch,
                tvSearchStart,
                tvSearchEnd,
                tvClear,
                tvSearch,
                llSelectDate,
                ivKnowledgeItem1,
                ivKnowledgeItem2,
                ivKnowledgeItem3,
                llGuideItem1,
                llGuideItem2,
                llGuideItem3,
                llGuideItem4,
                ivHomeBanner
            ) {
                when (it) {
                    ivSwitch -> {
                        // 交换始发 终点城市code
                        val departureCityCode = DialogLauncher.getSavedCode()
                        val arrivalCityCode = DialogLauncher.getSavedText()

                        DialogLauncher.saveCode(arrivalCityCode)
                        DialogLauncher.saveText(departureCityCode)

                        refreshCityLabels()
                    }

                    tvClear -> {
                        // 清除搜索记录
                        viewModel.clearRecords()
                        // After clearing, refreshRecords gets an empty result, empties the adapter
                        // and hides this clear button.
                        refreshRecords()
                    }

                    tvSearchStart -> {
                        // 点击 始发城市
                        activity?.let {
                            // Request type 1 comes back in the result and is stored as the
                            // departure city.
                            TrainInquiryLocationActivity.start(it, 1, activityLauncher)
                        }

                        StatsReporter.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf<String, String>().apply {
                            put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        })
                    }

                    tvSearchEnd -> {
                        // 点击 终点城市
                        activity?.let {
                            // Request type 2 makes the result be stored as the arrival city.
                            TrainInquiryLocationActivity.start(it, 2, activityLauncher)
                        }

                        StatsReporter.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf<String, String>().apply {
                            put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        })
                    }

                    tvSearch -> {
                        // The search button reuses the tip-guide close path, so it performs the
                        // same empty-city check, dialog and record logging.
                        onTipGuideClosed()

                        StatsReporter.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf<String, String>().apply {
                            put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        })
                    }

                    llSelectDate -> {
                        // 点击日期选择
                        activity?.let { acti ->
                            val dialog = selectDateDialog
                            // Preselects the current date in the dialog; when selectedDate is null
                            // the dialog keeps its own selection.
                            selectedDate?.let { date -> dialog.setSelectedDateFromString(date) }
                            dialog
                                .setDateSelectListener(object : SelectDateDialog.OnDateSelectListener {
                                    override fun onDateSelected(dateString: String) {
                                        // 更新UI显示选中的日期
                                        setSelectedDate(dateString)
                                    }

                                    // Cancelling leaves selectedDate and the label unchanged.
                                    override fun onCancel() {
                                        // 用户取消选择
                                    }
                                })
                                .showInternal(acti.supportFragmentManager, StringDecoder.decode("", ""))
                        }

                        StatsReporter.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf<String, String>().apply {
                            put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        })
                    }

                    ivKnowledgeItem1 -> {
                        activity?.let {
                            // The index 1, 2 or 3 passed to TrainKnowledgeActivity follows the
                            // position of the tapped knowledge image.
                            TrainKnowledgeActivity.start(it, 1)
                        }
                    }

                    ivKnowledgeItem2 -> {
                        activity?.let {
                            TrainKnowledgeActivity.start(it, 2)
                        }
                    }

                    ivKnowledgeItem3 -> {
                        activity?.let {
                            TrainKnowledgeActivity.start(it, 3)
                        }
                    }

                    llGuideItem1 -> {
                        activity?.let {
                            TrainRideGuideActivity.start(it, StringDecoder.decode("", ""))
                        }
                    }

                    llGuideItem2 -> {
                        activity?.let {
                            TrainRideGuideActivity.start(it, StringDecoder.decode("", ""))
                        }
                    }

                    llGuideItem3 -> {
                        activity?.let {
                            TrainRideGuideActivity.start(it, StringDecoder.decode("", ""))
                        }
                    }

                    llGuideItem4 -> {
                        activity?.let {
                            TrainRideGuideActivity.start(it, StringDecoder.decode("", ""))
                        }
                    }

                    ivHomeBanner -> {
                        activity?.let { act ->
                            DialogLauncher.showDialog(act)
                        }
                    }
                }
            }
        }

        // 出行账单入口
        travelBillView?.clickNoRepeat {
            activity?.let {
                TravelBillQueryActivity.start(it)
            }
        }
    }

    /**
     * 重写父类方法：获取引导锚点 View
     */
    override fun getGuideAnchorView(): View? {
        // The search container is the view the base class uses to anchor its guide.
        return mViewBind?.llSearch
    }

    /**
     * 重写父类方法：新用户引导弹窗关闭时的处理
     * 调用 onGuideSubmit(null, null, null)
     */
    override fun onNewUserGuideClosed() {
        // Closing the new-user guide takes the same route as a submit with no cities and no date.
        onGuideSubmit(null, null, null)
    }

    /**
     * 重写父类方法：处理引导弹窗提交
     */
    override fun onGuideSubmit(
        departureCity: String?,
        arrivalCity: String?,
        date: String?,
    ) {
        // Only newcomers whose channel flag is not set get the guide screen, which receives the
        // submitted values; everyone else gets the guide home screen, and the values are dropped.
        if (PrefsFlags.isNewcomer() && !ChannelUtils.isChannelFlagSet()) {
            activity?.let {
                TrainInquiryNewUserGuide20Activity.start(
                    it, departureCity, arrivalCity, date
                )
            }
        } else {
            activity?.let {
                TrainInquiryGuideHomeActivity.start(it)
            }
        }
    }

    override fun onTipGuideClosed() {
        val departureCity = DialogLauncher.getSavedCode()
        val arrivalCity = DialogLauncher.getSavedText()

        // 检查出发和到达城市是否都已选择
        if (TextUtils.isEmpty(departureCity) || TextUtils.isEmpty(arrivalCity)) {
            ToastUtils.showShort(StringDecoder.decode("", ""))
            return
        }

        activity?.let { acti ->
            DialogLauncher.showDialog(acti, departureCity, arrivalCity, selectedDate)
        }
        // The record is added only after the empty-city check passes.
        viewModel.addInquiryRecord(departureCity, arrivalCity)
    }

    override fun lazyLoadData() {
        YLog.i(getLogTag(), StringDecoder.decode("", ""))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        YLog.i(getLogTag(), StringDecoder.decode("", ""))
        super.onPause()
    }

    private var hasShownGuide = false
    override fun onResume() {
        YLog.i(getLogTag(), StringDecoder.decode("", ""))
        super.onResume()

        // 刷新查询记录
        refreshRecords()

        updateRecommendedVisibility()

        // With the feature flag on, both guide steps run on every resume; with it off, only the
        // reward-video branch runs.
        if (PrefsFlags.isFeatureEnabled()) {
            showHomeGuide()

            showGuideFlow()
        } else {
            // hasShownGuide is an instance field, so the reward video is requested at most once
            // per fragment instance and again after the fragment is recreated.
            if (hasShownGuide) {
                YLog.d(getLogTag(), StringDecoder.decode("", ""), StringDecoder.decode("", "") + hasShownGuide)
                return
            }
            hasShownGuide = true
            AdEventReporter.showRewardVideoByPlace(activity, 284, null)
        }
    }

    private fun refreshRecords() {
        // A null result and an empty list are treated the same: the adapter gets an empty list and
        // the clear button is hidden.
        viewModel.getInquiryRecords()?.takeIf { it.isNotEmpty() }?.let { records ->
            recordAdapter.setData(records)
            mViewBind?.tvClear?.visibleOrGone(true)
        } ?: run {
            recordAdapter.setData(ArrayList<InquiryRecordBean>())
            mViewBind?.tvClear?.visibleOrGone(false)
        }
    }

    /**
     * 设置选中的日期
     */
    fun setSelectedDate(dateString: String?) {
        this.selectedDate = dateString
        // A null date is stored but the label is left as it was, so the screen can keep showing
        // the previous date.
        if (dateString != null) {
            updateDateLabel(dateString)
        }
    }

    override fun createObserver() {
        // Three event channels let other screens push values in: textOne sets the date, textTwo
        // the departure city and textThree the arrival city. Each city is saved to DialogLauncher
        // before the labels are re-read.
        getEventViewModel().apply {
            textOne.observeInFragment(this@TrainInquiryHomeFragment) { msg ->
                setSelectedDate(msg)
            }

            textTwo.observeInFragment(this@TrainInquiryHomeFragment) { msg ->
                DialogLauncher.saveCode(msg)

                resetCityLabels()
            }


            textThree.observeInFragment(this@TrainInquiryHomeFragment) { msg ->
                DialogLauncher.saveText(msg)

                resetCityLabels()
            }
        }
    }

    private fun resetCityLabels() {
        mViewBind?.let {
            it.tvSearchStart.text = DialogLauncher.getSavedCode()
            it.tvSearchEnd.text = DialogLauncher.getSavedText()
        }
    }

    private fun updateDateLabel(dateString: String) {
        mViewBind?.let {
            // The stored string is shown reformatted by DateUtils2, while selectedDate keeps the
            // original format that is passed to the dialogs.
            it.tvSelectDate.text = DateUtils2.reformatDate(dateString)

            // 检查是否是今天
            val isToday = TimeUtils.isToday(dateString, SimpleDateFormat(StringDecoder.decode("", "")))
            it.tvDateTag.visibility =
                if (isToday) View.VISIBLE else View.GONE
        }
    }

    private fun refreshCityLabels() {
        mViewBind?.let {
            // Reads the same DialogLauncher values as resetCityLabels and is used after the swap.
            it.tvSearchStart.text = DialogLauncher.getSavedCode()
            it.tvSearchEnd.text = DialogLauncher.getSavedText()
        }
    }
}
