/*
 * Fare calculator screen: the user picks start and end stations in a picker activity and a date in
 * a dialog, then asks the view model for that day's trips. The schedules observer takes the lowest
 * usable price across all trips and derives adult, child and student fares from it. Stations live
 * in DialogLauncher storage: saveCode/getSavedCode hold the start and saveText/getSavedText hold
 * the end. The labels are always redrawn from that storage, and every station or date change hides
 * the result so stale fares never stay visible.
 */
package amva.vltn.traininquiry.ui.fragment

import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.hcgtlttx.data.TrainInfo
import amva.vltn.traininquiry.ui.activity.TrainInquiryLocationActivity
import client.mobile.core.utils.DialogLauncher
import weather.forecast.client.viewmodel.TrainInquiryTripsViewModel
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.TimeUtils
import com.peltenia.ptphoto.ui.widget.dialog.SelectDateDialog
import com.peltenia.video.databinding.FragmentTrainInquiryFareCalculatorBinding
import util.text.codec.StringDecoder
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 车费计算页面 Fragment。
 * 选择始发站/终点站/出行日期，按查询到的最低票价计算各票种价格。
 * isTab 为 true 时隐藏标题栏。
 */
class TrainInquiryFareCalculatorFragment : BaseHomeFragment<TrainInquiryTripsViewModel, FragmentTrainInquiryFareCalculatorBinding>() {

    /**
     * Read lazily from arguments under the same decoded key that newInstance writes; it falls back
     * to true when there are no arguments or the key is missing, and true hides the title bar.
     */
    private val isTab: Boolean by lazy {
        arguments?.getBoolean(StringDecoder.decode("", ""), true) ?: true
    }
    /**
     * Starts as today's date from DateUtils2.formatNow and is replaced only by the date dialog;
     * the same string goes to the trip query and to TimeUtils.isToday in updateDateLabel.
     */
    private var selectedDate: String = DateUtils2.formatNow()

    /**
     * One dialog instance is reused, and showDatePicker replaces its listener on each open.
     */
    private val selectDateDialog: SelectDateDialog by lazy { SelectDateDialog() }

