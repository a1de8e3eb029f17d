/*
 * Runs a train-inquiry home screen built from three pieces of state: a departure and arrival pair
 * stored through DialogLauncher.saveCode and saveText, a selected date, and a horizontal list of
 * past inquiries kept by TrainInquiryRecordViewModel. initView looks up extra views by id, fills
 * the city labels, sets up the record list and then attaches the click handlers; initData sets the
 * date to now, and onResume reloads the record list. Cities arrive either from
 * TrainInquiryLocationActivity through activityLauncher or from the shared event view model
 * observed in createObserver. Every path that changes a city saves it to DialogLauncher first and
 * then calls updateCityViews, so the labels always read back the saved values. The search paths
 * open DialogLauncher.showDialog with a route and add that route to the inquiry records.
 */
package amva.vltn.traininquiry.ui.fragment

import mobile.client.main.app.AppApplication
import mobile.client.main.app.getEventViewModel
import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.hcgtlttx.data.InquiryRecordBean
import amva.vltn.traininquiry.ui.activity.SiteQueryActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryGuideHomeActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryLocationActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryNewUserGuide20Activity
import amva.vltn.traininquiry.ui.activity.TrainInquiryTravelTipsActivity
import amva.vltn.traininquiry.ui.activity.TrainReminderActivity
import amva.vltn.traininquiry.ui.activity.TrainRideGuideActivity
import amva.vltn.traininquiry.ui.activity.TravelBillQueryActivity
import amva.vltn.hcgtlttx.ui.adapter.TrainInquiryRecordAdapter
import client.mobile.core.utils.DialogLauncher
import client.mobile.core.utils.PrefsFlags
import client.mobile.core.utils.StatsReporter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.arrayMapOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.TimeUtils
import com.tjxrrj.hcgtlttx.R
import com.yoyo.common.utils.YLog
import com.peltenia.ptphoto.ui.widget.dialog.SelectDateDialog
import com.peltenia.ptphoto.viewmodel.state.TrainInquiryRecordViewModel
import com.peltenia.video.databinding.FragmentTrainInquiryHome5Binding

import util.text.codec.StringDecoder

import java.text.SimpleDateFormat

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

/**
 * 火车票查询 - 主页片段
 */
