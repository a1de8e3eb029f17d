/*
 * Lists the stops of one train between two stations on one date. start() packs the stations, train
 * number, date and query type into Intent extras, and the lazy properties read them back.
 * loadRecords asks TrainInquiryTripsViewModel for the trips, and createObserver keeps only the
 * entries whose trainno equals trainNo, turns them into InquirySiteRecordBean rows, and sets
 * curShowState. The setter of curShowState switches between the list, the empty view and the
 * network-error view. Tapping a row opens TrainSiteQueryDetailActivity and saves the row through
 * TrainInquiryRecordViewModel.
 */
package amva.vltn.traininquiry.ui.activity

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.hcgtlttx.data.InquirySiteRecordBean
import amva.vltn.hcgtlttx.ui.adapter.TrainInquirySiteRecordAdapter
import client.mobile.core.utils.DialogLauncher
import weather.forecast.client.viewmodel.TrainInquiryTripsViewModel

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.peltenia.ptphoto.viewmodel.state.TrainInquiryRecordViewModel
import com.peltenia.video.databinding.ActivityTrainInquirySiteQueryListBinding

import util.text.codec.StringDecoder

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class TrainSiteQueryActivity : BaseActivity1<TrainInquiryTripsViewModel, ActivityTrainInquirySiteQueryListBinding>() {

    /**
     * The SHOW_STATE values are the only ones applyShowState handles, and the TYPE values select
     * the title and the loadRecords branch.
     */
    companion object {

        /**
         * 数据加载成功，成功
         */
        const val SHOW_STATE_DATA = 0

        /**
         * 数据加载成功，空结果
         */
        const val SHOW_STATE_EMPTY = 1

        /**
         * 数据加载失败，显示网络错误页面，再次重试
         */
        const val SHOW_STATE_NET_ERROR = 2

        //站点查询
        const val TYPE_SITE_QUERY = 1

        //检票口查询
        const val TYPE_TICKET_COLLECT = 2

        /**
         * start() writes each extra under these keys and the lazy getters read it back under the
         * same field, so a key changed on one side must change on both.
         */
        @JvmField
        val EXTRA_DATA_START_STATION = StringDecoder.decode("", "")

        @JvmField
        val EXTRA_DATA_END_STATION = StringDecoder.decode("", "")

        @JvmField
        val EXTRA_DATA_TRAIN_NO = StringDecoder.decode("", "")

        @JvmField
        val EXTRA_DATA_DATE = StringDecoder.decode("", "")

        @JvmField
        val EXTRA_DATA_TYPE = StringDecoder.decode("", "")


        /**
         * @param[startStation]   起始站
         * @param[endStation]     目的地
         * @param[trainNo]        车次
         * @param[date]           日期
         * @param[type]           类型，1：站点查询；2：检票口查询
         */
        fun start(
            context: Context, startStation: String, endStation: String,
            trainNo: String, date: String, type: Int = TYPE_SITE_QUERY
        ) {
            // FLAG_ACTIVITY_NEW_TASK lets callers pass any Context, not only an Activity.
            val intent = Intent(context, TrainSiteQueryActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(EXTRA_DATA_START_STATION, startStation)
            intent.putExtra(EXTRA_DATA_END_STATION, endStation)
            intent.putExtra(EXTRA_DATA_TRAIN_NO, trainNo)
            intent.putExtra(EXTRA_DATA_DATE, date)
            // type is stored as an Int, so it must be read back with getIntExtra. It falls back to
            // TYPE_SITE_QUERY when absent.
            intent.putExtra(EXTRA_DATA_TYPE, type)
            context.startActivity(intent)
        }
    }

    /**
     * The lazy getters read the intent on first access, which comes after the Activity has its
     * intent. Each one uses a fallback when the extra is missing.
     */
    val startStation: String by lazy {
        intent.getStringExtra(EXTRA_DATA_START_STATION) ?: StringDecoder.decode("", "")
    }

    val endStation: String by lazy {
        intent.getStringExtra(EXTRA_DATA_END_STATION) ?: StringDecoder.decode("", "")
    }

    /**
     * If no date was passed, the date is fixed at first access by DateUtils2.formatNow(). That
     * same value is then stamped on every row and passed to the detail screen.
     */
    val curSelectDate: String by lazy {
        intent.getStringExtra(EXTRA_DATA_DATE) ?: DateUtils2.formatNow()
    }

    /**
     * With the "" default, only items whose trainno is exactly "" pass the filter; a null trainno
     * never equals a String.
     */
    val trainNo: String by lazy {
        intent.getStringExtra(EXTRA_DATA_TRAIN_NO) ?: ""
    }

    val type: Int by lazy {
        intent.getIntExtra(EXTRA_DATA_TYPE, TYPE_SITE_QUERY)
    }

    private val recordViewModel: TrainInquiryRecordViewModel by viewModels()

    private val recordAdapter: TrainInquirySiteRecordAdapter by lazy {
        TrainInquirySiteRecordAdapter(AppApplication.getContext())
    }

    val TAG: String = TrainSiteQueryActivity::class.java.simpleName

    /**
     * A property initializer writes the backing field directly, so this starting value does not
     * call applyShowState. The views keep their layout visibility until the first assignment, and
     * every later assignment reapplies, even with the same value.
     */
    var curShowState = SHOW_STATE_DATA
        set(value) {
            field = value
            applyShowState(value)
        }

    override fun createObserver() {
        // A null result or a null list both show the empty view. For example, a list of three
        // trips with one matching trainno gives one row and SHOW_STATE_DATA.
        mViewModel.schedules.observe(this) {
            if (it == null) {
                curShowState = SHOW_STATE_EMPTY
                return@observe
            }
            if (it.list == null) {
                curShowState = SHOW_STATE_EMPTY
                return@observe
            }
            //for循环遍历 判断有无trainNo==trainno
            var existTargetTrains =
                (it.list?.filter { item -> item.trainno == this@TrainSiteQueryActivity.trainNo }?.let { list ->
                    if (list.isEmpty()) {
                        null
                    } else {
                        list
                    }
                })
            if (existTargetTrains == null) {
                curShowState = SHOW_STATE_EMPTY
                return@observe
            }
            curShowState = SHOW_STATE_DATA
            val recordList = mutableListOf<InquirySiteRecordBean>()
            // Null fields become "", so each bean gets non-null strings. Every row carries
            // curSelectDate rather than a date from the item.
            for (targetTrainInfo in existTargetTrains) {
                recordList.add(
                    InquirySiteRecordBean(
                        targetTrainInfo.trainno ?: "",
                        targetTrainInfo.station ?: "",
                        targetTrainInfo.endstation ?: "",
                        targetTrainInfo.departuretime ?: "",
                        targetTrainInfo.arrivaltime ?: "",
                        curSelectDate
                    )
                )
            }
            // setData gets a freshly built list on each emission.
            recordAdapter.setData(recordList)
            //TODO 保存记录 在点击的时候__插入__这里则不管

        }
        // Any emission on exception shows the error view. Tapping networkErrorView calls
        // loadRecords again, and a later schedules emission switches the state back.
        mViewModel.exception.observe(this) {
            curShowState = SHOW_STATE_NET_ERROR
        }
    }

    override fun finish() {
        DialogLauncher.queryDetail()
        super.finish()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        // initTitle also sends the first request, so with this order the adapter and click
        // handlers are already set up before any results come back.
        initRecyclerView()
        initClickListeners()
        initTitle()
        DialogLauncher.openForResult(this)
    }

    private fun initTitle() {
        mViewBind.titleText.text =
            if (type == TYPE_SITE_QUERY) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        loadRecords()
    }

    private fun initClickListeners() {
        // A single handler serves both views and tells them apart by identity in the when.
        setOnclickNoRepeat(mViewBind.backImage, mViewBind.networkErrorView) {
            when (it) {
                mViewBind.backImage -> {
                    finish()
                }
                mViewBind.networkErrorView -> {
                    loadRecords()
                }
            }
        }
    }

    private fun initRecyclerView() {
        mViewBind?.recyclerView?.run {
            this.layoutManager = LinearLayoutManager(context)
            adapter = recordAdapter

            // The detail screen gets curSelectDate, not a date from the bean. The row is saved
            // after the launch call.
            recordAdapter.setOnRecordClickListener(object : TrainInquirySiteRecordAdapter.OnRecordClickListener {
                override fun onItemClick(
                    position: Int,
                    bean: InquirySiteRecordBean,
                    holder: TrainInquirySiteRecordAdapter.RecordHolder
                ) {
                    //跳转到详情
                    TrainSiteQueryDetailActivity.start(
                        this@TrainSiteQueryActivity, bean.trainNo, curSelectDate
                    )
                    recordViewModel.addInquirySiteRecord(bean)
                }

                // Delete taps on this list have no effect.
                override fun onDeleteClick(
                    position: Int,
                    bean: InquirySiteRecordBean,
                    holder: TrainInquirySiteRecordAdapter.RecordHolder
                ) {
                    //No implementation required.
                }

            })
        }
    }

    private fun loadRecords() {
        if (type == TYPE_SITE_QUERY) {
            // Only the stations and the date are sent. The narrowing to trainNo happens on the
            // client side, in createObserver.
            mViewModel.fetchTrainTripsInfoList(startStation, endStation, curSelectDate)
        } else {
            mViewModel.fetchTrainTripsInfoList(startStation, endStation, curSelectDate)
        }
    }

    /**
     * Each known state makes exactly one of the three views visible. Any other Int leaves
     * visibility unchanged.
     */
    private fun applyShowState(showState: Int) {
        when (showState) {
            SHOW_STATE_DATA -> {
                mViewBind?.recyclerView?.visibility = View.VISIBLE
                mViewBind?.emptyView?.visibility = View.GONE
                mViewBind?.networkErrorView?.visibility = View.GONE
            }
            SHOW_STATE_EMPTY -> {
                mViewBind?.recyclerView?.visibility = View.GONE
                mViewBind?.emptyView?.visibility = View.VISIBLE
                mViewBind?.networkErrorView?.visibility = View.GONE
            }
            SHOW_STATE_NET_ERROR -> {
                mViewBind?.recyclerView?.visibility = View.GONE
                mViewBind?.emptyView?.visibility = View.GONE
                mViewBind?.networkErrorView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The back key is consumed and replayed as a backImage click, so it goes through the same
     * handler and finish() path as the on-screen back button.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            mViewBind?.backImage?.performClick()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
