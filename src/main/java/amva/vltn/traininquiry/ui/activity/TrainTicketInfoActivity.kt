/*
 * Shows one train's schedule and its priced ticket types in a list. The station names and the date
 * travel as intent extras. The TrainInfo does not: start stores it in a companion field, so start
 * or setTrainInfo must run before the activity is created. initView wires the back button,
 * attaches the adapter, fills the header and list from the stored TrainInfo, tints the top bar for
 * one channel and calls DialogLauncher.openForResult. finish pairs that with
 * DialogLauncher.queryDetail.
 */
package amva.vltn.traininquiry.ui.activity

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.hcgtlttx.data.TrainInfo
import amva.vltn.hcgtlttx.ui.adapter.TrainInquiryTicketInfoAdapter
import client.mobile.core.utils.ChannelUtils
import client.mobile.core.utils.DialogLauncher

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.tjxrrj.hcgtlttx.R
import com.peltenia.video.databinding.ActivityTrainTicketInfoBinding

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * @describe 车票信息展示界面
 */
class TrainTicketInfoActivity : BaseActivity1<BaseViewModel, ActivityTrainTicketInfoBinding>() {
    companion object {
        @JvmField
        val EXTRA_DATA_START_STATION =
            util.text.codec.StringDecoder.decode("", "")
        @JvmField
        val EXTRA_DATA_END_STATION = util.text.codec.StringDecoder.decode("", "")
        @JvmField
        val EXTRA_DATA_DATE = util.text.codec.StringDecoder.decode("", "")
        @JvmField
        val EXTRA_DATA_TRAIN_NO_DETAIL =
            util.text.codec.StringDecoder.decode("", "")
        /**
         * A single static slot shared by all instances: a later start overwrites it for any open
         * screen, and nothing in this class clears it. If the process is recreated it starts null,
         * and the screen then shows only the route title.
         */
        private var trainInfo: TrainInfo? = null

        fun setTrainInfo(trainInfo: TrainInfo?) {
            this.trainInfo = trainInfo
        }

        fun start(
            context: Context, startStation: String, endStation: String, date: String, trainInfo: TrainInfo
        ) {
            val intent = Intent(context, TrainTicketInfoActivity::class.java)
            intent.putExtra(EXTRA_DATA_START_STATION, startStation)
            intent.putExtra(EXTRA_DATA_END_STATION, endStation)
            intent.putExtra(EXTRA_DATA_DATE, date)
            // Stored before startActivity, so the value is already in place when initView reads
            // it.
            setTrainInfo(trainInfo);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }


    val TAG: String = TrainTicketInfoActivity::class.java.simpleName

    /**
     * lazy reads the extra on first use. A missing extra becomes an empty string, so the title
     * never shows "null".
     */
    private val startStation: String by lazy { intent.getStringExtra(EXTRA_DATA_START_STATION) ?: "" }
    private val endStation: String by lazy {   intent.getStringExtra(EXTRA_DATA_END_STATION) ?: "" }

    private val ticketAdapter: TrainInquiryTicketInfoAdapter by lazy {
        // The adapter receives the application context rather than this activity.
        TrainInquiryTicketInfoAdapter(applicationContext)
    }

    /**
     * 初始化车票信息
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this,true)
        BarUtils.transparentStatusBar(this)
        initOnclick()
        initRecyclerView()
        fillTrainInfo()
        initShapeBackground()
        DialogLauncher.openForResult(this)
    }

    /**
     * 退出界面
     */
    override fun finish() {
        DialogLauncher.queryDetail()
        super.finish()
    }

    /**
     * 填充列车信息
     */
    private fun fillTrainInfo() {
        setRouteTitle()
        // With no stored TrainInfo, only the route title is set and the ticket list stays empty.
        if (trainInfo != null) {
            mViewBind?.trainNo?.text = trainInfo!!.trainno
            mViewBind?.startStation?.text = trainInfo!!.station
            mViewBind?.endStation?.text = trainInfo!!.endstation
            mViewBind?.departureTime?.text = trainInfo!!.departuretime
            mViewBind?.arrivalTime?.text = trainInfo!!.arrivaltime
            mViewBind?.costTime?.text = trainInfo!!.costtime

            // Keeps only ticket types whose price is neither null, blank, nor equal to the decoded
            // marker. For example, three types where one has a blank price leave two rows.
            val filteredTicketList =
                DialogLauncher.getTicketTypes(trainInfo!!)
                    .filter { ticketType ->
                        !ticketType.price.isNullOrBlank() && ticketType.price != util.text.codec.StringDecoder.decode("", "")
                    }
            // The filtered List is copied into a new ArrayList, the type setTickets receives.
            ticketAdapter.setTickets(ArrayList(filteredTicketList))

        }
    }

    private fun setRouteTitle() {
        // The title is the start station, then a decoded separator, then the end station.
        mViewBind.title.text = "$startStation${util.text.codec.StringDecoder.decode("", "")}$endStation"
    }

    /**
     * 返回键改为触发返回按钮点击
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is routed through the back button's click handler, so both paths close the
        // screen the same way, and the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mViewBind?.backButton?.performClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initOnclick() {
        mViewBind.apply {
            // The shared callback receives the clicked view. backButton is the only view
            // registered here, and clicking it finishes the activity.
            setOnclickNoRepeat(backButton) {
                if (it == backButton) {
                    finish()
                }
            }
        }
    }

    override fun createObserver() {
        mViewModel
    }

    class TicketItemClickListener : TrainInquiryTicketInfoAdapter.OnTicketItemClickListener {

        override fun onItemClick(position: Int, ticketBean: Any, holder: TrainInquiryTicketInfoAdapter.Holder) {
        }

    }

    private fun initRecyclerView() {
        mViewBind.passengerList.apply {
            layoutManager = LinearLayoutManager(this@TrainTicketInfoActivity)
            adapter = ticketAdapter
        }
        ticketAdapter.setOnItemClickListener(TicketItemClickListener())
    }


    private fun initShapeBackground() {
        // The gradient runs only when both channel checks pass. Otherwise the bar keeps the
        // background from its layout.
        if (ChannelUtils.isChannel1()&&ChannelUtils.isFlagV()){
            val color1 = ContextCompat.getColor(AppApplication.getAppContext(), R.color.train_details_bg_start_color_hw)
            val color2 = ContextCompat.getColor(AppApplication.getAppContext(), R.color.train_details_bg_start_color_hw)
            // The bar is filled with a gradient from the channel colors into white.
            mViewBind.barBackground.shapeDrawableBuilder.setSolidGradientColors(color1, color2, Color.WHITE).intoBackground()
        }
    }
}
