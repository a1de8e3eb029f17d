/*
 * Builds and saves one travel bill from a type tag, a picked date and a typed amount. initView
 * wires the clicks, selects type 1 and calls DialogLauncher.openForResult. The date picker fills
 * selectedDate. saveBill validates the date and amount, builds a TravelBillBean and hands it to
 * TrainInquiryRecordViewModel.addTravelBill, then finishes. billType and selectedDate are the
 * state shared between these steps. The back key is routed through the back image so it takes the
 * same finish path, which calls DialogLauncher.queryDetail.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.hcgtlttx.app.ext.hideSoftKeyboard
import amva.vltn.hcgtlttx.data.TravelBillBean
import client.mobile.core.utils.DialogLauncher
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import util.text.codec.StringDecoder
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.hjq.shape.view.ShapeTextView
import com.yoyo.common.utils.YLog
import com.peltenia.ptphoto.viewmodel.state.TrainInquiryRecordViewModel
import com.peltenia.video.databinding.ActivityTrainInquiryTravelBillAddBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import java.util.Calendar
import java.util.Date

class TravelBillAddActivity : BaseActivity1<BaseViewModel, ActivityTrainInquiryTravelBillAddBinding>() {

    val TAG = TravelBillAddActivity::class.java.simpleName
    /**
     * Holds 1 to 5 once initView has run; setBillType is the only writer, so the stored value and
     * the highlighted tag always match.
     */
    private var billType: Int = 0
    /**
     * Stays null until the picker confirms a date, and saveBill refuses to save while it is null.
     */
    private var selectedDate: Date? = null
    /**
     * This is a second view model, separate from the generic mViewModel, and bills are persisted
     * only through it.
     */
    private val trainRecordViewModel: TrainInquiryRecordViewModel by viewModels()

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        initClickListeners()
        selectDefaultBillType()
        DialogLauncher.openForResult(this)
    }

    /**
     * With type 1 preselected, a save without tapping any tag still stores type 1.
     */
    private fun selectDefaultBillType() {
        setBillType(1)
    }


    override fun onDestroy() {
        super.onDestroy()

    }

    override fun createObserver() {
        mViewModel
    }

    override fun finish() {
        DialogLauncher.queryDetail()
        super.finish()

    }


    private fun initClickListeners() {
        // One no-repeat click handler serves all eight views. The lambda tells the clicked view
        // apart by identity against the bound views.
        setOnclickNoRepeat(
            mViewBind.backImage, mViewBind.saveText, mViewBind.dateText,
            mViewBind.tag1Text, mViewBind.tag2Text, mViewBind.tag3Text, mViewBind.tag4Text, mViewBind.tag5Text
        ) {
            when {
                it == mViewBind.backImage -> {
                    finish()
                }

                it == mViewBind.dateText -> {
                    showDatePicker()
                }

                it == mViewBind.saveText -> {
                    saveBill()
                }

                (it == mViewBind.tag1Text || it == mViewBind.tag2Text ||
                        it == mViewBind.tag3Text || it == mViewBind.tag4Text
                        || it == mViewBind.tag5Text) -> {
                    val index = when (it) {
                        mViewBind.tag1Text -> 1
                        mViewBind.tag2Text -> 2
                        mViewBind.tag3Text -> 3
                        mViewBind.tag4Text -> 4
                        mViewBind.tag5Text -> 5
                        else -> 1
                    }

                    setBillType(index)

                }


            }
        }

    }


    private fun saveBill() {
        // The date is checked first, so a missing date is reported even when the amount is also
        // invalid.
        if (selectedDate == null) {
            ToastUtils.showShort(StringDecoder.a("", ""))
            return
        }
        val moneyAmount = mViewBind.moneyInput.text.toString()
        if (moneyAmount.toDoubleOrNull() == null) {
            ToastUtils.showShort(StringDecoder.a("", ""))
            return
        }

        val travelBillBean = TravelBillBean()
        travelBillBean.type = billType
        val calendar = Calendar.getInstance()
        calendar.time = selectedDate
        travelBillBean.year = calendar.get(Calendar.YEAR).toString()
        // Calendar.MONTH counts from zero, so a March date is stored as "2".
        travelBillBean.month = calendar.get(Calendar.MONTH).toString()
        travelBillBean.day = calendar.get(Calendar.DAY_OF_MONTH).toString()
        travelBillBean.amount = moneyAmount.toDouble()
        // The id is the Int hash of the current millis Long, that is its high and low 32 bits
        // XORed, so two saves in the same millisecond get the same id.
        travelBillBean.id = System.currentTimeMillis().hashCode().toString()
        trainRecordViewModel.addTravelBill(travelBillBean)
        // The toast is shown and the screen closed only after addTravelBill has been called.
        ToastUtils.showShort(StringDecoder.a("", ""))
        finish()


    }


    private fun showDatePicker() {
        // The keyboard is closed first so it does not stay over the date picker.
        hideSoftKeyboard(this)

// 设置可选起始日期和结束日期
        val startDate = Calendar.getInstance()
        // The end bound and the initial selection are both the current moment, so future dates
        // cannot be picked.
        startDate.add(Calendar.YEAR, -10)  // 过去10年
        val endDate = Calendar.getInstance()


        // Only year, month and day columns are shown. On confirm the date is stored for saveBill
        // and written formatted into dateText.
        TimePickerBuilder(this) { date, v ->
            YLog.d(TAG, StringDecoder.a("", "") + date)
            selectedDate = date
            val result = TimeUtils.date2String(date, StringDecoder.a("", ""))
            mViewBind.dateText.text = result
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(startDate, endDate)
            .setDate(endDate)
            .build()
            .show()

    }

    private fun setBillType(type: Int) {
        this.billType = type
        updateButtons(type)
        // Update UI to reflect the selected type
    }

    /**
     * Exactly one tag gets the selected outline for an index from 1 to 5; any other value leaves
     * all five unselected.
     */
    private fun updateButtons(index: Int) {
        updateButton(mViewBind.tag1Text, index == 1)
        updateButton(mViewBind.tag2Text, index == 2)
        updateButton(mViewBind.tag3Text, index == 3)
        updateButton(mViewBind.tag4Text, index == 4)
        updateButton(mViewBind.tag5Text,index==5)

    }


    fun updateButton(view: ShapeTextView, isSelected: Boolean) {
        val color =
            if (isSelected) Color.parseColor(StringDecoder.a("", "")) else Color.parseColor(StringDecoder.a("", ""))
        // The stroke color is set on the view's shape builder, and intoBackground rebuilds the
        // background so the change shows.
        val shapeDrawableBuilder = view.shapeDrawableBuilder
        shapeDrawableBuilder.setStrokeColor(color).intoBackground()

    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context,TravelBillAddActivity::class.java)
            // NEW_TASK allows starting from a non-activity Context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * The back key is sent through backImage's click, so it takes the same finish path and
     * queryDetail call as tapping the back image. Returning true stops the default back handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mViewBind?.backImage?.performClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
