/*
 * Runs the guide home screen for train ticket queries: it fills the saved start and end stations,
 * a horizontal row of past queries, the departure date and an auto-scrolling marquee, and starts a
 * reward video ad at place 317. Station picks come back through startAc into onCitySelected, which
 * saves them in DialogLauncher and publishes them on the event view model; date picks go through
 * the curSelectDate setter. A search opens a loading dialog and, 2000 ms later, a reward ad at
 * place 326. The flags isLoadingAnimEnd and isShowLoadingAd make queryTickets and finish run only
 * once both the animation and any shown ad are done.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import mobile.client.main.app.getEventViewModel
import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.hcgtlttx.data.InquiryRecordBean
import amva.vltn.hcgtlttx.data.model.bean.EcpmBean
import amva.vltn.hcgtlttx.ui.adapter.TrainInquiryMarqueeAdapter
import amva.vltn.hcgtlttx.ui.adapter.TrainInquiryRecordAdapter
import app.video.tools.ui.dialog.TrainInquiryTicketLoadingDialog
import client.mobile.core.utils.AdEventReporter
import client.mobile.core.utils.DialogLauncher
import client.mobile.core.utils.RxTimers
import client.mobile.core.utils.StatsReporter
import weather.forecast.client.viewmodel.TrainInquiryFakeDataViewModel
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import com.yoyo.common.interfaces.WakeSplashActivity
import com.yoyo.common.utils.YLog
import com.peltenia.ptphoto.ui.widget.dialog.SelectDateDialog
import com.peltenia.ptphoto.viewmodel.state.TrainInquiryRecordViewModel
import com.peltenia.video.databinding.ActivityTrainInquiryGuideHomeBinding
import util.text.codec.StringDecoder
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 引导页面
 *
 */
