/*
 * Runs a train-ticket inquiry screen where the user picks start and end stations, a date or a
 * preset hot route. A search shows a loading dialog, during which a reward video may play, and
 * then hands the query to DialogLauncher.showDialog and closes the activity. Start and end
 * stations are kept as DialogLauncher's saved code and saved text, and every label refresh and
 * search reads them back from there. The flags isShowLoadingAd and isLoadingAnimEnd make the
 * search wait until both the loading animation and any shown ad are done. A horizontal marquee fed
 * by fakeDataViewModel scrolls itself endlessly, and a native ad may be added to the layout.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import mobile.client.main.app.getEventViewModel
import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.hcgtlttx.data.InquiryRecordBean
import amva.vltn.hcgtlttx.data.model.bean.EcpmBean
import amva.vltn.hcgtlttx.ui.adapter.TrainInquiryMarqueeStyle2Adapter
import amva.vltn.hcgtlttx.ui.adapter.TrainInquiryRecordAdapter
import app.video.tools.ui.dialog.TrainInquiryTicketLoadingDialog
import client.mobile.core.utils.AdConfigManager
import client.mobile.core.utils.AdEventReporter
import client.mobile.core.utils.DialogLauncher
import client.mobile.core.utils.PrefsFlags
import client.mobile.core.utils.RxTimers
import client.mobile.core.utils.StatsReporter
import weather.forecast.client.viewmodel.TrainInquiryFakeDataViewModel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.elvetor.ad.main.YyAd
import com.yoyo.common.interfaces.WakeSplashActivity
import com.yoyo.common.utils.YLog
import com.peltenia.ptphoto.ui.widget.dialog.SelectDateDialog
import com.peltenia.ptphoto.viewmodel.state.TrainInquiryRecordViewModel
import com.peltenia.video.databinding.ActivityTrainInquiryGuideHomeStyle2Binding

import util.text.codec.StringDecoder

import io.reactivex.disposables.CompositeDisposable

import java.text.SimpleDateFormat

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class TrainInquiryGuideActivity :
    BaseActivity1<BaseViewModel, ActivityTrainInquiryGuideHomeStyle2Binding>(),
    WakeSplashActivity {
    val TAG: String = TrainInquiryGuideActivity::class.java.simpleName

    private val recordViewModel: TrainInquiryRecordViewModel by viewModels()
    private val fakeDataViewModel: TrainInquiryFakeDataViewModel by viewModels()

    /**
     * Holds the 2000 ms loading timer, so onDestroy can dispose it and the timer cannot fire after
     * destruction.
     */
    private var disposables = CompositeDisposable()

    /**
     * True from the ad's onAdShown until its onSuccess. While it is true, the loading dialog's
     * onFinish leaves the search to the ad callback.
     */
    var isShowLoadingAd: Boolean = false
    /**
     * Set when the loading animation ends. The ad's onSuccess searches only if this is already
     * true, so the search waits for whichever of the two finishes second.
     */
    var isLoadingAnimEnd: Boolean = false

    /**
     * Handler() binds to the looper of the thread that constructs the activity. It only drives the
     * marquee scroll chain, which onDestroy clears.
     */
    private val handler = Handler()

    /**
     * A single dialog instance is reused across taps, and each tap resets its selected date and
     * replaces its listener.
     */
    val selectDateDialog by lazy { SelectDateDialog() }
    val loadingDialog by lazy { TrainInquiryTicketLoadingDialog() }
    private val recordAdapter by lazy { TrainInquiryRecordAdapter(this) }
    private val marqueeAdapter by lazy { TrainInquiryMarqueeStyle2Adapter(this) }

    /**
     * The setter passes every non-null value to updateDateLabel, so one assignment updates the
     * label, the today tag and the event view model. Null is stored without touching the UI.
     * Because the setter uses mViewBind, assign it only once binding exists, as initData does from
     * initView.
     */
    var curSelectDate: String? = ""
        set(value) {
            field = value
            value?.let { updateDateLabel(it) }
        }

    /**
     * Registering during field initialization meets the rule that registerForActivityResult runs
     * before the activity is STARTED. Both station pickers share this launcher, and their results
     * reach the private onActivityResult.
     */
    var startAc: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onActivityResult(result)
    }

    /**
     * Kept so that onDestroy can detach the same listener instance.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    private fun onCloseAdClick(view: View) {
        hideAd()
    }

    /**
     * Copies the saved code and saved text into the start and end labels, and ivSwitch calls it
     * after swapping them.
     */
    private fun updateCityLabels() {
        mViewBind?.tvSearchStart?.text = DialogLauncher.getSavedCode()
        mViewBind?.tvSearchEnd?.text = DialogLauncher.getSavedText()
    }

    /**
     * Moves 5 px per call. With the 10 ms repost in startAutoScroll, this comes to about 500 px
     * per second.
     */
    private fun nudgeScroll(view: RecyclerView?) {
        view?.scrollBy(5, 0)
    }

    /**
     * Starts two paths at once: a 2000 ms timer leading to onLoadingTimeout for the ad, and the
     * dialog animation whose onFinish leads to the search. For example, if the ad shows at 2 s and
     * the animation ends at 3 s, onFinish sees isShowLoadingAd true and returns, and the ad's
     * onSuccess later finds isLoadingAnimEnd true and searches.
     */
    private fun startLoading() {
        YLog.i(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        disposables.add(
            RxTimers.delay(2000L)
                .subscribe {
                    onLoadingTimeout(it)
                }
        )

        // The dialog is given the saved start, saved end and current date to display.
        loadingDialog
            .setContent(DialogLauncher.getSavedCode(), DialogLauncher.getSavedText(), curSelectDate)
            .setListener(object : TrainInquiryTicketLoadingDialog.TicketLoadingListener {
                override fun onFinish() {
                    isLoadingAnimEnd = true
                    if (isShowLoadingAd) {
                        YLog.i(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        return
                    }
                    // Reached only when no loading ad is on screen. The activity closes right
                    // after the search is handed off.
                    searchTickets()
                    finish()
                }
            })
            .showSafely(this, StringDecoder.decode("", ""))
        StatsReporter.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
        )
    }

    private fun onLoadingTimeout(l: Long?) {
        // Uses ad place 326. The listener only tracks whether an ad is on screen, and onError,
        // onAdLoaded and onAdClicked leave both flags untouched.
        AdEventReporter.showRewardVideoByPlace(this@TrainInquiryGuideActivity, 326, object : AdEventReporter.AdEventListener {
            override fun onSuccess(sucType: EcpmBean, isXj: Boolean) {
                // When the ad is done, the flag is cleared and, if the animation already ended,
                // the deferred search runs here.
                isShowLoadingAd = false
                if (isLoadingAnimEnd) {
                    YLog.i(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    searchTickets()
                    finish()
                }
            }

            override fun onAdShown() {
                isShowLoadingAd = true
            }

            override fun onAdClicked() {}

            override fun onError(message: String?) {}

            override fun onAdLoaded(ecpmBean: EcpmBean) {}
        })
    }

    private fun loadAd(adId: Int) {
        // Returns without showing anything when no ad is cached for adId.
        val ad = AdEventReporter.getCachedAd(adId) ?: return
        LogUtils.d(TAG, StringDecoder.decode("", "") + ad)
        showAdView(ad)
    }

    /**
     * After 500 ms, the runnable nudges the marquee and reposts itself every 10 ms until onDestroy
     * removes the handler's callbacks. Each call starts a further chain of its own.
     */
    private fun startAutoScroll() {
        handler.postDelayed(object : Runnable {
            override fun run() {
                nudgeScroll(mViewBind.recyclerMarquee)
                handler.postDelayed(this, 10)
            }
        }, 500)
    }

    /**
     * Hot-route path: saves both stations at once, publishes them to the event view model, then
     * enters the same loading flow as the search button.
     */
    private fun onRouteSelected(code: String, text: String) {
        DialogLauncher.saveCode(code)
        DialogLauncher.saveText(text)
        getEventViewModel().textTwo.value = code
        getEventViewModel().textThree.value = text
        startLoading()

        StatsReporter.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )
    }

    private fun searchTickets() {
        // Both stations are required. If either saved value is empty, a toast is shown and nothing
        // is searched or recorded.
        if (TextUtils.isEmpty(DialogLauncher.getSavedCode()) || TextUtils.isEmpty(DialogLauncher.getSavedText())) {
            ToastUtils.showShort(StringDecoder.decode("", ""))
            return
        }
        val startCity = DialogLauncher.getSavedCode()
        val endCity = DialogLauncher.getSavedText()

        DialogLauncher.showDialog(this@TrainInquiryGuideActivity, startCity, endCity, curSelectDate)
        // Records the pair after the dialog is shown, and loadRecords in onResume shows it in the
        // history.
        recordViewModel.addInquiryRecord(startCity, endCity)
    }

    private fun loadRecords() {
        val records = recordViewModel.getInquiryRecords()
        // A null result from the view model leaves the adapter's current list as it is.
        records?.let { recordAdapter.setData(it) }
    }

    private fun updateDateLabel(selectDate: String) {
        mViewBind?.tvSelectDate?.text = DateUtils2.reformatDate(selectDate)
        mViewBind?.tvDateTag?.visibility =
            if (TimeUtils.isToday(selectDate, SimpleDateFormat(StringDecoder.decode("", ""))))
                View.VISIBLE else View.GONE
        // On the event view model, textOne carries the date, textTwo the start station and
        // textThree the end station.
        getEventViewModel().textOne.value = selectDate
    }

    private fun onActivityResult(result: ActivityResult) {
        YLog.d(TAG, StringDecoder.decode("", "") + result)
        // A cancelled or failed pick changes nothing.
        if (result.resultCode != Activity.RESULT_OK) return

        val stationName = result.data?.getStringExtra(StringDecoder.decode("", ""))
        // A missing type extra defaults to 1, so such a result updates the start station. If data
        // is null, stationName is also null and the blank check below exits.
        val stationType = result.data?.getIntExtra(StringDecoder.decode("", ""), 1)
        YLog.d(TAG, StringDecoder.decode("", "") + stationName)

        if (!stationName.isNullOrBlank()) {
            // Type 1, sent by tvSearchStart, sets the start station. Any other type, such as the 2
            // sent by tvSearchEnd, sets the end station.
            if (stationType == 1) {
                DialogLauncher.saveCode(stationName)
                getEventViewModel().textTwo.value = stationName
            } else {
                DialogLauncher.saveText(stationName)
                getEventViewModel().textThree.value = stationName
            }
            refreshCityLabels()
        }
    }

    private fun refreshCityLabels() {
        mViewBind?.tvSearchStart?.text = DialogLauncher.getSavedCode()
        mViewBind?.tvSearchEnd?.text = DialogLauncher.getSavedText()
    }

    private fun showAdView(ad: YyAd) {
        val view = ad.view ?: return
        LogUtils.d(TAG, StringDecoder.decode("", "") + view)
        // A View may have only one parent, and addView throws IllegalStateException otherwise. A
        // cached ad view may still be attached to an earlier container, so it is detached first.
        if (view.parent != null) {
            ((view.parent as? ViewGroup))?.removeView(view)
        }
        mViewBind.adContainerParent?.visibility = View.VISIBLE
        mViewBind.adContainer?.addView(view)
        // Exposure and click handling are registered only after the view is attached to the
        // container.
        ad.exposure(view)
        ad.onAdClicked(mViewBind.adContainer, mViewBind.adContainer)
        // The close button appears 2 s later and only if the container is still visible, so a
        // hideAd call in between keeps it hidden.
        ThreadUtils.runOnUiThreadDelayed({ checkAdVisible() }, 2_000L)
    }

    private fun checkAdVisible() {
        val containerVisible = mViewBind.adContainerParent?.visibility == View.VISIBLE
        if (containerVisible) {
            mViewBind.ivNativeClose?.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the container, drops the ad view and hides the close button. A later showAdView makes
     * it visible again.
     */
    private fun hideAd() {
        mViewBind.adContainerParent?.visibility = View.GONE
        mViewBind.adContainer?.removeAllViews()
        mViewBind.ivNativeClose?.visibility = View.GONE
    }

    private fun onRecordsChanged(list: List<String>) {
        // An empty emission is ignored, so the marquee keeps its old data and no further scroll
        // chain starts.
        if (list.isEmpty()) return
        // toList hands the adapter its own copy rather than the observed list instance.
        marqueeAdapter.setData(list.toList())
        startAutoScroll()
    }

    private fun initMarqueeList() {
        mViewBind.recyclerMarquee?.apply {
            layoutManager = LinearLayoutManager(this@TrainInquiryGuideActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = marqueeAdapter
            // Starts five items in, matching the position the endless-scroll reset below jumps
            // back to.
            scrollToPosition(5)

            // 添加滚动监听，实现无限滚动
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // This cast holds because initMarqueeList installs a LinearLayoutManager on
                    // this list.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                    // When the last visible item comes within 5 of the end, the list jumps back to
                    // position 5. With 30 items, reaching position 25 resets it. With 0 items the
                    // threshold is -5, so every scroll resets.
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                    // 检查是否需要重置位置以实现无限滚动
                    if (lastVisibleItemPosition >= (recyclerView.adapter?.itemCount ?: 0) - 5) {
                        // 跳回第 5 项继续滚动
                        YLog.d(TAG, StringDecoder.decode("", ""))
                        recyclerView.scrollToPosition(5)
                    }
                }
            }
            // Assigned just above, so the non-null assertion cannot fail here.
            addOnScrollListener(scrollListener!!)
        }
    }

    private fun initClickListeners() {
        mViewBind.apply {
            // One handler serves all the listed views and branches by view identity.
            setOnclickNoRepeat(
                ivSwitch, tvSearchStart, tvSearchEnd,
                tvClear, tvSearch, llSelectDate,
                tvSkip,
                hotLineItem1, hotLineItem2, hotLineItem3,
                hotLineItem4, hotLineItem5, hotLineItem6
            ) { view ->
                when (view) {
                    // Swaps start and end through a temporary, since each save overwrites its
                    // value.
                    ivSwitch -> {
                        val savedCode = DialogLauncher.getSavedCode()
                        DialogLauncher.saveCode(DialogLauncher.getSavedText())
                        DialogLauncher.saveText(savedCode)
                        updateCityLabels()
                    }

                    // Clears the records, then reloads so the history empties at once.
                    tvClear -> {
                        recordViewModel.clearRecords()
                        loadRecords()
                    }

                    // Type 1 marks the start-station pick, and the result returns through startAc.
                    tvSearchStart -> {
                        TrainInquiryLocationActivity.start(
                            this@TrainInquiryGuideActivity,
                            1,
                            startAc
                        )
                        StatsReporter.trackEventWithParams(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
                    }

                    // Type 2 marks the end-station pick.
                    tvSearchEnd -> {
                        TrainInquiryLocationActivity.start(
                            this@TrainInquiryGuideActivity,
                            2,
                            startAc
                        )
                        StatsReporter.trackEventWithParams(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
                    }

                    // Starts loading without checking the stations. The emptiness check happens in
                    // searchTickets once loading ends.
                    tvSearch -> {
                        startLoading()
                        StatsReporter.trackEventWithParams(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
                    }

                    llSelectDate -> {
                        // Preselects the current date when the dialog opens.
                        curSelectDate?.let { selectDateDialog.setSelectedDateFromString(it) }
                        selectDateDialog.setDateSelectListener(object :
                            SelectDateDialog.OnDateSelectListener {
                            override fun onDateSelected(selectedDate: String) {
                                // Goes through the curSelectDate setter, so the label and event
                                // view model update.
                                this@TrainInquiryGuideActivity.curSelectDate = selectedDate
                            }
                            override fun onCancel() {}
                        }).showSafely(this@TrainInquiryGuideActivity, StringDecoder.decode("", ""))
                        StatsReporter.trackEventWithParams(StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            ))
                    }

                    // Turns off the PrefsFlags feature flag, then closes the screen. This is one
                    // of the ways out, since the back key is consumed.
                    tvSkip -> {
                        PrefsFlags.setFeatureEnabled(false)
                        finish()
                        StatsReporter.trackEventWithParams(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
                    }

                    // Each hot-line item passes a fixed pair to onRouteSelected, start first and
                    // end second.
                    hotLineItem1 -> onRouteSelected(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    hotLineItem2 -> onRouteSelected(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    hotLineItem3 -> onRouteSelected(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    hotLineItem4 -> onRouteSelected(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    hotLineItem5 -> onRouteSelected(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    hotLineItem6 -> onRouteSelected(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                }
            }
        }
    }

    private fun initRecordList() {
        mViewBind?.rvSearchHistory?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = recordAdapter
            // A record tap uses the record's own cities instead of the saved stations. It skips
            // the loading dialog and the ad, and the activity stays open.
            recordAdapter.setOnRecordClickListener(object : TrainInquiryRecordAdapter.OnRecordClickListener {
                override fun onItemClick(
                    posi: Int,
                    bean: InquiryRecordBean,
                    holder: TrainInquiryRecordAdapter.RecordHolder
                ) {
                    val startCity = bean.startCity
                    val endCity = bean.endCity

                    DialogLauncher.showDialog(
                        this@TrainInquiryGuideActivity,
                        startCity,
                        endCity,
                        curSelectDate
                    )
                    // Adds the tapped pair to the records again.
                    recordViewModel.addInquiryRecord(startCity, endCity)
                }
            })
        }
    }

    private fun initAd() {
        // 点击关闭广告
        mViewBind.ivNativeClose?.setOnClickListener(this::onCloseAdClick)

        // Uses ad config 394. With no config no ad is loaded, though the close listener above is
        // already set.
        val adConfig = AdConfigManager.getInstance().getAdConfig(394) ?: return

        if (AdEventReporter.hasCachedAd(adConfig.getAdId())) {
            loadAd(adConfig.getAdId())
        } else {
            // The requested ad width is the screen width minus 48 dp. For example, 1080 px at
            // density 3 gives 1080 − 144 = 936 px.
            AdEventReporter.loadNativeAd(this@TrainInquiryGuideActivity, adConfig, object : AdEventReporter.AdLoadCallback {
                override fun onFailed2(error: String?) {}
                override fun onSuccess() {
                    // The load callback may arrive after the activity has closed, and in that case
                    // nothing is added to its views.
                    if (isFinishing || isDestroyed) return
                    loadAd(adConfig.getAdId())
                }
            }, ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48f))
        }
    }

    override fun createObserver() {
        // Each emission of numbers feeds onRecordsChanged, which fills the marquee, not the search
        // history.
        fakeDataViewModel.numbers.observe(this, ::onRecordsChanged)
    }

    private fun initData() {
        // Goes through the setter, so the date label is filled here, which is why this runs inside
        // initView after binding.
        curSelectDate = DateUtils2.formatNow()
        fakeDataViewModel.generateNumbers()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        refreshCityLabels()
        initRecordList()
        initClickListeners()
        initMarqueeList()
        initData()
        initAd()

        // Requests ad place 319 with no listener each time the view is initialized.
        AdEventReporter.showRewardVideoByPlace(this@TrainInquiryGuideActivity, 319, null)


        StatsReporter.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending runnable, including all the autoscroll chains.
        handler.removeCallbacksAndMessages(null)
        scrollListener?.let {
            mViewBind?.recyclerMarquee?.removeOnScrollListener(it)
        }
        disposables.dispose()
        mViewBind.adContainer?.removeAllViews()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed here. The screen is left through tvSkip or after a search
        // finishes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the history each time the screen returns to the foreground, including after a
        // station picker closes.
        loadRecords()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, TrainInquiryGuideActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets start be called with a non-Activity context, where
            // Android requires this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
