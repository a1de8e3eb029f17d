/*
 * Shows the stops of one train for a chosen date and switches between that list, an empty view and
 * a network error view. start() puts the train number and date into intent extras, and the lazy
 * properties read them back when initView triggers the first requestTrains call to the view model.
 * createObserver turns the view model's trainNoResult and exception updates into values of
 * curShowState, whose setter applies the view visibility. The back icon and the hardware back key
 * both end in finish(), which calls DialogLauncher.queryDetail before the activity closes.
 */
package amva.vltn.traininquiry.ui.activity

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.hcgtlttx.data.TrainStation
import amva.vltn.hcgtlttx.ui.adapter.TrainInquirySiteInfoAdapter
import client.mobile.core.utils.DialogLauncher
import weather.forecast.client.viewmodel.TrainInquiryTripsViewModel
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.peltenia.video.databinding.ActivityTrainInquiryNumberBinding
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class TrainInquiryNumberActivity : BaseActivity1<TrainInquiryTripsViewModel, ActivityTrainInquiryNumberBinding>() {

    val TAG: String = TrainInquiryNumberActivity::class.java.simpleName

    /**
     * Built once, on first use, with the application context; initRecyclerView attaches it to the
     * list.
     */
    private val siteAdapter by lazy { TrainInquirySiteInfoAdapter(AppApplication.appContext()) }

    /**
     * A missing extra becomes an empty string, so the request always gets a non-null train number.
     */
    val trainNo by lazy { intent.getStringExtra(EXTRA_DATA_TRAIN_NO).orEmpty() }

    /**
     * Falls back to DateUtils2.formatNow() when the caller passed no date extra.
     */
    val curSelectDate by lazy { intent.getStringExtra(EXTRA_DATA_DATE) ?: DateUtils2.formatNow() }

    companion object {
        const val SHOW_STATE_DATA = 0
        const val SHOW_STATE_EMPTY = 1
        const val SHOW_STATE_NET_ERROR = 2

        @JvmField
        val EXTRA_DATA_TRAIN_NO: String = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_DATA_DATE: String = StringDecoder.decode("", "")
        /**
         * FLAG_ACTIVITY_NEW_TASK lets this be started from a Context that is not an activity.
         */
        fun start(context: Context, trainNo: String, date: String) {
            val intent = Intent(context, TrainInquiryNumberActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(EXTRA_DATA_TRAIN_NO, trainNo)
                putExtra(EXTRA_DATA_DATE, date)
            }
            context.startActivity(intent)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        initRecyclerView()
        initClicks()
        initData()
        DialogLauncher.openForResult(this)
    }

    override fun createObserver() {
        // A null result or null list shows the empty view. A non-null list goes to the adapter
        // even when it has zero items, so an empty list still selects SHOW_STATE_DATA and shows a
        // list with no rows.
        mViewModel.trainNoResult.observe(this) {
            it?.list?.let {
                siteAdapter.setData(it.toList())
                curShowState = SHOW_STATE_DATA
            } ?: run {
                curShowState = SHOW_STATE_EMPTY
            }
        }
        // Any emitted exception shows the error view, and tapping that view retries through
        // requestTrains.
        mViewModel.exception.observe(this) {
            curShowState = SHOW_STATE_NET_ERROR
        }
    }

    private fun initData() {
        requestTrains()
    }

    private fun initClicks() {
        mViewBind.apply {
            // One handler serves both views and tells them apart by which view was clicked.
            setOnclickNoRepeat(backIcon, networkErrorView) {
                when(it) {
                    backIcon -> finish()
                    networkErrorView -> requestTrains()
                }
            }
        }
    }

    private fun initRecyclerView() {
        mViewBind?.siteList?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = siteAdapter
            siteAdapter.setOnStationClickListener(SiteClickListener())
        }
    }


    private fun requestTrains() {
        // Retries reuse the same lazily read train number and date as the first request.
        mViewModel.fetchTrainTicketNumberData(trainNo, curSelectDate)
    }

    class SiteClickListener internal constructor() : TrainInquirySiteInfoAdapter.OnStationClickListener {
        override fun onStationClick(
            position: Int,
            station: TrainStation,
            holder: TrainInquirySiteInfoAdapter.Holder
        ) {

        }
    }

    // Switches between the station list, the empty view and the network error view
    var curShowState = 0
    set(value)  {
        // Every assignment reapplies visibility, even one with an unchanged value. The initializer
        // 0 does not run the setter, so the views keep their layout visibility until the first
        // result or error.
        field = value
        updateViewState(field)
    }
    private fun updateViewState(state: Int) {
        // Each known state leaves exactly one of the three views visible. Any other value leaves
        // visibility as it is.
        when(state) {
            SHOW_STATE_DATA -> {
                mViewBind?.siteList?.visibility = View.VISIBLE
                mViewBind?.emptyView?.visibility = View.GONE
                mViewBind?.networkErrorView?.visibility = View.GONE
            }
            SHOW_STATE_EMPTY -> {
                mViewBind?.siteList?.visibility = View.GONE
                mViewBind?.emptyView?.visibility = View.VISIBLE
                mViewBind?.networkErrorView?.visibility = View.GONE
            }
            SHOW_STATE_NET_ERROR -> {
                mViewBind?.siteList?.visibility = View.GONE
                mViewBind?.emptyView?.visibility = View.GONE
                mViewBind?.networkErrorView?.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun finish() {
        // Runs before super.finish() on every path that closes through finish, including the back
        // icon and the back key.
        DialogLauncher.queryDetail()
        super.finish()
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key goes through the backIcon click so it reaches finish(). Returning true
        // consumes the event, and other keys get default handling.
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                mViewBind?.backIcon?.performClick()
                true
            }

            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }
}
