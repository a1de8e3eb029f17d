/*
 * Shows the list of stations for one train on one date. `start` passes the train number and date
 * as intent extras, and `initView` sets up the status bar, the list and the click handlers before
 * asking the view model for data. `createObserver` puts results into the adapter and sets
 * `curShowState`, whose setter shows exactly one of the list, the empty view or the network-error
 * view. Tapping the error view retries the same request, and the back key goes through the back
 * image's click so every exit runs the same `finish` path.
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
import com.peltenia.video.databinding.ActivityTrainInquirySiteQueryDetailBinding
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import util.text.codec.StringDecoder

class TrainSiteQueryDetailActivity :
    BaseActivity1<TrainInquiryTripsViewModel, ActivityTrainInquirySiteQueryDetailBinding>() {

    companion object {
        @JvmField
        val EXTRA_DATA_TRAIN_NO = StringDecoder.decode(
            "",
            ""
        )
        @JvmField
        val EXTRA_DATA_DATE = StringDecoder.decode(
            "",
            ""
        )

        fun start(context: Context, trainNo: String, date: String) {
            val intent = Intent(context, TrainSiteQueryDetailActivity::class.java)
            // `FLAG_ACTIVITY_NEW_TASK` lets callers start this screen from a context that is not
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(EXTRA_DATA_TRAIN_NO, trainNo)
            intent.putExtra(EXTRA_DATA_DATE, date)
            context.startActivity(intent)
        }

        /**
         * For each of these values, `updateViewState` makes one view visible and hides the other
         * two; any other value leaves visibility unchanged.
         */
        const val SHOW_STATE_DATA: Int = 0
        const val SHOW_STATE_EMPTY: Int = 1
        const val SHOW_STATE_NET_ERROR: Int = 2
    }

    private class SiteItemClickListener : TrainInquirySiteInfoAdapter.OnStationClickListener {
        override fun onStationClick(position: Int, station: TrainStation, holder: TrainInquirySiteInfoAdapter.Holder) {
        }
    }

    val TAG: String = TrainSiteQueryDetailActivity::class.java.simpleName

    // 站点列表适配器
    private val siteAdapter by lazy {
        // Built with the application context on first access, which happens in `initRecyclerView`.
        TrainInquirySiteInfoAdapter(AppApplication.appContext())
    }

    /**
     * The initializer does not run the setter, so the layout's own visibility holds until the
     * first result or error is assigned.
     */
    var curShowState = SHOW_STATE_DATA
        set(value) {
            field = value
            updateViewState(value)
        }

    val trainNo by lazy {
        // A missing extra becomes an empty string, which is still sent in the request.
        intent.getStringExtra(EXTRA_DATA_TRAIN_NO) ?: ""
    }

    val curSelectDate: String by lazy {
        // Read once, so retries from the error view reuse the same date; without the extra, the
        // value from `DateUtils2.formatNow()` is used.
        intent.getStringExtra(EXTRA_DATA_DATE) ?: DateUtils2.formatNow()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        initRecyclerView()
        setupClickListeners()
        loadInitialData()
        DialogLauncher.openForResult(this)
    }

    private fun initRecyclerView() {
        mViewBind.siteRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = siteAdapter
        }
        siteAdapter.setOnStationClickListener(SiteItemClickListener())
    }

    private fun setupClickListeners() {
        // One lambda serves both views and dispatches on which view was clicked.
        setOnclickNoRepeat(
            mViewBind.backImage,
            mViewBind.networkErrorView
        ) {
            when (it) {
                mViewBind.backImage -> finish()
                mViewBind.networkErrorView -> requestSites()
            }
        }
    }

    private fun loadInitialData() {
        requestSites()
    }

    private fun requestSites() {
        // The outcome comes back through `trainNoResult` or `exception`, which are observed in
        // `createObserver`.
        mViewModel.fetchTrainTicketNumberData(trainNo, curSelectDate)
    }

    private fun updateViewState(state: Int) {
        when (state) {
            SHOW_STATE_DATA -> {
                mViewBind.siteRecyclerView.visibility = View.VISIBLE
                mViewBind.emptyView.visibility = View.GONE
                mViewBind.networkErrorView.visibility = View.GONE
            }
            SHOW_STATE_EMPTY -> {
                mViewBind.siteRecyclerView.visibility = View.GONE
                mViewBind.emptyView.visibility = View.VISIBLE
                mViewBind.networkErrorView.visibility = View.GONE
            }
            SHOW_STATE_NET_ERROR -> {
                mViewBind.siteRecyclerView.visibility = View.GONE
                mViewBind.emptyView.visibility = View.GONE
                mViewBind.networkErrorView.visibility = View.VISIBLE
            }
        }
    }

    override fun createObserver() {
        mViewModel.apply {
            //观察车次号数据
            trainNoResult.observe(this@TrainSiteQueryDetailActivity) {
                val list = it?.list
                // A null result or null list gives the empty state; a non-null but empty list
                // still gives the data state, with an empty list shown.
                if (list != null) {
                    // The list is copied into a mutable list before it is passed to the adapter.
                    siteAdapter.setData(list.toMutableList())
                    curShowState = SHOW_STATE_DATA
                } else {
                    curShowState = SHOW_STATE_EMPTY
                }
            }

            exception.observe(this@TrainSiteQueryDetailActivity) {
                // Any emitted exception switches to the error state; earlier adapter data stays
                // but is hidden.
                curShowState = SHOW_STATE_NET_ERROR
            }
        }
    }

    override fun finish() {
        // Runs before the activity closes, on the back image and on the back key alike.
        DialogLauncher.queryDetail()
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key, so the default back handling does not run on top of
            // the click.
            mViewBind.backImage.performClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