class TrainInquiryGuideHomeActivity : BaseActivity1<BaseViewModel, ActivityTrainInquiryGuideHomeBinding>(),
    WakeSplashActivity {

    companion object {


        /**
         * 启动入口
         */
        fun start(context: Context) {
            val intent = Intent(context, TrainInquiryGuideHomeActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets this be started from a context that is not an activity,
            // such as an application or service context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Log tag for every YLog call here, taken from the class's simple name.
     */
    val TAG: String = TrainInquiryGuideHomeActivity::class.java.simpleName

    /**
     * Holds the query history; it is read in refreshRecords and written on a history click, a
     * search and the clear button.
     */
    private val recordViewModel by viewModels<TrainInquiryRecordViewModel>()
    /**
     * Supplies the marquee strings through its numbers LiveData once loadFakeData is called from
     * initDefaultDate.
     */
    private val fakeDataViewModel by viewModels<TrainInquiryFakeDataViewModel>()
    /**
     * Collects the 2000 ms search timer so onDestroy can cancel it if the screen goes away before
     * it fires.
     */
    private val disposables = CompositeDisposable()
    /**
     * Kept only so onDestroy can detach the marquee listener added in initMarquee.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Built while the activity is constructed on the main thread, so the marquee runnables run on
     * the UI thread and can touch the RecyclerView.
     */
    private val mHandler = Handler()
    /**
     * One dialog instance is reused on every date click; each open replaces its listener and
     * preselects curSelectDate.
     */
    val selectDateDialog by lazy { SelectDateDialog() }

    // 是否正在显示广告
    var isShowLoadingAd = false
    /**
     * Set once the loading dialog's animation reports onFinish; the ad callbacks read it to decide
     * whether they, rather than onFinish, must run the query and close the screen.
     */
    var isLoadingAnimEnd = false

    private val recordAdapter by lazy {
        return@lazy TrainInquiryRecordAdapter(this)
    }
    private val marqueeAdapter by lazy {
        return@lazy TrainInquiryMarqueeAdapter(this)
    }

    /**
     * The property initializer writes the backing field directly, so the starting value never
     * reaches updateDateText; the first real update comes from initDefaultDate.
     */
    var curSelectDate: String? = ""
        set(value) {
            field = value
            // A null date is stored but leaves the date label and the event view model as they
            // were.
            if (value != null) {
                updateDateText(value)
            }
        }

    /**
     * Created on first use in startLoading, which fills it with the saved stations and the current
     * date before showing it.
     */
    val loadingDialog: TrainInquiryTicketLoadingDialog by lazy {
        return@lazy TrainInquiryTicketLoadingDialog()
    }

    /**
     * 跳转到地点选择页面
     */
    lateinit var startAc: ActivityResultLauncher<Intent>

    init {
        // registerForActivityResult must be called before the activity reaches STARTED; doing it
        // at construction meets that, and both station pickers share this launcher, telling
        // results apart by the returned type extra.
        startAc =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onCitySelected(result)
            }
    }

    override fun createObserver() {
        // Each list emitted by the view model goes to the marquee adapter, and a non-empty one
        // starts the auto-scroll.
        fakeDataViewModel.numbers.observe(this) {
            //设置到Adapter
            onMarqueeChanged(it)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {

        // Dark status bar icons over a transparent bar, so the layout shows behind it.
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        // 填充上次选择的起点和终点
        updateCityText()

        // 填充历史记录
        initRecordList()

        // 注册点击事件
        initOnclickListener()

        // 初始化走马灯
        initMarquee()
        // 设置【出发日期】
        initDefaultDate()
        // 加载广告
        AdEventReporter.showRewardVideoByPlace(
            this, 317, null
        )
        // 上报事件
        StatsReporter.trackEventWithParams(
            StringDecoder.decode("", ""), arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )
    }

    /**
     * The handler is cleared after super.onDestroy so the endless 10 ms marquee loop and its
     * pending 500 ms start stop with the screen, and disposing the timer keeps onLoadingTimeout
     * from firing afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        scrollListener?.let {
            mViewBind?.recyclerMarquee?.removeOnScrollListener(it)
        }
        disposables.dispose()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back presses are consumed, so the back key does not close this screen; finish is
            // reached only through the query flow.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Runs from onResume and after clearing, so records added while another screen was in front
     * appear on return.
     */
    fun refreshRecords() {
        val list = recordViewModel.getInquiryRecords()
        // A null list leaves the adapter showing its previous rows.
        if (list != null) {
            recordAdapter.setData(list)
        }
    }

    /**
     * 更新日期文案
     * @param dateStr 表示的日期
     */
    private fun updateDateText(dateStr: String) {
        // The label shows the date in the form DateUtils2.reformatDate produces rather than the
        // raw string.
        mViewBind?.tvSelectDate?.let {
            it.text = DateUtils2.reformatDate(dateStr)
        }
        mViewBind?.tvDateTag?.let {
            val todayFormat = SimpleDateFormat(StringDecoder.decode("", ""))
            // The tag is shown only when dateStr, parsed with this pattern, falls on today, so
            // picking a later day hides it.
            val isToday = TimeUtils.isToday(dateStr, todayFormat)
            it.setVisibility(if (isToday) View.VISIBLE else View.GONE)
        }
        // 发送事件
        getEventViewModel().textOne.value = dateStr
    }

    /**
     * 更新起始站
     */
    private fun updateCityText() {
        // The saved code is the start station and the saved text the end station, matching how
        // onCitySelected and the swap button save them.
        mViewBind?.tvSearchStart?.text = DialogLauncher.getSavedCode()
        mViewBind?.tvSearchEnd?.text = DialogLauncher.getSavedText()
    }

    /**
     * Only RESULT_OK with a non-blank name changes anything; cancelling the picker keeps both
     * stations.
     */
    private fun onCitySelected(result: ActivityResult) {
        YLog.d(TAG, StringDecoder.decode("", "") + result)
        if (result.resultCode == RESULT_OK) {
            val addressName = result.data?.getStringExtra(StringDecoder.decode("", ""))
            // When the extra is missing the type defaults to 1, so the name is saved as the start
            // station.
            val addressType = result.data?.getIntExtra(StringDecoder.decode("", ""), 1)
            YLog.d(TAG, StringDecoder.decode("", "") + addressName)
            if (!addressName.isNullOrBlank()) {
                // Type 1 is the start picker opened by tvSearchStart, so it goes to saveCode and
                // textTwo; any other value, such as the 2 sent by tvSearchEnd, goes to saveText
                // and textThree.
                if (addressType == 1) {
                    DialogLauncher.saveCode(addressName)
                    getEventViewModel().textTwo.value = addressName
                } else {
                    DialogLauncher.saveText(addressName)
                    getEventViewModel().textThree.value = addressName
                }
                updateCityText()
            }
        }
    }

    private fun onMarqueeChanged(it: List<String>) {
        // An empty list neither replaces the marquee data nor starts scrolling.
        if (!it.isNullOrEmpty()) {
            marqueeAdapter.setData(it.toMutableList())
            // 开始滚动
            startMarqueeScroll()
        }
    }

    /**
     * 初始设置当前选择的日期为 当前系统时间
     */
    private fun initDefaultDate() {
        // Assigning through the setter fills the date label, sets the today tag and publishes the
        // date; the marquee is already attached in initMarquee, so data loaded next has an adapter
        // waiting.
        curSelectDate = DateUtils2.formatNow()
        // 获取走马灯数据
        fakeDataViewModel.loadFakeData()
    }

    /**
     * 初始化走马灯数据
     */
    private fun initMarquee() {
        mViewBind?.recyclerMarquee?.let {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = marqueeAdapter
            // Starting at item 5 leaves items before the visible window, matching the position the
            // listener jumps back to.
            it.scrollToPosition(5)
            // 添加滚动监听器
            val marqueeScrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                    // 检查是否接近列表末尾
                    if (lastVisibleItemPosition >= (recyclerView.adapter?.itemCount ?: 0) - 5) {
                        YLog.d(TAG, StringDecoder.decode("", ""))
                        // 重置位置
                        recyclerView.scrollToPosition(5)
                    }
                }
            }
            // Stored so onDestroy can remove the same listener object.
            scrollListener = marqueeScrollListener
            it.addOnScrollListener(marqueeScrollListener)
        }
    }

    /**
     * 初始化查询记录数据
     */
    private fun initRecordList() {
        mViewBind?.rvSearchHistory?.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = recordAdapter
            // A click on a past query opens the search with that record's start and end cities and
            // the current date, then adds the pair to the history again.
            recordAdapter.setOnRecordClickListener(object : TrainInquiryRecordAdapter.OnRecordClickListener {
                override fun onItemClick(
                    position: Int,
                    bean: InquiryRecordBean,
                    holder: TrainInquiryRecordAdapter.RecordHolder
                ) {
                    // 查询这个站
                    // 填充顶部查询信息
                    val startStationName = bean.startCity
                    val endStationName = bean.endCity
                    DialogLauncher.showDialog(
                        this@TrainInquiryGuideHomeActivity, startStationName, endStationName, curSelectDate
                    )
                    recordViewModel.addInquiryRecord(startStationName, endStationName)
                }
            })
        }
    }

    /**
     * 刷新地点选择信息
     */
    fun refreshCityText() {
        // Same reads as updateCityText; used after the swap button has exchanged the saved
        // stations.
        mViewBind?.tvSearchStart?.text = DialogLauncher.getSavedCode()
        mViewBind?.tvSearchEnd?.text = DialogLauncher.getSavedText()
    }

    private fun scrollMarquee(recyclerMarquee: RecyclerView?) {
        // Moves the marquee 5 pixels right per call; at one call every 10 ms that is about 500
        // pixels per second.
        recyclerMarquee?.scrollBy(5, 0)
    }

    override fun onResume() {
        super.onResume()
        // Reloads history each time the screen returns to the front.
        refreshRecords()
    }

    private fun initOnclickListener() {
        // 界面上绑定的组件
        val binding = mViewBind
        // Each listed view gets one handler, and the when picks the branch by which view was
        // clicked.
        setOnclickNoRepeat(
            binding.ivSwitch,
            binding.tvSearchStart,
            binding.tvSearchEnd,
            binding.tvClear,
            binding.tvSearch,
            binding.llSelectDate
        ) {
            when (it) {
                // 起始点 地点反选
                binding.ivSwitch -> {
                    // Both values are read before either save, so the swap does not overwrite one
                    // station with the other.
                    val start = DialogLauncher.getSavedCode()
                    val end = DialogLauncher.getSavedText()
                    DialogLauncher.saveCode(end)
                    DialogLauncher.saveText(start)
                    refreshCityText()
                }

                binding.tvClear -> {
                    // 清空查询记录
                    recordViewModel.clearRecords()
                    // The list is reloaded from the view model so it shows the cleared state.
                    refreshRecords()
                }

                // The 1 sent to the picker comes back as the address type, so onCitySelected
                // stores the result as the start station; the end branch below sends 2.
                binding.tvSearchStart -> {
                    // 出发地点
                    TrainInquiryLocationActivity.start(this, 1, startAc)

                    StatsReporter.trackEventWithParams(
                        StringDecoder.decode("", ""), arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        )
                    )
                }

                binding.tvSearchEnd -> {
                    // 目的地点
                    TrainInquiryLocationActivity.start(this, 2, startAc)

                    StatsReporter.trackEventWithParams(
                        StringDecoder.decode("", ""), arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        )
                    )
                }

                // Searching does not query straight away; startLoading runs the loading dialog and
                // ad before queryTickets.
                binding.tvSearch -> {
                    // 查询车票

                    startLoading()

                    StatsReporter.trackEventWithParams(
                        StringDecoder.decode("", ""), arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        )
                    )

                }

                binding.llSelectDate -> {
                    selectDateDialog.apply {
                        // 设置当前日期
                        curSelectDate?.let {
                            // Preselects the date already chosen so the dialog opens on it.
                            selectDateDialog.setSelectedDateFromString(it)
                        }
                        // 绑定日期选择回调，并将 Dialog 显示出来
                        setDateSelectListener(object : SelectDateDialog.OnDateSelectListener {
                            override fun onDateSelected(date: String) {
                                // 拿到了选择的日期，刷新数据
                                curSelectDate = date
                            }

                            override fun onCancel() {
                                // 取消了
                            }
                        }).showSafely(this@TrainInquiryGuideHomeActivity, StringDecoder.decode("", ""))
                    }

                    // 上报事件
                    StatsReporter.trackEventWithParams(
                        StringDecoder.decode("", ""), arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        )
                    )
                }
            }
        }
    }

    /**
     * 出发
     */
    fun startLoading() {
        YLog.i(
            TAG, StringDecoder.decode("", ""), StringDecoder.decode("", "")
        )
        // After 2000 ms onLoadingTimeout requests the reward ad, so the ad can appear while the
        // loading animation still runs.
        val disposable2 = RxTimers.delay(2000L).subscribe { onLoadingTimeout(it) }
        disposables.add(disposable2)
        // 显示加载内容
        loadingDialog.setContent(DialogLauncher.getSavedCode(), DialogLauncher.getSavedText(), curSelectDate)
            .setListener(object : TrainInquiryTicketLoadingDialog.TicketLoadingListener {
                override fun onFinish() {
                    // 加载动画结束
                    isLoadingAnimEnd = true
                    // 检查是否正在显示广告
                    if (isShowLoadingAd) {
                        YLog.i(
                            TAG, StringDecoder.decode("", ""), StringDecoder.decode("", "")
                        )
                    } else {
                        // No ad is showing, so the query runs now; if the ad is shown later its
                        // callbacks see isLoadingAnimEnd but the screen is already finishing.
                        queryTickets()
                        finish()
                    }
                }
            }).showSafely(this, StringDecoder.decode("", ""))

        StatsReporter.trackEventWithParams(
            StringDecoder.decode("", ""), arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
            )
        )

    }

    private fun onLoadingTimeout(it: Long) {
        // Place 326 is used for the ad shown during loading; the listener keeps isShowLoadingAd in
        // step so onFinish knows whether to wait.
        AdEventReporter.showRewardVideoByPlace(this, 326,
            object : AdEventReporter.AdEventListener {
                override fun onAdLoaded(bean: EcpmBean?) {
                }

                override fun onSuccess(bean: EcpmBean?, isAdClicked: Boolean) {
                    // Clearing the flag first means a later onFinish runs the query itself if the
                    // animation had not yet ended.
                    isShowLoadingAd = false
                    // 检查加载动画是否已结束
                    if (isLoadingAnimEnd) {
                        YLog.i(
                            TAG, StringDecoder.decode("", ""), StringDecoder.decode("", "")
                        )
                        // The animation ended while the ad was up, so onFinish waited and the
                        // query and close happen here.
                        queryTickets()
                        finish()
                    }
                }

                override fun onError(error: String?) {
                    // 广告展示后出错：加载动画已结束则继续查询
                    if (isShowLoadingAd && isLoadingAnimEnd) {
                        queryTickets()
                        finish()
                    }
                    isShowLoadingAd = false
                }

                override fun onAdClicked() {
                }

                override fun onAdShown() {
                    // Marks the ad as visible so a later onFinish holds off the query until
                    // onSuccess or onError.
                    isShowLoadingAd = true
                }
            })

    }

    private fun startMarqueeScroll() {
        // The runnable posts itself again after each step, so scrolling continues until onDestroy
        // removes the handler's callbacks.
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                scrollMarquee(mViewBind?.recyclerMarquee)
                mHandler.postDelayed(this, 10) // 每10毫秒滚动一次
            }
        }, 500) // 延迟500毫秒后开始
    }

    private fun queryTickets() {
        // Both saved stations must be non-empty to search; otherwise only a short toast is shown
        // and nothing is recorded.
        if (!TextUtils.isEmpty(DialogLauncher.getSavedCode()) && !TextUtils.isEmpty(
                DialogLauncher.getSavedText()
            )
        ) {
            // 填充顶部查询信息
            val startStationName = DialogLauncher.getSavedCode()
            val endStationName = DialogLauncher.getSavedText()
            DialogLauncher.showDialog(this@TrainInquiryGuideHomeActivity, startStationName, endStationName, curSelectDate)
            // Each successful search is also added to the history that refreshRecords shows.
            recordViewModel.addInquiryRecord(startStationName, endStationName)
        } else {
            ToastUtils.showShort(StringDecoder.decode("", ""))
        }
    }

}
