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

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.peltenia.ptphoto.ui.widget.dialog.SelectDateDialog
import com.peltenia.ptphoto.viewmodel.state.TrainInquiryRecordViewModel
import com.peltenia.video.databinding.FragmentTrainInquiryHome2Binding

import util.text.codec.StringDecoder

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

/**
 * 火车票查询 - 主页片段（样式2）
 */
class TrainInquiryHome2Fragment :
    BaseHomeFragment<BaseViewModel, FragmentTrainInquiryHome2Binding>() {

    private val viewModel: TrainInquiryRecordViewModel by viewModels()

    private var selectedDate: String? = ""

    private val recordAdapter by lazy { TrainInquiryRecordAdapter(context ?: AppApplication.getAppContext()) }

    private val selectDateDialog by lazy { SelectDateDialog() }

    private val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val name = result.data?.getStringExtra(StringDecoder.decode("", ""))
            val queryType = result.data?.getIntExtra(StringDecoder.decode("", ""), 1)
            if (!name.isNullOrBlank()) {
                if (queryType == 1) DialogLauncher.saveCode(name) else DialogLauncher.saveText(name)
                updateCityViews()
            }
        }
    }

    private fun updateCityViews() {
        mViewBind.searchStartText.text = DialogLauncher.getSavedCode()
        mViewBind.searchEndText.text = DialogLauncher.getSavedText()
    }

    private fun updateDateView(date: String) {
        selectedDate = date
        mViewBind.selectDateText.text = DateUtils2.reformatDate(date)
    }

    private fun refreshRecordList() {
        val records = viewModel.getInquiryRecords().orEmpty()
        recordAdapter.setData(records)
        mViewBind.clearText.visibleOrGone(records.isNotEmpty())
    }

    override fun initView(savedInstanceState: Bundle?) {
        updateCityViews()
        updateDateView(DateUtils2.formatNow())
        mViewBind.searchHistoryList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mViewBind.searchHistoryList.adapter = recordAdapter
        recordAdapter.setOnRecordClickListener(object : TrainInquiryRecordAdapter.OnRecordClickListener {
            override fun onItemClick(position: Int, bean: InquiryRecordBean, holder: TrainInquiryRecordAdapter.RecordHolder) {
                activity?.let { DialogLauncher.showDialog(it, bean.startCity, bean.endCity, selectedDate) }
                viewModel.addInquiryRecord(bean.startCity, bean.endCity)
            }
        })
        mViewBind.run {
            setOnclickNoRepeat(switchImage, searchStartText, searchEndText, clearText, searchText, selectDateLayout) { view ->
                when (view) {
                    switchImage -> {
                        val oldStart = DialogLauncher.getSavedCode()
                        DialogLauncher.saveCode(DialogLauncher.getSavedText())
                        DialogLauncher.saveText(oldStart)
                        updateCityViews()
                    }
                    searchStartText -> activity?.let { TrainInquiryLocationActivity.start(it, 1, activityLauncher) }
                    searchEndText -> activity?.let { TrainInquiryLocationActivity.start(it, 2, activityLauncher) }
                    clearText -> {
                        viewModel.clearRecords()
                        refreshRecordList()
                    }
                    searchText -> onTipGuideClosed()
                    selectDateLayout -> activity?.let {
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
    }

    override fun getGuideAnchorView(): View? = mViewBind.searchLayout

    override fun onNewUserGuideClosed() {
        onGuideSubmit(null, null, null)
    }

    override fun onGuideSubmit(departure: String?, destination: String?, travelDate: String?) {
        if (PrefsFlags.isNewcomer()) {
            activity?.let { TrainInquiryNewUserGuide20Activity.start(it, departure, destination, travelDate) }
        } else {
            activity?.let { TrainInquiryGuideHomeActivity.start(it) }
        }
    }

    override fun onTipGuideClosed() {
        val departure = DialogLauncher.getSavedCode()
        val arrival = DialogLauncher.getSavedText()
        if (TextUtils.isEmpty(departure) || TextUtils.isEmpty(arrival)) {
            ToastUtils.showShort(StringDecoder.decode("", ""))
        } else {
            activity?.let { DialogLauncher.showDialog(it, departure, arrival, selectedDate) }
            viewModel.addInquiryRecord(departure, arrival)
        }
    }

    override fun onResume() {
        super.onResume()
        refreshRecordList()
    }
}
