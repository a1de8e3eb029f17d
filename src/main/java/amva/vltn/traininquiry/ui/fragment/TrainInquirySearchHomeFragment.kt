/*
 * Search logic shared by home fragments whose layouts carry the same view ids: departure and
 * arrival cities, a date, a search button and a horizontal history list. The cities live in
 * DialogLauncher's saved code and text rather than in the fragment, so updateCityViews rereads
 * them after every change; the date lives in selectedDate. Picking a city runs
 * TrainInquiryLocationActivity through activityLauncher. Searching, or tapping a history item,
 * opens DialogLauncher's dialog and adds a record through TrainInquiryRecordViewModel. The history
 * list reloads in onResume and after clearing.
 */
package amva.vltn.traininquiry.ui.fragment

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.hcgtlttx.data.InquiryRecordBean
import amva.vltn.traininquiry.ui.activity.TrainInquiryGuideHomeActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryLocationActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryNewUserGuide20Activity
import amva.vltn.hcgtlttx.ui.adapter.TrainInquiryRecordAdapter
import client.mobile.core.utils.DialogLauncher
import client.mobile.core.utils.PrefsFlags

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ToastUtils
import com.peltenia.ptphoto.ui.widget.dialog.SelectDateDialog
import com.peltenia.ptphoto.viewmodel.state.TrainInquiryRecordViewModel
import com.tjxrrj.hcgtlttx.R

import util.text.codec.StringDecoder

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

/**
 * 火车票查询 - 主页片段（样式2、样式3）：两种样式的布局有相同的查询视图
 */
abstract class TrainInquirySearchHomeFragment<VB : ViewBinding> : BaseHomeFragment<BaseViewModel, VB>() {

    /**
     * The generic VB has no typed fields, so views are found by id on the root; each getter access
     * runs findViewById again.
     */
    private fun <V : View> view(id: Int): V = mViewBind.root.findViewById(id)
    private val searchStartText get() = view<TextView>(R.id.tv_search_start)
    private val searchEndText get() = view<TextView>(R.id.tv_search_end)
    private val clearText get() = view<View>(R.id.tv_clear)

    private val viewModel: TrainInquiryRecordViewModel by viewModels()

    /**
     * Holds the raw date string that goes to showDialog, while the label shows
     * DateUtils2.reformatDate of it.
     */
    private var selectedDate: String? = ""

    /**
     * context can be null when the adapter is first built, so the application context is the
     * fallback.
     */
    private val recordAdapter by lazy { TrainInquiryRecordAdapter(context ?: AppApplication.getAppContext()) }

    private val selectDateDialog by lazy { SelectDateDialog() }

    /**
     * Registered as a field initializer so that registration happens while the fragment is
     * constructed, before it is created.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val name = result.data?.getStringExtra(StringDecoder.decode("", ""))
            // The query type defaults to 1 when the extra is missing. Type 1 writes the departure
            // (saved code) and any other value writes the arrival (saved text).
            val queryType = result.data?.getIntExtra(StringDecoder.decode("", ""), 1)
            // A null, empty or blank name, including a result with no data, leaves both cities
            // unchanged.
            if (!name.isNullOrBlank()) {
                if (queryType == 1) DialogLauncher.saveCode(name) else DialogLauncher.saveText(name)
                updateCityViews()
            }
        }
    }

    private fun updateCityViews() {
        searchStartText.text = DialogLauncher.getSavedCode()
        searchEndText.text = DialogLauncher.getSavedText()
    }

    private fun updateDateView(date: String) {
        selectedDate = date
        view<TextView>(R.id.tv_select_date).text = DateUtils2.reformatDate(date)
    }

    /**
     * After clearRecords the list is empty, so the clear button is hidden.
     */
    private fun refreshRecordList() {
        val records = viewModel.getInquiryRecords().orEmpty()
        recordAdapter.setData(records)
        clearText.visibleOrGone(records.isNotEmpty())
    }