class TrainInquiryHome5Fragment :
    BaseHomeFragment<BaseViewModel, FragmentTrainInquiryHome5Binding>() {

    /**
     * These views are found by id in initView rather than taken from the binding, so they stay
     * null until initView runs; initClickListeners can attach handlers to them only because
     * initView calls it after the lookups.
     */
    private var travelBillView: View? = null
    private var ticketReminderView: View? = null
    private var ticketSalesTimeView: View? = null
    private var travelTipsView: View? = null
    private var ticketCollectionView: View? = null
    private var bannerView: View? = null
    private var question1View: View? = null
    private var question2View: View? = null
    private var question3View: View? = null

    /**
     * The view model is scoped to this fragment and holds the inquiry records that
     * refreshRecordList reads and the search paths add to.
     */
    private val viewModel: TrainInquiryRecordViewModel by viewModels()

    /**
     * The setter refreshes the date label and today tag on each assignment, but a null value is
     * stored without touching the views. The initial empty string goes straight to the backing
     * field, so no view update happens until initData assigns the current date. The value is then
     * passed as the date for manual searches and record taps.
     */
    var selectedDate: String? = ""
        set(value) {
            field = value
            value?.let { updateDateView(it) }
        }

    /**
     * The adapter is created on first use and falls back to the application context when the
     * fragment has no context at that moment.
     */
    private val recordAdapter by lazy { TrainInquiryRecordAdapter(context ?: AppApplication.getAppContext()) }

    /**
     * One dialog instance is reused for every date pick; each time it opens, the llSelectDate
     * handler seeds it again from selectedDate.
     */
    val selectDateDialog by lazy {
        SelectDateDialog()
    }

    /**
     * The launcher is registered while the fragment is being constructed, which the Activity
     * Result API requires before the fragment starts. Only a RESULT_OK result with a non-blank
     * string extra is stored; a missing type extra defaults to 1.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        YLog.d(getLogTag(), StringDecoder.decode("", "") + result)
        if (result.resultCode == Activity.RESULT_OK) {
            val stringExtra = result.data?.getStringExtra(StringDecoder.decode("", ""))
            val queryType = result.data?.getIntExtra(StringDecoder.decode("", ""), 1)
            YLog.d(getLogTag(), StringDecoder.decode("", "") + stringExtra)
            // A cancelled pick or a blank value leaves both saved cities and their labels
            // unchanged.
            if (!stringExtra.isNullOrBlank()) {
                // Type 1 matches the request sent by tvSearchStart and stores the departure;
                // tvSearchEnd sends 2, so any other type stores the arrival.
                if (queryType == 1) {
                    DialogLauncher.saveCode(stringExtra)
                } else {
                    DialogLauncher.saveText(stringExtra)
                }
                updateCityViews()
            }
        }
    }

    /**
     * The raw date is reformatted for the label, and the today tag is shown only when the date
     * parses as today under the decoded pattern; otherwise the tag is GONE.
     */
    private fun updateDateView(selectedDate: String) {
        mViewBind?.tvSelectDate?.text = DateUtils2.reformatDate(selectedDate)
        mViewBind?.tvDateTag?.visibility =
            if (TimeUtils.isToday(selectedDate, SimpleDateFormat(StringDecoder.decode("", "")))) View.VISIBLE else View.GONE
    }

    /**
     * The labels are read back from DialogLauncher rather than from any argument, so callers must
     * save the new value before calling this.
     */
    private fun updateCityViews() {
        mViewBind?.tvSearchStart?.text = DialogLauncher.getSavedCode()
        mViewBind?.tvSearchEnd?.text = DialogLauncher.getSavedText()
    }

    /**
     * A null list and an empty list are handled the same way: the adapter gets an empty list and
     * the clear button is hidden. Any records at all make the button visible.
     */
    private fun refreshRecordList() {
        viewModel.getInquiryRecords()?.takeIf { it.isNotEmpty() }?.let { records ->
            recordAdapter.setData(records)
            mViewBind?.tvClear?.visibleOrGone(true)
        } ?: run {
            recordAdapter.setData(ArrayList())
            mViewBind?.tvClear?.visibleOrGone(false)
        }
    }

    /**
     * One handler serves nine views and chooses its branch by comparing the clicked view with the
     * binding's views.
     */
    private fun initClickListeners() {
        mViewBind?.run {
            setOnclickNoRepeat(ivSwitch,
                tvSearchStart,
                tvSearchEnd,
                tvClear,
                tvSearch,
                llSelectDate,
                item1,
                item2,
                item3) { view ->
                when (view) {
                    // The old start is kept before it is overwritten. For example, with start A
                    // and end B, the code becomes B, the text becomes A, and the labels then show
                    // B to A.
                    ivSwitch -> {
                        val oldStart = DialogLauncher.getSavedCode()
                        DialogLauncher.saveCode(DialogLauncher.getSavedText())
                        DialogLauncher.saveText(oldStart)
                        updateCityViews()
                    }

                    // The list is refreshed right after clearing so the adapter empties and the
                    // clear button hides.
                    tvClear -> {
                        viewModel.clearRecords()
                        refreshRecordList()
                    }

                    // Request type 1 tells activityLauncher to store the returned city as the
                    // departure.
                    tvSearchStart -> {
                        activity?.let {
                            TrainInquiryLocationActivity.start(it,
                                1,
                                activityLauncher)
                        }
                        // Each tap on the departure field also reports an analytics event with two
                        // decoded parameters.
                        StatsReporter.trackEventWithParams(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
                    }

                    // Request type 2 makes activityLauncher store the returned city as the
                    // arrival.
                    tvSearchEnd -> {
                        activity?.let {
                            TrainInquiryLocationActivity.start(it,
                                2,
                                activityLauncher)
                        }
                        StatsReporter.trackEventWithParams(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
                    }

                    // The search button runs the same check-and-search step as onTipGuideClosed,
                    // which refuses to search unless both cities are set.
                    tvSearch -> {
                        onTipGuideClosed()
                        StatsReporter.trackEventWithParams(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
                    }
                    // Choosing a date assigns selectedDate, and its setter updates the label and
                    // today tag; cancelling keeps the current date.
                    llSelectDate -> {
                        activity?.let {
                            selectDateDialog
                                .also { dialog ->
                                    selectedDate?.let { dialog.setSelectedDateFromString(it) }
                                }.setDateSelectListener(object :
                                        SelectDateDialog.OnDateSelectListener {
                                        override fun onDateSelected(date: String) {
                                            selectedDate = date
                                        }

                                    override fun onCancel() {
                                    }

                                    }).showInternal(it.supportFragmentManager, StringDecoder.decode("", ""))
                        }
                        StatsReporter.trackEventWithParams(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
                    }
                    // The quick routes always use tomorrow's date, not selectedDate, and record
                    // the route only when the fragment has an activity.
                    item1 -> {
                        activity?.let {
                            val origin = StringDecoder.decode("", "")
                            val destination = StringDecoder.decode("", "")
                            DialogLauncher.showDialog(
                                it,
                                origin,
                                destination,
                                DateUtils2.getTomorrowDate()
                            )
                            // 添加到历史记录
                            viewModel.addInquiryRecord(
                                origin,
                                destination
                            )
                        }
                    }
                    item2 -> {
                        activity?.let {
                            val origin = StringDecoder.decode("", "")
                            val destination = StringDecoder.decode("", "")
                            DialogLauncher.showDialog(
                                it,
                                origin,
                                destination,
                                DateUtils2.getTomorrowDate()
                            )
                            // 添加到历史记录
                            viewModel.addInquiryRecord(
                                origin,
                                destination
                            )
                        }
                    }
                    item3 -> {
                        activity?.let {
                            val origin = StringDecoder.decode("", "")
                            val destination = StringDecoder.decode("", "")
                            DialogLauncher.showDialog(
                                it,
                                origin,
                                destination,
                                DateUtils2.getTomorrowDate()
                            )
                            // 添加到历史记录
                            viewModel.addInquiryRecord(
                                origin,
                                destination
                            )
                        }
                    }
                }
            }

            // Each of these shortcuts opens its own screen only while the fragment is attached to
            // an activity.
            travelBillView?.clickNoRepeat {
                activity?.let { TravelBillQueryActivity.start(it) }
            }

            llGuideTravelTips?.clickNoRepeat {
                activity?.let { TrainInquiryTravelTipsActivity.start(it) }
            }
            llGuideTicketReminder?.clickNoRepeat {
                activity?.let { TrainReminderActivity.start(it) }
            }
            llGuideTicketSalesTime?.clickNoRepeat {
                // The sales-time shortcut and the three question views all open
                // TrainRideGuideActivity, each with its own decoded argument.
                activity?.let { TrainRideGuideActivity.start(it, StringDecoder.decode("", "")) }
            }
            question1View?.clickNoRepeat {
                activity?.let { TrainRideGuideActivity.start(it, StringDecoder.decode("", "")) }
            }
            question2View?.clickNoRepeat {
                activity?.let { TrainRideGuideActivity.start(it, StringDecoder.decode("", "")) }
            }
            question3View?.clickNoRepeat {
                activity?.let { TrainRideGuideActivity.start(it, StringDecoder.decode("", "")) }
            }
            ticketCollectionView?.clickNoRepeat {
                activity?.let { SiteQueryActivity.start(it) }
            }
            // The banner calls the one-argument showDialog overload, which passes no route or
            // date.
            ivHomeBanner?.clickNoRepeat {
                activity?.let { DialogLauncher.showDialog(it) }
            }
        }
    }

    /**
     * The list scrolls horizontally. Tapping a record searches again with that record's cities and
     * the current selectedDate, not the date the record was made.
     */
    private fun initRecyclerView() {
        mViewBind?.rvSearchHistory?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = recordAdapter
            recordAdapter.setOnRecordClickListener(object :
                TrainInquiryRecordAdapter.OnRecordClickListener {
                override fun onItemClick(
                    position: Int,
                    record: InquiryRecordBean,
                    holder: TrainInquiryRecordAdapter.RecordHolder
                ) {
                    val startCity = record.startCity
                    val endCity = record.endCity

                    activity?.let {
                        DialogLauncher.showDialog(
                            it,
                            startCity,
                            endCity,
                            selectedDate
                        )
                    }
                    // The record is added even when no activity is available to show the dialog.
                    viewModel.addInquiryRecord(startCity, endCity)
                }
            })
        }
    }

    /**
     * Closing the new-user guide goes through the same branching as a submit, with no name or
     * route.
     */
    override fun onNewUserGuideClosed() {
        onGuideSubmit(null, null, null)
    }

    /**
     * The newcomer flag decides the next screen: newcomers get the guide with whatever values were
     * passed, and everyone else gets the guide home.
     */
    override fun onGuideSubmit(name: String?, origin: String?, destination: String?) {
        if (PrefsFlags.isNewcomer()) {
            activity?.let { TrainInquiryNewUserGuide20Activity.start(it, name, origin, destination) }
        } else {
            activity?.let { TrainInquiryGuideHomeActivity.start(it) }
        }
    }

    /**
     * The search runs only when both saved cities are non-empty. For example, a departure with no
     * arrival shows a toast, and no dialog opens and no record is added.
     */
    override fun onTipGuideClosed() {
        if (TextUtils.isEmpty(DialogLauncher.getSavedCode()) ||
            TextUtils.isEmpty(DialogLauncher.getSavedText())
        ) {
            ToastUtils.showShort(StringDecoder.decode("", ""))
        } else {
            val departure = DialogLauncher.getSavedCode()
            val arrival = DialogLauncher.getSavedText()

            // selectedDate is passed as it stands and may be null.
            activity?.let { DialogLauncher.showDialog(it, departure, arrival, selectedDate) }
            // 添加到历史记录
            viewModel.addInquiryRecord(departure, arrival)
        }
    }

    /**
     * Events from the shared event view model feed the same state as the local pickers: textOne
     * sets the date through its setter, textTwo sets the departure and textThree sets the arrival,
     * and each city change is saved before the labels are refreshed.
     */
    override fun createObserver() {
        val eventViewModel = getEventViewModel()
        eventViewModel.run {
            textOne.observeInFragment(this@TrainInquiryHome5Fragment) {
                selectedDate = it
            }
            textTwo.observeInFragment(this@TrainInquiryHome5Fragment) {
                DialogLauncher.saveCode(it)
                updateCityViews()
            }
            textThree.observeInFragment(this@TrainInquiryHome5Fragment) {
                DialogLauncher.saveText(it)
                updateCityViews()
            }
        }

    }

    /**
     * The search block is given to the base class as the anchor view for its guide.
     */
    override fun getGuideAnchorView(): View? {
        return mViewBind?.llSearch
    }

    /**
     * Assigning the current date here runs the selectedDate setter, which draws the first date
     * label and today tag.
     */
    override fun initData() {
        mViewBind?.llSearch?.visibleOrGone(true)
        mViewBind?.ivHomeBanner?.visibleOrGone(false)
        selectedDate = DateUtils2.formatNow()
    }

    /**
     * The order matters: the views are looked up before initClickListeners, which attaches
     * handlers to them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        YLog.i(getLogTag(), StringDecoder.decode("", ""))
        travelBillView = mViewBind?.root?.findViewById(R.id.ll_travel_bill)
        ticketReminderView = mViewBind?.root?.findViewById(R.id.ll_guide_ticket_reminder)
        ticketSalesTimeView = mViewBind?.root?.findViewById(R.id.ll_guide_ticket_sales_time)
        travelTipsView = mViewBind?.root?.findViewById(R.id.ll_guide_travel_tips)
        ticketCollectionView = mViewBind?.root?.findViewById(R.id.ll_guide_train_ticket_collection)
        question1View = mViewBind?.root?.findViewById(R.id.tv_question1)
        question2View = mViewBind?.root?.findViewById(R.id.tv_question2)
        question3View = mViewBind?.root?.findViewById(R.id.tv_question3)
        bannerView = mViewBind?.root?.findViewById(R.id.iv_home_banner)


        // 初始化城市选择显示
        updateCityViews()

        // 初始化RecyclerView
        initRecyclerView()

        // 设置点击事件
        initClickListeners()

        // Opening the view reports one analytics event with a single decoded parameter.
        StatsReporter.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
        )
    }

    /**
     * Lazy loading only writes a log entry and starts no loading of its own.
     */
    override fun lazyLoadData() {
        YLog.i(getLogTag(), StringDecoder.decode("", ""))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Pausing is only logged before the base class handles it.
     */
    override fun onPause() {
        YLog.i(getLogTag(), StringDecoder.decode("", ""))
        super.onPause()
    }

    /**
     * Searches add records without refreshing the list, so new records appear only when the
     * fragment resumes or the list is cleared.
     */
    override fun onResume() {
        YLog.i(getLogTag(), StringDecoder.decode("", ""))
        super.onResume()
        refreshRecordList()
    }

}
