/*
 * Shows a full-screen date picker dialog that cannot be cancelled, and reports the chosen day to a
 * listener. Callers set the listener, the bounds and the initial day through setters before the
 * view exists. onViewCreated then calls setupDateRange, which fills any unset bound with a default
 * based on the current time. The calendar's callback updates selectedDate. Confirm passes it to
 * onDateSelected as a year, two-digit month and two-digit day string, while cancel and close call
 * onCancel; every button path dismisses with state loss allowed.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import amva.vltn.traininquiry.ui.fragment.BaseDFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rich.library.DayTimeEntity
import com.peltenia.video.databinding.DialogSelectDateBinding
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import java.util.Calendar

class SelectDateDialog : BaseDFragment() {

    /**
     * Assigned only in onCreateView, so setupDateRange throws UninitializedPropertyAccessException
     * if it is called before the view is inflated.
     */
    private lateinit var binding: DialogSelectDateBinding
    private var dateSelectListener: OnDateSelectListener? = null
    /**
     * Its month is zero-based: setSelectedDateFromString subtracts one, and getToday copies
     * Calendar.MONTH.
     */
    private var selectedDate: DayTimeEntity? = null
    /**
     * Null in any of these four bounds means setupDateRange substitutes a default and stores it
     * back in the field.
     */
    private var minDate: Calendar? = null
    private var maxDate: Calendar? = null
    private var startDate: Calendar? = null
    private var endDate: Calendar? = null

    companion object

    interface OnDateSelectListener {
        fun onDateSelected(date: String)
        fun onCancel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 设置全屏显示
        dialog?.window?.let { window ->
            val decorView = window.decorView
            // Clearing the decor padding and using a transparent background lets the MATCH_PARENT
            // layout cover the whole window; nothing is applied if dialog is null.
            decorView.setPadding(0, 0, 0, 0)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // 禁止取消弹窗
        dialog?.setCancelable(false)

        binding = DialogSelectDateBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * Returns this so it can be chained with setSelectedDateFromString.
     */
    fun setDateSelectListener(listener: OnDateSelectListener): SelectDateDialog{
        dateSelectListener = listener
        return this
    }

    fun getDateSelectListener(): OnDateSelectListener? {
        return dateSelectListener
    }

    fun getSelectedDate(): DayTimeEntity? {
        return selectedDate
    }

    fun setSelectedDate(entity: DayTimeEntity?) {
        selectedDate = entity
    }

    /**
     * 从字符串日期设置选中的日期
     * @param dateStr 年、月、日以分隔符连接的日期字符串
     * @return SelectDateDialog 当前弹窗
     */
    fun setSelectedDateFromString(dateStr: String?): SelectDateDialog {
        // A null string leaves any earlier selection in place; a month part of "03" is stored as
        // 2.
        dateStr?.let {
            // Input with fewer than three parts throws IndexOutOfBoundsException, and any
            // non-numeric part throws NumberFormatException.
            val parts = it.split(StringDecoder.decode("", ""))
            val year = parts[0].toInt()
            val month = parts[1].toInt() - 1  // 月份从0开始
            val day = parts[2].toInt()

            selectedDate = DayTimeEntity(year, month, day, 0, 0)
        }
        return this
    }

    fun setMinDate(minDate: Calendar?) {
        this.minDate = minDate
    }

    fun setMaxDate(maxDate: Calendar?) {
        this.maxDate = maxDate
    }

    fun setStartDate(startDate: Calendar?) {
        this.startDate = startDate
    }

    fun setEndDate(endDate: Calendar?) {
        this.endDate = endDate
    }

    private fun getToday(): DayTimeEntity {
        val calendar = Calendar.getInstance()
        return DayTimeEntity(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),  // 月份从0开始
            calendar.get(Calendar.DAY_OF_MONTH),
            0, 0
        )
    }

    /**
     * Each default is written into its field, so a later call keeps the first call's defaults
     * instead of recomputing them.
     */
    fun setupDateRange() {
        val calendar = Calendar.getInstance()

        // 设置默认值（如果未提供）
        if (minDate == null) {
            // The default minimum is day one of the current month.
            minDate = (calendar.clone() as Calendar).apply {
                set(Calendar.DAY_OF_MONTH, 1)  // 设置为月初
            }
        }

        if (maxDate == null) {
            // If add clamps the day, e.g. day 31 into a 30-day month, the following set still
            // moves it to that month's last day.
            maxDate = (calendar.clone() as Calendar).apply {
                add(Calendar.MONTH, 1)  // 下个月
                set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            }
        }

        if (startDate == null) {
            // The default start is now, and the default end is 14 days later; add rolls across
            // month and year ends.
            startDate = calendar.clone() as Calendar
        }

        if (endDate == null) {
            endDate = (calendar.clone() as Calendar).apply {
                add(Calendar.DAY_OF_MONTH, 14)  // 14天后
            }
        }

        // 转换为 DayTimeEntity
        val start = DayTimeEntity(
            startDate?.get(Calendar.YEAR) ?: 0,
            startDate?.get(Calendar.MONTH) ?: 0,
            startDate?.get(Calendar.DAY_OF_MONTH) ?: 0,
            0, 0
        )

        // Because every bound was filled above, the zero fallbacks here and in start are not
        // reached.
        val end = DayTimeEntity(
            endDate?.get(Calendar.YEAR) ?: 0,
            endDate?.get(Calendar.MONTH) ?: 0,
            endDate?.get(Calendar.DAY_OF_MONTH) ?: 0,
            0, 0
        )

        // 如果没有设置选中日期，使用今天
        if (selectedDate == null) {
            // A day chosen earlier, e.g. from setSelectedDateFromString, takes priority over
            // today.
            selectedDate = getToday()
        }

        binding.calendarView
            .m(
                minDate,
                maxDate,
                start,
                end,
                selectedDate
            )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because binding exists only after onCreateView.
        setupDateRange()

        binding.calendarView.setConfirmCallback(object : com.rich.library.b {
            override fun a(entity: DayTimeEntity?) {
            }

            // Of the three callbacks, only b changes the selection; a and c ignore their
            // arguments.
            override fun b(entity: DayTimeEntity?) {
                setSelectedDate(entity)
            }

            override fun c(
                month: DayTimeEntity?,
                selectedDate: DayTimeEntity?
            ) {
            }
        })
        // The three views share one repeat-guarded handler that branches on the clicked view.
        val arrayOf = arrayOf(binding.tvCancel, binding.tvConfirm, binding.ivClose)
        setOnclickNoRepeat(*arrayOf) {
            val dateSelectListener = getDateSelectListener()
            when (it) {
                binding.ivClose, binding.tvCancel -> {
                    dateSelectListener?.onCancel()
                    dismissAllowingStateLoss()
                }

                binding.tvConfirm -> {
                    // If no day is selected, confirm dismisses without notifying the listener.
                    getSelectedDate()?.let {
                        val year = it.s
                        // The zero-based month is shifted and padded, so r = 8 gives "09"; q = 3
                        // likewise gives "03".
                        val month = (it.r + 1).toString().padStart(2, '0')  // 月份加1，变成1-12
                        val day = it.q.toString().padStart(2, '0')
                        val date = "$year$month$day"
                        dateSelectListener?.onDateSelected(date);
                    }
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Only delegates to super and adds no cleanup.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
