/*
 * Collects a departure station, an arrival station, a travel date and a train number, then passes
 * them to TrainSiteQueryActivity. Stations are not held by this screen: picks return from
 * TrainInquiryLocationActivity through startAc and are stored with DialogLauncher.saveCode or
 * saveText. fillSiteFields then reads them back into the start and end fields, so submit checks
 * what DialogLauncher holds rather than the text views. The date lives in curSelectDate and is set
 * only through the lazily built SelectDateDialog. The back key and the back icon both end in
 * finish, which calls DialogLauncher.queryDetail first.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.hcgtlttx.app.util.DateUtils2
import client.mobile.core.utils.DialogLauncher

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.KeyEvent

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.yoyo.common.utils.YLog
import com.peltenia.ptphoto.ui.widget.dialog.SelectDateDialog
import com.peltenia.ptphoto.viewmodel.state.TrainInquiryRecordViewModel
import com.peltenia.video.databinding.ActivityTrainInquirySiteCollectInputBinding

import util.text.codec.StringDecoder

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

import java.util.Calendar

/**
 * 列车查询: 选择起止站点、日期并输入车次后进入查询页面
 */
class SiteCollectInputActivity : BaseActivity1<BaseViewModel, ActivityTrainInquirySiteCollectInputBinding>() {

    val TAG: String = SiteCollectInputActivity::class.java.simpleName
    private val viewModel: TrainInquiryRecordViewModel by viewModels()
    // 选中日期
    var curSelectDate: String = ""
        set(value) {
            // Every assignment, including one from the dialog listener, also rewrites the date
            // field, so the view and the stored value stay in step.
            field = value
            showSelectedDate(field)
        }


    /**
     * 日期选择对话框
     */
    val selectDateDialog: SelectDateDialog by lazy {
        // Being lazy, the dialog and its four bounds are computed once, at the first date click,
        // and stay fixed for the life of this activity.
        SelectDateDialog().apply {
            val currentCalendar = Calendar.getInstance() // 当前日历实例

            // 计算最小日期: 一年前往后推两个月的1号
            run {
                // Example: in a current month of March, one year back gives March of last year,
                // two months on gives May, and day 1 gives May 1 of last year.
                val minDateCalendar = (currentCalendar.clone() as Calendar).apply {
                    // 减去一年
                    add(Calendar.YEAR, -1)
                    // 加两个月
                    add(Calendar.MONTH, 2)
                    // 设置日期为1号
                    set(Calendar.DAY_OF_MONTH, 1)
                }
                setMinDate(minDateCalendar)
            }

            // 计算最大日期: 下个月的最后一天
            run {
                // Example: from March, adding a month gives April, and its actual maximum of 30
                // gives April 30. Setting the day last avoids month overflow from dates such as
                // the 31st.
                val maxDateCalendar = (currentCalendar.clone() as Calendar).apply {
                    // 在当前月份基础上加1个月
                    add(Calendar.MONTH, 1)
                    // 将日期设置为该月的最后一天
                    // getActualMaximum(Calendar.DAY_OF_MONTH) 会返回当前月份的最大天数
                    set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
                }
                setMaxDate(maxDateCalendar)
            }

            // 计算开始日期: 一年前当月的1号
            run {
                // From March, this gives March 1 of last year.
                val defaultDateCalendar = (currentCalendar.clone() as Calendar).apply {
                    // 减去一年
                    add(Calendar.YEAR, -1)

                    // 设置日期为1号
                    set(Calendar.DAY_OF_MONTH, 1)
                }
                setStartDate(defaultDateCalendar)
            }

            // 计算结束日期: 今天往后14天
            run {
                // The end date keeps today's day and adds 14 days, rolling into the next month
                // when needed.
                val endDateCalendar = (currentCalendar.clone() as Calendar).apply {
                    add(Calendar.DAY_OF_MONTH, 14)
                }
                setEndDate(endDateCalendar)
            }
        }
    }


