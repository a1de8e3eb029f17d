/*
 * Lets the user pick a future hour and enter some text, then writes that as an event with an alert
 * into the device calendar through the calendar content provider. Tapping the time field opens a
 * picker. onDatePicked checks the result and stores it in selectedDate. The add button checks
 * permissions and either calls saveReminder at once or shows a tip dialog and requests permissions
 * first, calling saveReminder on a full grant. isTab comes from the arguments set by newInstance.
 * It controls whether the back button shows and whether a successful save clears the form or
 * finishes the activity.
 */
package amva.vltn.traininquiry.ui.fragment

import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.hcgtlttx.app.ext.hideSoftKeyboard
import app.video.tools.ui.dialog.TaskRemindPermissionDialog
import app.video.tools.ui.dialog.TrainInquiryPermissionTipDialog

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View

import androidx.core.view.isVisible

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.TimeUtils
import com.yoyo.common.utils.YLog
import com.peltenia.video.databinding.ActivityTrainGrabTicketsScheduleBinding

import vendor.permission.request.PermissionRequester
import vendor.permission.request.PermissionResultCallback
import util.text.codec.StringDecoder

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class TrainReminderFragment :
    BaseFragment1<BaseViewModel, ActivityTrainGrabTicketsScheduleBinding>() {

    /**
     * Set only by onDatePicked, and only with a time that is not in the past. It is reset to null
     * after a successful save in tab mode.
     */
    private var selectedDate: Date? = null
    /**
     * Both entries are checked together in hasCalendarPermission and requested together in
     * requestPermissionWithTip.
     */
    private val permissions = arrayOf(StringDecoder.decode("", ""), StringDecoder.decode("", ""))


    /**
     * The lazy value is null if the fragment has no activity when it is first read, and it stays
     * null afterwards, so the later show and dismiss calls then do nothing.
     */
    private val tipDialog by lazy {
        activity?.let {
            TaskRemindPermissionDialog(it)
        }
    }

    private val permissionTipDialog by lazy {
        TrainInquiryPermissionTipDialog()
    }
    /**
     * Falls back to true when there are no arguments or the key is absent, so a fragment built
     * without newInstance behaves as the tab version.
     */
    private val isTab by lazy {
        arguments?.getBoolean(StringDecoder.decode("", ""), true) ?: true
    }

    override fun initView(savedInstanceState: Bundle?){
        // The back arrow is shown only in the non-tab mode.
        mViewBind?.ivBack?.isVisible = !isTab
        initOnClickListeners()
    }

    override fun lazyLoadData(){}
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 设置按钮点击监听
     */
    private fun initOnClickListeners() {
        mViewBind?.apply {
            setOnclickNoRepeat(ivBack, tvRemindTime, tvAdd) { it ->
                when (it) {
                    ivBack -> {
                        // 返回上一页
                        activity?.finish()
                    }
                    tvRemindTime -> {
                        // 显示时间选择器
                        showDatePicker()
                    }
                    tvAdd -> {
                        // 添加提醒
                        context?.let {
                            // Without the permissions, the request path calls saveReminder again
                            // only after every permission is granted.
                            if (hasCalendarPermission(it)) {
                                // 已有权限，直接写入日历
                                saveReminder()
                            } else {
                                // 请求权限
                                requestPermissionWithTip()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 显示时间选择器
     */
    private fun showDatePicker() {
        hideSoftKeyboard(activity)

        // 初始化日期选择器
        val startDate = Calendar.getInstance()

        // 结束日期（一年后）
        val endDate = Calendar.getInstance()
        // Together with startDate, this limits the picker to the span from now to one year ahead.
        endDate.add(Calendar.YEAR, 1)

        // 显示日期时间选择器
        TimePickerBuilder(activity) { date, v ->
            // 用户选择了日期
            onDatePicked(date, v)
        }
            .setType(booleanArrayOf(true, true, true, true, false, false)) // 年月日时
            .setRangDate(startDate, endDate)
            .setDate(Calendar.getInstance())
            .build()
            .show()
    }

    /**
     * 用户选择日期后的回调
     */
    private fun onDatePicked(date: Date, view: View) {
        YLog.d(TAG, StringDecoder.decode("", "") + date)
        // 验证选择的时间是否已过期
        if (date.before(Date())) {
            // An earlier hour of today can still come back from the picker. Such a date is
            // rejected here, and selectedDate keeps its previous value.
            ToastUtils.showShort(StringDecoder.decode("", ""))
            return
        }
        selectedDate = date
        // 更新UI显示
        val formattedDate = TimeUtils.date2String(date, StringDecoder.decode("", ""))
        mViewBind?.tvRemindTime?.text = formattedDate
    }

    /**
     * 保存提醒
     */
    private fun saveReminder() {
        // 验证日期
        val reminderDate = selectedDate
        // A time must be picked before anything is written.
        if (reminderDate == null) {
            ToastUtils.showShort(StringDecoder.decode("", ""))
            return
        }
        // 获取输入内容
        val pinE = mViewBind?.etContent?.text.toString()
        // Empty content is rejected before the calendar is touched.
        if (pinE.isNullOrEmpty()) {
            ToastUtils.showShort(StringDecoder.decode("", ""))
            return
        }

        // 转换为Calendar对象
        val calendar = Calendar.getInstance().apply {
            // The start time of the event is taken from calendar.timeInMillis.
            time = reminderDate
        }

        // 尝试写入日历
        context?.let { ctx ->
            val title = StringDecoder.decode("", "")
            // On failure there is no toast and the form keeps its content, so the user can retry.
            if (!insertCalendarEvent(ctx, title, pinE, calendar)) return@let
            ToastUtils.showShort(StringDecoder.decode("", ""))
            // Tab mode stays on screen with a cleared form, while the standalone mode closes its
            // activity.
            if (isTab) {
                // 清空已填写的内容
                mViewBind?.tvRemindTime?.setText("")
                mViewBind?.etContent?.setText("")
                selectedDate = null
            } else {
                activity?.finish()
            }
        }
    }

    /**
     * 检查日历权限
     */
    fun hasCalendarPermission(context: Context): Boolean {
        return PermissionRequester.isGranted(context, permissions)
    }

    /**
     * 请求权限并显示提示
     */
    private fun requestPermissionWithTip() {
        // The dialog is a lazy single instance, so this replaces its listener on every call.
        permissionTipDialog.setConfirmListener(object : TrainInquiryPermissionTipDialog.PermissionTipListener {
            override fun onConfirm() {

                // The tip stays visible while the system request is pending and is dismissed in
                // both callbacks.
                tipDialog?.show()
                activity?.let { activity ->
                    PermissionRequester.with(activity)
                        ?.permission(permissions)
                        ?.request(object : PermissionResultCallback {
                            override fun onGranted(allGranted: List<String>, grantedAll: Boolean) {
                                tipDialog?.dismiss()
                                // After a partial grant the dialog closes and nothing is saved, so
                                // the user must tap add again.
                                if (grantedAll) {
                                    saveReminder()
                                }
                            }

                            override fun onDenied(deniedForever: List<String>, doNotAskAgain: Boolean) {
                                tipDialog?.dismiss()
                            }
                        }
                        )
                }
            }

            override fun onCancel() {
            }
        })
        activity?.let {
            // The dialog is shown only after the listener is set, so that confirming starts the
            // request.
            permissionTipDialog.showInternal(it.supportFragmentManager, StringDecoder.decode("", ""))
        }
    }

    /**
     * 插入日历事件
     */
    @SuppressLint("Range")
    fun insertCalendarEvent(context: Context, title: String, description: String, calendar: Calendar): Boolean {
        // Any exception becomes false, so the caller shows no success toast.
        try {
            val cr = context.contentResolver
            // 获取第一个日历的ID
            var calId = 0L
            // Only the first returned row is used. If the cursor is null or empty, calId stays 0
            // and is still written into the event.
            val cursor = cr.query(
                CalendarContract.Calendars.CONTENT_URI,
                arrayOf(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                null, null, null
            )
            cursor?.let {
                if (it.moveToFirst()) {
                    calId = it.getLong(it.getColumnIndex(StringDecoder.decode("", "")))
                    it.close()
                }
            }
            // 设置事件属性
            val values = ContentValues().apply {
                put(StringDecoder.decode("", ""), calId)
                put(StringDecoder.decode("", ""), title)
                put(StringDecoder.decode("", ""), description)
                put(StringDecoder.decode("", ""), calendar.timeInMillis)
                // The end time is the start plus 3,600,000 ms, so a 09:00 start ends at 10:00.
                put(StringDecoder.decode("", ""), calendar.timeInMillis + 60 * 60 * 1000) // 1小时后结束
                // The event is stored with the device's current default time zone id.
                put(StringDecoder.decode("", ""), TimeZone.getDefault().id)
            }
            // 插入事件
            val eventUri = cr.insert(CalendarContract.Events.CONTENT_URI, values)
            // The new event id is parsed from the last path segment of the returned Uri. The
            // reminder row links to that id, fires 10 minutes before the start and uses the alert
            // method.
            eventUri?.lastPathSegment?.let { segment ->
                // 设置提醒
                val eventID = segment.toLong()
                val reminderValues = ContentValues().apply {
                    put(StringDecoder.decode("", ""), eventID)
                    put(StringDecoder.decode("", ""), 10) // 提前10分钟提醒
                    put(StringDecoder.decode("", ""), CalendarContract.Reminders.METHOD_ALERT)
                }
                cr.insert(CalendarContract.Reminders.CONTENT_URI, reminderValues)
            }
            // Success depends only on the event insert. The result of the reminder insert is not
            // checked.
            return eventUri != null
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("", "")
        @JvmField
        val DEFAULT_TAG = StringDecoder.decode("", "")
        /**
         * Stores isTab in the arguments, where the lazy isTab property reads it back.
         */
        fun newInstance(isTab: Boolean): TrainReminderFragment {
            return TrainReminderFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(StringDecoder.decode("", ""), isTab)
                }
            }
        }
    }
}
