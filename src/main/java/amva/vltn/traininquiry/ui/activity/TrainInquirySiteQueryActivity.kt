/*
 * Lets the user pick a start station, an end station and a date, type a train number, and then
 * opens TrainSiteQueryActivity with those values. Station picks go through
 * TrainInquiryLocationActivity via the shared startAc launcher. The returned name is stored in
 * DialogLauncher and read back both for the labels and for the query. The chosen date lives in
 * curSelectDate, whose setter also refreshes the date label. finish is overridden so
 * DialogLauncher.queryDetail runs before the screen closes.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.hcgtlttx.app.util.DateUtils2
import client.mobile.core.utils.DialogLauncher
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.yoyo.common.utils.YLog
import com.peltenia.ptphoto.ui.widget.dialog.SelectDateDialog
import com.peltenia.ptphoto.viewmodel.state.TrainInquiryRecordViewModel
import com.peltenia.video.databinding.ActivityTrainInquirySiteQueryInputBinding
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels

class TrainInquirySiteQueryActivity :
    BaseActivity1<BaseViewModel, ActivityTrainInquirySiteQueryInputBinding>() {
    val selectDateDialog: SelectDateDialog by lazy {  SelectDateDialog() }
    private val viewModel: TrainInquiryRecordViewModel by viewModels()

    val TAG: String = TrainInquirySiteQueryActivity::class.java.simpleName

    /**
     * 查询日期
     */
    var curSelectDate:String =  ""

        set(value) {
            field = value
            showDate(value)
        }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; the start and end pickers share this one launcher.
     */
    var startAc: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ){
        handleResult(this,it)
    }

    private fun handleResult(
        activity: TrainInquirySiteQueryActivity,
        it: ActivityResult
    ) {
        YLog.d(activity.TAG, "${StringDecoder.decode("", "")}$it")
        if (it?.resultCode == RESULT_OK) {
            val stationName = it.data?.getStringExtra(StringDecoder.decode("", ""))
            // The type extra falls back to 1 when absent, so such a result is stored with
            // saveCode, the value that showStations puts in startText; any other type goes to
            // saveText and endText.
            val type = it.data?.getIntExtra(StringDecoder.decode("", ""), 1)
            YLog.d(activity.TAG, "${StringDecoder.decode("", "")}$stationName")
            // A blank or missing name leaves the stored stations and both labels unchanged.
            if (!stationName.isNullOrBlank()) {
                if (type == 1) {
                    DialogLauncher.saveCode(stationName)
                } else {
                    DialogLauncher.saveText(stationName)
                }
                activity.showStations()
            }
        }
    }
    private fun initClickListeners() = mViewBind.run {
        /**
         * 设置点击
         */
        arrayOf(
            backImage,
            startText,
            endText,
           dateText,
            searchText

        ).setOnclickNoRepeat {
            when (it) {
                backImage -> finish()
                startText -> {
                    TrainInquiryLocationActivity.start(
                        this@TrainInquirySiteQueryActivity,
                        1,
                        startAc
                    )
                }
                endText -> {
                    TrainInquiryLocationActivity.start(
                        this@TrainInquirySiteQueryActivity,
                        2,
                        startAc
                    )
                }
                searchText -> {
                    submitQuery()
                }

                dateText -> {

                    // The dialog is preselected only when a date was already chosen.
                    // onDateSelected assigns curSelectDate, and its setter then updates dateText.
                    if (curSelectDate.isNotBlank()) selectDateDialog.setSelectedDateFromString(curSelectDate)
                    selectDateDialog.setDateSelectListener(
                        object : SelectDateDialog.OnDateSelectListener {
                            override fun onDateSelected(date: String) {
                                curSelectDate = date
                            }
                            override fun onCancel() {
                            }
                        })
                    selectDateDialog.showSafely(this@TrainInquirySiteQueryActivity, StringDecoder.decode("", ""))

                }

            }
        }
    }

    override fun createObserver() { mViewModel }

    /**
     * Every call to finish, including the back button and the back key routed through it, runs
     * DialogLauncher.queryDetail first.
     */
    override fun finish() {
        DialogLauncher.queryDetail()
        super.finish()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(bundle: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        initClickListeners()
        initPlaceholder()
        showStations()
        DialogLauncher.openForResult(this)
    }
    private fun initPlaceholder() {
    }
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        return when (keyCode) {
            // The back key is turned into a click on backImage so it follows the same finish path
            // as the on-screen button, and the key event is reported as consumed.
            KeyEvent.KEYCODE_BACK -> {
                mViewBind.backImage.performClick()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }


    /**
     * 提交查询
     */
    private fun submitQuery() {
        // 1. 验证站点选择（确保字符串非空）
        if (TextUtils.isEmpty(DialogLauncher.getSavedCode()) || TextUtils.isEmpty(DialogLauncher.getSavedText())) {
            // The checks run in order (stations, then date, then train number), and the first
            // failure shows a toast and stops.
            ToastUtils.showShort(StringDecoder.decode("", ""))
            return
        }

        // 2. 获取并验证日期（非空字符串）
        if (curSelectDate.isBlank()) {
            ToastUtils.showShort(StringDecoder.decode("", ""))
            return
        }

        // 3. 获取并验证车次（基于输入框）
        val trainNo = mViewBind.trainNoInput.text.toString()
        // Only a blank train number is rejected; the text is passed on as typed, without trimming.
        if (trainNo.isBlank()) {
            ToastUtils.showShort(StringDecoder.decode("", ""))
            return
        }

        // 4. 启动查询
        val startCode = DialogLauncher.getSavedCode()
        val endCode = DialogLauncher.getSavedText()

        // This activity does not call finish after starting the query, so it stays on the back
        // stack with its inputs.
        TrainSiteQueryActivity.start(
            this,
            startCode,
            endCode,
            trainNo,
            curSelectDate
        )
    }
    /**
     * 显示日期
     */
    private fun showDate(date: String) {
        // Called from curSelectDate's setter; DateUtils2.reformatDate converts the dialog's date
        // string into the label text.
        mViewBind.dateText.text = DateUtils2.reformatDate(date)
    }


    /**
     * 显示站点
     */
    private fun showStations() {
        mViewBind.startText.text = DialogLauncher.getSavedCode()
        mViewBind.endText.text = DialogLauncher.getSavedText()
    }
    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, TrainInquirySiteQueryActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets launch work when the given context is not an Activity,
            // such as an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