    // 站点选择页返回结果启动器
    private val stationPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val stationName = result.data?.getStringExtra(StringDecoder.decode("", ""))
                // A missing extra yields 1, so it is treated as the start station; any value other
                // than 1 writes the end station.
                val type = result.data?.getIntExtra(StringDecoder.decode("", ""), 1)
                // A blank or missing name changes nothing, so the old stations and any shown
                // result stay.
                if (!stationName.isNullOrBlank()) {
                    if (type == 1) {
                        DialogLauncher.saveCode(stationName)
                    } else {
                        DialogLauncher.saveText(stationName)
                    }
                    refreshStationNames()
                    hideResult()
                }
            }
        }


    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("", "")

        /**
         * Stores tabMode in arguments so isTab can read it back after the fragment is recreated.
         */
        fun newInstance(tabMode: Boolean): TrainInquiryFareCalculatorFragment =
            TrainInquiryFareCalculatorFragment().apply {
                arguments = Bundle().apply { putBoolean(StringDecoder.decode("", ""), tabMode) }
            }
    }


    override fun initView(savedInstanceState: Bundle?) {
        setupViews()
        initOnClickListeners()
    }

    private fun setupViews() {
        mViewBind?.apply {
            clBar.visibility = if (isTab) View.GONE else View.VISIBLE

            // 结果区默认折叠
            llCalResult.visibility = View.GONE

            // 显示已保存的始发站和终点站
            tvSearchStart.text= DialogLauncher.getSavedCode()
            tvSearchEnd.text= DialogLauncher.getSavedText()

            // 显示默认日期
            updateDateLabel(selectedDate)
        }
    }

    private fun initOnClickListeners() {
        mViewBind?.apply {
            setOnclickNoRepeat(ivBack, ivSwitch, tvSearchStart, tvSearchEnd, llSelectDate, tvSearch) { v ->
                when (v) {
                    ivBack -> activity?.finish()
                    ivSwitch -> swapStations()
                    tvSearchStart -> launchStationPicker(1)
                    tvSearchEnd -> launchStationPicker(2)
                    llSelectDate -> showDatePicker()
                    tvSearch -> searchFares()
                }
            }
        }
    }

    /**
     * The stored values, not the labels, are swapped through temp; the labels are then reloaded
     * from storage.
     */
    private fun swapStations() {
        val temp = DialogLauncher.getSavedCode()
        DialogLauncher.saveCode(DialogLauncher.getSavedText())
        DialogLauncher.saveText(temp)
        refreshStationNames()
        hideResult()
    }

    /** 启动站点选择页选择站点 */
    private fun launchStationPicker(type: Int) {
        activity?.let { a ->
            TrainInquiryLocationActivity.start(a, type, stationPickerLauncher)
        }
    }

    /** 显示日期选择器（通过 Dialog 选择日期） */
    private fun showDatePicker() {
        activity?.let { a ->
            selectDateDialog.apply {
                // Preselects the current date before the dialog is shown.
                setSelectedDateFromString(selectedDate)
                setDateSelectListener(object : SelectDateDialog.OnDateSelectListener {
                    override fun onDateSelected(date: String) {
                        selectedDate = date
                        updateDateLabel(selectedDate)
                        hideResult()
                    }
                    // Cancelling keeps both the date and any shown result.
                    override fun onCancel() {}
                })
            }.showInternal(a.supportFragmentManager, StringDecoder.decode("", ""))
        }
    }

    /** 查询票价 */
    private fun searchFares() {
        // Stations are read from the labels and trimmed; if the binding is null, they become empty
        // and fail the blank check.
        val start = mViewBind?.tvSearchStart?.text?.toString()?.trim() ?: ""
        val end = mViewBind?.tvSearchEnd?.text?.toString()?.trim() ?: ""
        if (start.isBlank() || end.isBlank()) {
            ToastUtils.showShort(StringDecoder.decode("", ""))
            return
        }
        // A route whose start equals its end is rejected before any request.
        if (start == end) {
            ToastUtils.showShort(StringDecoder.decode("", ""))
            return
        }
        // 查询指定日期的车次，最低票价在结果回调中计算
        mViewModel.fetchTrainTripsInfoList(start, end, selectedDate)
    }

    /** 显示票价结果 */
    private fun showFareResult(basePrice: Float) {
        mViewBind?.apply {
            llCalResult.visibility = View.VISIBLE
            tvAdultTicket.text = formatPrice(basePrice)
            // 儿童票按成人票 5 折计算
            tvChildTicket.text = formatPrice(basePrice * 0.5f)
            // 学生票按成人票 75 折计算
            tvStudentTicket.text = formatPrice(basePrice * 0.75f)
        }
    }

    /** 隐藏票价结果 */
    private fun hideResult() {
        mViewBind?.llCalResult?.visibility = View.GONE
    }

    private fun updateDateLabel(date: String) {
        mViewBind?.apply {
            tvSelectDate.text = DateUtils2.reformatDate(date)
            // The tag appears only when the stored date, parsed with the decoded pattern, falls on
            // today.
            tvDateTag.visibility = if (TimeUtils.isToday(date, SimpleDateFormat(StringDecoder.decode("", "")))) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * 从车次列表中找到最低票价。
     * 遍历所有车次 → 获取各票种价格 → 筛选价格非空且不含指定标记的 → 取最小值。
     */
    private fun findLowestPrice(list: List<TrainInfo>): Float? {
        // Stays null when the list is empty or no price survives the filters, which makes the
        // observer hide the result.
        var lowest: Float? = null
        for (trip in list) {
            // All entries from getTicketTypes are compared, not just adult fares, despite the
            // variable name.
            val ticketTypes = DialogLauncher.getTicketTypes(trip)
            val adultPrices = ticketTypes
                .filter {
                    val price = it.price
                    !price.isNullOrBlank() && !price.contains(StringDecoder.decode("", ""))
                }
                .mapNotNull { it.price }
                .mapNotNull { it.toFloatOrNull() }
            for (price in adultPrices) {
                if (lowest == null || price < lowest) {
                    lowest = price
                }
            }
        }
        return lowest
    }

    private fun refreshStationNames() {
        mViewBind?.apply {
            tvSearchStart.text = DialogLauncher.getSavedCode()
            tvSearchEnd.text = DialogLauncher.getSavedText()
        }
    }

    private fun formatPrice(value: Float): String {
        // A new DecimalFormat is built with the decoded pattern on every call.
        return "${DecimalFormat(StringDecoder.decode("", "")).format(value)}"
    }

    override fun createObserver() {
        super.createObserver()
        // A null schedules object, a null list or no usable price all hide the result and show a
        // toast instead of fares.
        mViewModel.schedules.observe(this) { schedules ->

            val basePrice = schedules?.list?.let { findLowestPrice(it) }

            if (basePrice != null) {
                showFareResult(basePrice)
            } else {
                hideResult()
                ToastUtils.showShort(StringDecoder.decode("", ""))
            }
        }

        // Any reported error collapses the result area so fares from an earlier query are not left
        // showing.
        mViewModel.exception.observe(this) { exception ->
            hideResult()
        }
    }
}