    /**
     * This is registered as a field initializer because AndroidX requires
     * registerForActivityResult to be called before the activity starts.
     */
    var startAc: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            YLog.d(TAG, StringDecoder.decode("", "") + it)
            val resultCode = it.resultCode
            val data = it.data
            if (resultCode == Activity.RESULT_OK) {
                val resultData = data?.getStringExtra(StringDecoder.decode("", ""))
                // A result without the type extra counts as type 1. Type 1 is stored by saveCode,
                // which fillSiteFields shows in the start field. Any other type is stored by
                // saveText, shown in the end field.
                val resultType = it.data?.getIntExtra(StringDecoder.decode("", ""), 1)
                YLog.d(TAG, StringDecoder.decode("", "") + resultData)
                // A blank or missing result leaves both stored stations and the fields unchanged.
                if (!resultData.isNullOrBlank()) {
                    if (resultType == 1) {
                        DialogLauncher.saveCode(resultData)
                    } else {
                        DialogLauncher.saveText(resultData)
                    }
                    fillSiteFields()
                }
            }
        }

    /**
     * 点击事件
     */
    private fun initOnclick() = mViewBind.apply {
        // setOnclickNoRepeat filters rapid repeated clicks, so one tap cannot open two pickers or
        // submit twice.
        setOnclickNoRepeat(backIcon, startText, endText, dateText, searchText) {
            when (it) {
                backIcon -> {
                    finish()
                }

                startText -> { // 开始站点
                    TrainInquiryLocationActivity.start(
                        this@SiteCollectInputActivity,
                        1,
                        startAc
                    )
                }

                endText -> { // 结束站点
                    TrainInquiryLocationActivity.start(
                        this@SiteCollectInputActivity,
                        2,
                        startAc
                    )
                }

                searchText -> { // 查询
                    submit()
                }
                dateText -> { // 日期
                    // The dialog is reused, so it is preset with the current choice, when there is
                    // one, and given a fresh listener on each open, replacing the previous one.
                    selectDateDialog.run {
                        if (curSelectDate.isNotBlank()) {
                            setSelectedDateFromString(curSelectDate)
                        }
                        setDateSelectListener(object : SelectDateDialog.OnDateSelectListener {
                            override fun onDateSelected(formattedDate: String) {
                                this@SiteCollectInputActivity.curSelectDate = formattedDate
                            }

                            override fun onCancel() {
                            }
                        })
                        showSafely(this@SiteCollectInputActivity, StringDecoder.decode("", ""))
                    }
                }
            }
        }
    }

    /**
     * 校验站点、日期和车次后进入查询页面
     */
    public fun submit() {
        // The checks run in order (both stations, then the date, then the train number), and the
        // first failure shows a toast and stops.
        if (TextUtils.isEmpty(DialogLauncher.getSavedCode()) || TextUtils.isEmpty(
                DialogLauncher.getSavedText()
            )
        ) {
            ToastUtils.showShort(StringDecoder.decode("", ""))
            return
        }
        if (curSelectDate.isBlank()) {
            ToastUtils.showShort(StringDecoder.decode("", ""))
            return
        }
        val trainNo = mViewBind?.trainNoInput?.text.toString()
        if (trainNo.isBlank()) {
            ToastUtils.showShort(StringDecoder.decode("", ""))
            return
        }

        // The stations are read again from DialogLauncher, so the query uses the same values the
        // check just passed.
        TrainSiteQueryActivity.start(
            this@SiteCollectInputActivity,
            DialogLauncher.getSavedCode(),
            DialogLauncher.getSavedText(),
            trainNo,
            curSelectDate,
            2
        )
    }



    /**
     * 更新日期选择按钮UI - 使用ViewBinding
     */
    private fun showSelectedDate(formattedDate: String) {
        // The stored value is reformatted for display through DateUtils2.toMonthDay. curSelectDate
        // itself keeps the dialog's format.
        mViewBind?.dateText?.text = DateUtils2.toMonthDay(formattedDate, StringDecoder.decode("", ""))
    }

    /**
     * 初始化方法
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        // Listeners are set first, then fillSiteFields shows any stations already held by
        // DialogLauncher when the screen opens.
        initOnclick()
        initState()
        fillSiteFields()
        // 设置 EditText 输入过滤器，强制转换为大写
        mViewBind.trainNoInput.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
        DialogLauncher.openForResult(this)
    }

    override fun createObserver() {
        // Only refers to the view model: no observers are registered here.
        mViewModel
    }

    override fun finish() {
        // queryDetail runs before super.finish on every path that calls finish.
        DialogLauncher.queryDetail()
        super.finish()
    }


    /**
     * 按返回键时执行
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is routed through the back icon's click handler, so it reaches finish and
            // queryDetail the same way a tap does.
            mViewBind?.backIcon?.performClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initState() {
    }

    private fun fillSiteFields() {
        if (mViewBind != null) {
            mViewBind!!.startText?.text = DialogLauncher.getSavedCode()
            mViewBind!!.endText?.text = DialogLauncher.getSavedText()
        }
    }

    companion object {
        /**
         * 以新任务方式打开本页面
         */
        fun start(context: Context) {
            val intent = Intent(context, SiteCollectInputActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets this be started from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
