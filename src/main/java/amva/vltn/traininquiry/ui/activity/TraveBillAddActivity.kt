/*
 * Collects a departure station, an arrival station, a date and a train number, then opens
 * TrainSiteQueryActivity with them. Stations come back from TrainInquiryLocationActivity through
 * startAc and are stored in DialogLauncher, which this screen also reads for its labels and the
 * query. The date lives in curSelectDate, whose setter refreshes the date label.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.hcgtlttx.app.util.DateUtils2
import client.mobile.core.utils.DialogLauncher
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.yoyo.common.utils.YLog
import com.peltenia.ptphoto.ui.widget.dialog.SelectDateDialog
import com.peltenia.ptphoto.viewmodel.state.TrainInquiryRecordViewModel
import com.peltenia.video.databinding.ActivityTrainInquirySiteQueryInputBinding
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class TraveBillAddActivity: BaseActivity1<BaseViewModel, ActivityTrainInquirySiteQueryInputBinding>() {
    val TAG = TraveBillAddActivity::class.java.simpleName

    private val viewModel: TrainInquiryRecordViewModel by viewModels()

    companion object {

    }

    /**
     * The setter does not run for the empty initial value; it runs only on a later assignment,
     * such as one from the date dialog callback.
     */
    var curSelectDate = ""
        set(value) {
            field = value
            showDate(value)
        }


    /**
     * Created on the first date tap and then reused, so a later tap preselects the current date
     * and replaces the listener.
     */
    val selectDateDialog by lazy { SelectDateDialog() }


    /**
     * Registered as a property initializer, which keeps it registered before the activity starts.
     * Both station pickers share it, and the int extra tells them apart, defaulting to 1 when
     * absent.
     */
    var startAc = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        YLog.d(TAG, StringDecoder.decode("", "") + it)
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data?.getStringExtra(StringDecoder.decode("", ""))
            val type = it.data?.getIntExtra(StringDecoder.decode("", ""), 1)
            YLog.d(TAG, StringDecoder.decode("", "") + data)
            // A blank or missing result leaves the stored stations and both labels unchanged.
            if (!data.isNullOrBlank()) {
                // type 1 is the departure station, anything else the arrival station
                if (type != null && type == 1) {
                    DialogLauncher.saveCode(data ?: "")
                } else {
                    DialogLauncher.saveText(data ?: "")
                }
                // Reads both labels back from DialogLauncher rather than from data, so the labels
                // match what is stored.
                showStations()
            }
        }
    }

    override fun createObserver() {
        mViewModel

    }

    /**
     * Back-image taps and the back key both end here, so DialogLauncher.queryDetail runs before
     * those exits close the screen.
     */
    override fun finish() {
        DialogLauncher.queryDetail()
        super.finish()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        initOnclick()
        initData()
        // Fills the labels from whatever DialogLauncher currently holds.
        showStations()
        DialogLauncher.openForResult(this)
    }

    private fun initData() {

    }

    private fun initOnclick() {
        mViewBind.apply {
            setOnclickNoRepeat(backImage, startText, endText, dateText, searchText) { view ->
                when (view) {
                    backImage -> finish()
                    // Passes 1 here and 2 for endText; the result handler treats a returned type
                    // of 1 as departure and any other value as arrival.
                    startText -> TrainInquiryLocationActivity.start(this@TraveBillAddActivity, 1, startAc)
                    endText -> TrainInquiryLocationActivity.start(this@TraveBillAddActivity, 2, startAc)
                    searchText -> {
                        submitQuery()
                    }
                    dateText -> {
                        if (curSelectDate.isNotBlank()) {
                            selectDateDialog.setSelectedDateFromString(curSelectDate)
                        }
                        selectDateDialog.setDateSelectListener(object : SelectDateDialog.OnDateSelectListener {
                            override fun onDateSelected(date: String) {
                                curSelectDate = date
                            }

                            override fun onCancel() {
                            }

                        })
                        selectDateDialog.showSafely(this@TraveBillAddActivity, StringDecoder.decode("", ""))
                    }
                }

            }
        }


    }

    /**
     * Checks stations, then date, then train number, stopping at the first failure with one toast.
     * For example, with stations set and a blank date, only the date toast shows and the train
     * number is not read.
     */
    fun submitQuery() {
        if (!TextUtils.isEmpty(DialogLauncher.getSavedCode()) &&
            !TextUtils.isEmpty(DialogLauncher.getSavedText())
        ) {
            if (curSelectDate.isBlank()) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                return
            }
            val trainNumber = mViewBind.trainNoInput.text.toString()
            if (trainNumber.isBlank()) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                return
            }
            TrainSiteQueryActivity.start(
                this,
                DialogLauncher.getSavedCode(),
                DialogLauncher.getSavedText(),
                trainNumber,
                curSelectDate
            )
        } else {
            ToastUtils.showShort(StringDecoder.decode("", ""))

        }
    }

    private fun showDate(date: String) {
        // Only the label shows the reformatted date; curSelectDate keeps the dialog's string for
        // the query.
        mViewBind.dateText?.text = DateUtils2.reformatDate(date)
    }

    private fun showStations() {
        mViewBind.startText?.text = DialogLauncher.getSavedCode()
        mViewBind.endText?.text = DialogLauncher.getSavedText()

    }

    override fun onDestroy() {
        super.onDestroy()

    }


    /**
     * Returning true skips default back handling and reuses the backImage path instead.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mViewBind.backImage.performClick()
            return true
        }
        return super.onKeyDown(keyCode, event)

    }


}