    override fun initView(savedInstanceState: Bundle?) {
        updateCityViews()
        // The date starts as DateUtils2.formatNow.
        updateDateView(DateUtils2.formatNow())
        val historyList = view<RecyclerView>(R.id.rv_search_history)
        historyList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        historyList.adapter = recordAdapter
        recordAdapter.setOnRecordClickListener(object : TrainInquiryRecordAdapter.OnRecordClickListener {
            override fun onItemClick(position: Int, bean: InquiryRecordBean, holder: TrainInquiryRecordAdapter.RecordHolder) {
                // A history tap searches with the record's cities and the current date, then adds
                // that pair again. The list itself only reloads on the next onResume.
                activity?.let { DialogLauncher.showDialog(it, bean.startCity, bean.endCity, selectedDate) }
                viewModel.addInquiryRecord(bean.startCity, bean.endCity)
            }
        })
        val switchImage = view<View>(R.id.iv_switch)
        val searchText = view<View>(R.id.tv_search)
        val selectDateLayout = view<View>(R.id.ll_select_date)
        // One listener serves six views and dispatches by which view was clicked;
        // setOnclickNoRepeat drops rapid repeat taps.
        setOnclickNoRepeat(switchImage, searchStartText, searchEndText, clearText, searchText, selectDateLayout) { view ->
            when (view) {
                switchImage -> {
                    // The old departure is saved before it is overwritten. For example, start A
                    // and end B become saveCode(B) and saveText(A).
                    val oldStart = DialogLauncher.getSavedCode()
                    DialogLauncher.saveCode(DialogLauncher.getSavedText())
                    DialogLauncher.saveText(oldStart)
                    updateCityViews()
                }
                // 1 or 2 goes to the location activity; on return, the query type extra decides
                // which side is saved.
                searchStartText -> activity?.let { TrainInquiryLocationActivity.start(it, 1, activityLauncher) }
                searchEndText -> activity?.let { TrainInquiryLocationActivity.start(it, 2, activityLauncher) }
                clearText -> {
                    viewModel.clearRecords()
                    refreshRecordList()
                }
                // The search button takes the same path as closing the tip guide: check both
                // cities, then search and record.
                searchText -> onTipGuideClosed()
                selectDateLayout -> activity?.let {
                    // The same lazily built dialog is reused, and its listener is replaced on each
                    // open; cancelling keeps the current date.
                    selectDateDialog.setDateSelectListener(object : SelectDateDialog.OnDateSelectListener {
                        override fun onDateSelected(date: String) {
                            updateDateView(date)
                        }

                        override fun onCancel() {
                        }
                    }).showInternal(it.supportFragmentManager, StringDecoder.decode("", ""))
                }
            }
        }
    }

    /**
     * The guide is anchored to the ll_search view of the layout.
     */
    override fun getGuideAnchorView(): View? = view(R.id.ll_search)

    /**
     * Closing the new-user guide proceeds like a submit with no departure, destination or date.
     */
    override fun onNewUserGuideClosed() {
        onGuideSubmit(null, null, null)
    }

    override fun onGuideSubmit(departure: String?, destination: String?, travelDate: String?) {
        // Newcomers go to the 2.0 guide activity with the given values, which may be null; other
        // users go to the guide home, which receives none of them.
        if (PrefsFlags.isNewcomer()) {
            activity?.let { TrainInquiryNewUserGuide20Activity.start(it, departure, destination, travelDate) }
        } else {
            activity?.let { TrainInquiryGuideHomeActivity.start(it) }
        }
    }

    override fun onTipGuideClosed() {
        val departure = DialogLauncher.getSavedCode()
        val arrival = DialogLauncher.getSavedText()
        // If either city is empty, only a toast is shown; no dialog opens and no record is added.
        if (TextUtils.isEmpty(departure) || TextUtils.isEmpty(arrival)) {
            ToastUtils.showShort(StringDecoder.decode("", ""))
        } else {
            activity?.let { DialogLauncher.showDialog(it, departure, arrival, selectedDate) }
            viewModel.addInquiryRecord(departure, arrival)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume shows records added while the fragment was in the background.
        refreshRecordList()
    }
}
