/*
 * Runs a train-search home screen that shows a start and end city held by DialogLauncher, a chosen
 * travel date and a horizontal list of past searches, and sends taps to city pickers, a date
 * dialog, reminders, guide pages and a search launcher. City picks come back either through
 * activityLauncher's result or through the event view model's textTwo and textThree, and both
 * paths write to DialogLauncher and then redraw the two city labels. A five-second
 * CountDownTimerSupport restarts itself after each finish, and while the fragment is resumed and
 * no overlay windows exist it first asks AdEventReporter for a reward video. onResume refreshes
 * the history and then, depending on PrefsFlags, either runs the tip-dialog and highlight-guide
 * flow or requests a single ad for the life of this instance.
 */
package amva.vltn.traininquiry.ui.fragment

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.app.base.BaseFragment1
import mobile.client.main.app.getEventViewModel
import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.hcgtlttx.data.InquiryRecordBean
import amva.vltn.hcgtlttx.data.model.bean.EcpmBean
import amva.vltn.traininquiry.ui.activity.TrainInquiryGuideHomeActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryLocationActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryWebActivity
import amva.vltn.traininquiry.ui.activity.TrainReminderActivity
import amva.vltn.traininquiry.ui.activity.TrainRideGuideActivity
import amva.vltn.hcgtlttx.ui.adapter.TrainInquiryRecordAdapter
import app.video.tools.ui.dialog.TrainInquiryTipGuideDialog
import amva.vltn.hcgtlttx.ui.widget.EasyGuideLayer
import client.mobile.core.utils.AdEventReporter
import client.mobile.core.utils.StatsReporter
import client.mobile.core.utils.ChannelUtils
import client.mobile.core.utils.DialogLauncher
import client.mobile.core.utils.FloatingWindowManager
import client.mobile.core.utils.GuideUtils
import client.mobile.core.utils.PrefsFlags

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.arrayMapOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.TimeUtils
import com.tjxrrj.hcgtlttx.R
import com.yoyo.common.utils.YLog
import com.peltenia.ptphoto.ui.widget.dialog.SelectDateDialog
import com.peltenia.ptphoto.viewmodel.state.TrainInquiryRecordViewModel
import com.peltenia.video.databinding.FragmentTrainInquiryHome4Binding
import com.peltenia.video.databinding.LayoutTrainInquiryHomeGuideBinding

import util.text.codec.StringDecoder

import `in`.xiandan.countdowntimer.CountDownTimerSupport
import `in`.xiandan.countdowntimer.OnCountDownTimerListener

import java.text.SimpleDateFormat

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

@Suppress("DEPRECATION")
class TrainInquiryHome4Fragment : BaseFragment1<BaseViewModel, FragmentTrainInquiryHome4Binding>() {
    /**
     * Scoped to this fragment by viewModels(); it holds the route records that updateRecordList
     * reads and that searches and history taps append to.
     */
    private val recordViewModel: TrainInquiryRecordViewModel by viewModels()

    private val tag = TrainInquiryHome4Fragment::class.java.simpleName
    /**
     * Holds the date string that is passed to DialogLauncher.showDialog and preselected in the
     * date dialog; it starts empty and initData replaces it with DateUtils2.formatNow().
     */
    private var selectedDate: String? = ""
    /**
     * Set only by showGuide and never cleared, so the highlight guide runs at most once per
     * fragment instance.
     */
    private var guideShown = false
    /**
     * Set by showTipGuide; showGuide returns early until it is true, so on the first onResume
     * showGuide is skipped and only the tip dialog appears, and the highlight guide can show on a
     * later onResume.
     */
    private var tipGuideShown = false
    /**
     * Limits the onResume ad request in the non-feature branch to one per fragment instance.
     */
    private var overlayRequested = false
    private var countDownTimer: CountDownTimerSupport? = null
    /**
     * onTick reads this flag; when it is true the next tick clears it, resets and drops the
     * current timer, and builds a fresh one through startCountDown.
     */
    private var timerRunning = false // 计时器运行标志，用于安全重启
    /**
     * Looked up by id instead of through the binding, and shown only when
     * ChannelUtils.isChannel1() is true.
     */
    private var xcButton: View? = null // button_xc 按钮引用

    /**
     * Lazy so it is built on first use; if the fragment has no context at that moment it falls
     * back to the application context.
     */
    private val recordAdapter by lazy {
        TrainInquiryRecordAdapter(context ?: AppApplication.appContext())
    }
    val selectDateDialog by lazy { SelectDateDialog() }
    val guideDialog by lazy { TrainInquiryTipGuideDialog() }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * which registerForActivityResult requires; the same launcher is handed to both city pickers.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        YLog.d(tag, StringDecoder.decode("", "") + result)
        // Cancelled or failed picks change nothing; a missing or blank city string is also
        // ignored, so the labels keep their previous values.
        if (result.resultCode == Activity.RESULT_OK) {
            val provinceCode = result.data?.getStringExtra(StringDecoder.decode("", ""))
            // The int extra defaults to 1, so a result that carries a city but no int is stored as
            // the start city.
            val xc = result.data?.getIntExtra(StringDecoder.decode("", ""), 1)
            YLog.d(tag, StringDecoder.decode("", "") + provinceCode)
            if (!provinceCode.isNullOrBlank()) {
                // A value of 1 goes to saveCode (shown as the start label); any other value, such
                // as 2, goes to saveText (shown as the end label).
                if (xc != null && xc == 1) {
                    DialogLauncher.saveCode(provinceCode)
                } else {
                    DialogLauncher.saveText(provinceCode)
                }
                updateCityViews()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Order matters: xcButton must be found before setupClickListeners runs, because that
        // method attaches the button's listener through the nullable reference and would skip it
        // if the lookup had not happened yet.
        YLog.i(tag, StringDecoder.decode("", ""))

        // 初始化 button_xc 按钮引用
        xcButton =
            mViewBind?.root?.findViewById(R.id.button_xc)

        // 根据渠道显示/隐藏按钮
        xcButton?.visibility =
            if (ChannelUtils.isChannel1()) View.VISIBLE else View.GONE

        updateCityViews()
        setupRecyclerView()
        setupClickListeners()
        // Starts the repeating five-second timer whose onFinish may request an ad.
        startCountDown()

        // 上报统计事件
        StatsReporter.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )
    }

    /**
     * Only logs; the history list loads in onResume instead.
     */
    override fun lazyLoadData() {
        YLog.i(tag, StringDecoder.decode("", ""))
    }

    /**
     * The saved code always fills the start label and the saved text the end label, the same
     * pairing used by the activity result, the swap and the observers.
     */
    private fun updateCityViews() {
        mViewBind?.tvSearchStart?.text = DialogLauncher.getSavedCode()
        mViewBind?.tvSearchEnd?.text = DialogLauncher.getSavedText()
    }

    /**
     * Lays out history entries horizontally; tapping one reuses the current selectedDate and
     * appends the pair to the records again.
     */
    private fun setupRecyclerView() {
        mViewBind?.rvSearchHistory?.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = recordAdapter

            recordAdapter.setOnRecordClickListener(object : TrainInquiryRecordAdapter.OnRecordClickListener {
                override fun onItemClick(
                    index: Int,
                    data: InquiryRecordBean,
                    holder: TrainInquiryRecordAdapter.RecordHolder
                ) {
                    val startProv = data.startCity
                    val endProv = data.endCity

                    activity?.let {
                        DialogLauncher.showDialog(
                            it, startProv, endProv, selectedDate
                        )
                    }
                    // The adapter is not refreshed here; the new record shows up the next time
                    // updateRecordList runs, such as in onResume.
                    recordViewModel.addInquiryRecord(startProv, endProv)
                }
            })
        }
    }


    private fun setupClickListeners() {
        mViewBind?.let { viewBinding ->
            // 注册点击事件 - 使用防重复点击的扩展函数
            viewBinding.run {
                // One handler serves all listed views, and the when below picks the branch by
                // comparing the clicked view with each binding field.
                setOnclickNoRepeat(
                    ivSwitch,
                    tvSearchStart,
                    tvSearchEnd,
                    tvClear,
                    tvSearch,
                    llSelectDate,
                    llReservation,
                    tvQuestion1,
                    tvQuestion2,
                    tvQuestion3,
                    ivHomeBanner
                ) { view ->
                    when (view) {
                        // Swaps through a temporary: with start A and end B, saveCode gets B and
                        // saveText gets A, and showCityNames then redraws both labels.
                        ivSwitch -> {
                            // 交换城市
                            val temp = DialogLauncher.getSavedCode()
                            DialogLauncher.saveCode(DialogLauncher.getSavedText())
                            DialogLauncher.saveText(temp)
                            showCityNames()
                        }

                        // Clears first and then rereads, so updateRecordList sees an empty list,
                        // empties the adapter and hides tvClear.
                        tvClear -> {
                            // 清除历史记录
                            recordViewModel.clearRecords()
                            updateRecordList()
                        }

                        // Opens the picker with 1, the same value the result callback treats as
                        // the start city.
                        tvSearchStart -> {
                            // 选择起始城市
                            activity?.let { act ->
                                TrainInquiryLocationActivity.start(
                                    act, 1, activityLauncher
                                )
                            }
                            StatsReporter.trackEventWithParams(
                                StringDecoder.decode("", ""),
                                arrayMapOf(
                                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                                )
                            )

                        }

                        // Opens the picker with 2; a result whose int extra is anything other than
                        // 1 is saved as the end city.
                        tvSearchEnd -> {
                            // 选择目标城市
                            activity?.let { act ->
                                TrainInquiryLocationActivity.start(
                                    act, 2, activityLauncher
                                )
                            }

                            StatsReporter.trackEventWithParams(
                                StringDecoder.decode("", ""),
                                arrayMapOf(
                                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                                )
                            )

                        }

                        // searchInquiry checks that both cities are set before launching anything.
                        tvSearch -> {
                            // 查询车次
                            searchInquiry()

                            StatsReporter.trackEventWithParams(
                                StringDecoder.decode("", ""),
                                arrayMapOf(
                                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                                )
                            )

                        }

                        // The dialog is a single lazy instance, so the current date is pushed in
                        // and the listener is replaced on every open; if selectedDate is null the
                        // dialog keeps whatever date it already had.
                        llSelectDate -> {
                            // 选择日期
                            activity?.let { act ->
                                selectedDate?.let { selectDateDialog.setSelectedDateFromString(it) }
                                selectDateDialog.setDateSelectListener(object :
                                    SelectDateDialog.OnDateSelectListener {
                                    // The parameter shadows the field; setSelectedDate stores it
                                    // and updates the date labels.
                                    override fun onDateSelected(selectedDate: String) {
                                        setSelectedDate(selectedDate)
                                    }

                                    override fun onCancel() {
                                        // 对话框取消
                                    }
                                }).showInternal(
                                    act.getSupportFragmentManager(), StringDecoder.decode("", "")
                                )

                            }

                            StatsReporter.trackEventWithParams(
                                StringDecoder.decode("", ""),
                                arrayMapOf(
                                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                                )
                            )

                        }

                        // Opens the reminder list; no stats are sent for this tap.
                        llReservation -> {
                            // 我的预约
                            activity?.let { act ->
                                TrainReminderActivity.start(act)
                            }

                        }

                        // The three question rows differ only in the string passed to
                        // TrainRideGuideActivity.start.
                        tvQuestion1 -> {
                            // 跳转到乘车指南页面
                            activity?.let { act ->
                                TrainRideGuideActivity.start(act, StringDecoder.decode("", ""))
                            }

                        }

                        tvQuestion2 -> {
                            // 跳转到乘车指南页面
                            activity?.let { act ->
                                TrainRideGuideActivity.start(act, StringDecoder.decode("", ""))
                            }

                        }

                        tvQuestion3 -> {
                            // 跳转到乘车指南页面
                            activity?.let { act ->
                                TrainRideGuideActivity.start(act, StringDecoder.decode("", ""))
                            }

                        }

                        // initData hides this banner, and DialogLauncher.showDialog is called here
                        // with only the activity, without cities or date.
                        ivHomeBanner -> {
                            activity?.let {act->
                                DialogLauncher.showDialog(act)
                            }
                        }
                    }
                }
            }
        }

        // 单独设置 button_xc 的点击事件
        xcButton?.clickNoRepeat {
            // Started from the application context rather than the hosting activity, so it works
            // even when activity is null.
            TrainInquiryWebActivity.start(
                AppApplication.appContext(),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }
    }

    /**
     * Does the same as updateCityViews and is used after the swap.
     */
    private fun showCityNames() {
        mViewBind?.tvSearchStart?.text = DialogLauncher.getSavedCode()
        mViewBind?.tvSearchEnd?.text = DialogLauncher.getSavedText()
    }

    /**
     * Reads the cities from DialogLauncher rather than from the labels, so the stored values
     * decide whether a search runs.
     */
    private fun searchInquiry() {
        val startProv = DialogLauncher.getSavedCode()
        val endProv = DialogLauncher.getSavedText()

        // TextUtils.isEmpty treats null as empty, so a missing city on either side leads to the
        // toast and no record is added.
        if (!TextUtils.isEmpty(startProv) && !TextUtils.isEmpty(endProv)) {
            activity?.let {
                DialogLauncher.showDialog(
                    it, startProv, endProv, selectedDate
                )
            }
            recordViewModel.addInquiryRecord(startProv, endProv)
        } else {
            // 提示用户先选择行程
            ToastUtils.showShort(
                StringDecoder.decode("", "")
            )
        }
    }

    /**
     * A null or empty record list both lead to the else path: the adapter gets an empty list and
     * tvClear is hidden; with three records the adapter gets those three and tvClear is shown.
     */
    private fun updateRecordList() {
        recordViewModel.getInquiryRecords()?.takeIf { it.isNotEmpty() }?.let {
            recordAdapter.setData(it)
            mViewBind?.tvClear?.visibleOrGone(true)
        } ?: run {
            recordAdapter.setData(mutableListOf())
            mViewBind?.tvClear?.visibleOrGone(false)
        }
    }

    /**
     * Mirrors the activity-result path through the shared event view model: textOne sets the date,
     * textTwo writes the start city and textThree writes the end city, each followed by a label
     * refresh.
     */
    override fun createObserver() {
        val act = getEventViewModel()
        act.textOne.observeInFragment(
            this
        ) {
            setSelectedDate(it)
        }
        act.textTwo.observeInFragment(
            this
        ) { startCity ->
            DialogLauncher.saveCode(startCity)
            updateCityViews()
        }
        act.textThree.observeInFragment(
            this
        ) { startCity ->
            DialogLauncher.saveText(startCity)
            updateCityViews()
        }
    }

    /**
     * Shows the search panel, hides the banner and seeds today's date, so the date labels are
     * filled before any user choice.
     */
    override fun initData() {
        mViewBind?.let { viewBinding ->
            viewBinding.run {
                llSearch.visibleOrGone(true)
                ivHomeBanner.visibleOrGone(false)
            }
        }

        setSelectedDate(DateUtils2.formatNow())
    }

    /**
     * Public so other callers can set the date; a null value is stored but leaves the labels as
     * they were.
     */
    fun setSelectedDate(selectedDate: String?) {
        this.selectedDate = selectedDate
        selectedDate?.let { this.showDate(it) }
    }

    /**
     * The label shows the reformatted date, and the tag next to it is visible only when the date
     * parses as today with the given pattern.
     */
    private fun showDate(date: String) {
        mViewBind?.tvSelectDate?.text = DateUtils2.reformatDate(date)
        mViewBind?.tvDateTag?.visibility =
            if (TimeUtils.isToday(date, SimpleDateFormat(StringDecoder.decode("", "")))) View.VISIBLE else View.GONE
    }

    /**
     * Any earlier timer is stopped before the field is replaced, so only the newest timer keeps
     * running; 5000 ms total with a tick every 1000 ms.
     */
    private fun startCountDown() {
        // 创建一个5秒、每秒回调一次的倒计时器
        countDownTimer?.stop()
        countDownTimer = CountDownTimerSupport(5000L, 1000L)
        countDownTimer?.setOnCountDownTimerListener(object : OnCountDownTimerListener {
            override fun onTick(millisUntilFinished: Long) {
                // 检查是否需要重启计时器
                if (timerRunning) {
                    // 取消当前计时器
                    timerRunning = false
                    // The timer is reset and the field cleared before startCountDown, so the new
                    // instance is the only one the field points to.
                    countDownTimer?.reset()
                    countDownTimer = null

                    // 安全地重启计时器
                    startCountDown()
                }
            }

            // After each five-second run: if the fragment is resumed and no overlay windows are
            // open, an ad is requested and the restart is left to its callbacks; otherwise the
            // timer restarts at once, so a paused fragment just loops every five seconds without
            // ads.
            override fun onFinish() {
                if (isResumed) {
                    // isResumed means the fragment is attached, so requireActivity has an activity
                    // to return here.
                    val act = requireActivity()
                    if (!FloatingWindowManager.hasOverlayWindows(act)) {
                        // 倒计时结束时展示广告
                        YLog.i(tag, StringDecoder.decode("", ""))
                        AdEventReporter.showRewardVideoByPlace(activity, 112, object :
                            AdEventReporter.AdEventListener {
                            // Failure to show the ad still restarts the loop.
                            override fun onError(message: String) {
                                countDownTimer = null
                                startCountDown()
                            }

                            // Loaded, shown and clicked events do not restart the timer; only
                            // onError and onSuccess do.
                            override fun onAdLoaded(ecpm: EcpmBean?) {
                            }

                            override fun onAdShown() {
                            }

                            override fun onAdClicked() {
                            }

                            override fun onSuccess(
                                ecpm: EcpmBean?,
                                isAdClickable: Boolean
                            ) {
                                // 重新启动倒计时
                                countDownTimer = null
                                startCountDown()
                            }
                        })
                        // Returning skips the unconditional restart below, so the timer is not
                        // started twice while the ad request is pending.
                        return
                    }
                }
                countDownTimer = null
                startCountDown() // 重新启动倒计时
            }

            override fun onCancel() {
            }
        })
        // 启动倒计时
        countDownTimer?.start()
    }

    /**
     * Runs only after the tip dialog has been shown, while that dialog is not on screen, and only
     * once; it then requests an ad and overlays a highlight guide on searchContainer.
     */
    private fun showGuide() {
        if (!tipGuideShown) {
            YLog.d(tag, StringDecoder.decode("", ""), StringDecoder.decode("", "") + tipGuideShown)
            return
        }

        YLog.i(tag, StringDecoder.decode("", ""), StringDecoder.decode("", "") + guideDialog.isDialogShowing())
        if (guideDialog.isDialogShowing()) {
            YLog.d(tag, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            return
        }

        if (guideShown) {
            YLog.d(tag, StringDecoder.decode("", ""), StringDecoder.decode("", "") + guideShown)
            return
        }

        // Set before the ad and guide are started, so a later onResume that reaches this method
        // returns early.
        guideShown = true
        YLog.d(tag, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        AdEventReporter.showRewardVideoByPlace(activity, 185, null)

        // Skipped when the binding or activity is gone, but the display event below is still
        // reported.
        mViewBind?.searchContainer?.let { searchContainer ->
            activity?.let { act ->
                GuideUtils.showFirstGuide(
                    act,
                    R.layout.layout_train_inquiry_home_guide,
                    searchContainer,
                    80,
                    com.hyy.highlightpro.c.a_2.a(-44),
                    object : GuideUtils.EasyGuideHandler {
                        override fun onGuideShown(view: View?, controller: EasyGuideLayer.Dismissible?) {
                            // Assumes the guide library passes the inflated layout view; a null
                            // view would throw here.
                            val guideBinding = LayoutTrainInquiryHomeGuideBinding.bind(view!!)
                            guideBinding.root.setOnClickListener {
                                YLog.d(tag, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                                // Turning the flag off makes later onResume calls take the
                                // single-ad branch instead of the guide flow.
                                PrefsFlags.setFeatureEnabled(false)
                                searchInquiry()
                                controller?.dismiss()

                                // 统计操作
                                StatsReporter.trackEventWithParams(
                                    StringDecoder.decode("", ""),
                                    arrayMapOf(
                                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                                    )
                                )
                            }
                        }

                        // Only logs and reports; it does not dismiss the guide or start a search.
                        override fun onNext(controller: EasyGuideLayer.Dismissible?) {
                            YLog.d(tag, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            StatsReporter.trackEventWithParams(
                                StringDecoder.decode("", ""),
                                arrayMapOf(
                                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                                )
                            )
                        }

                        // Does the same as tapping the guide layout: clears the flag, runs a
                        // search with the saved cities and dismisses the guide.
                        override fun onComplete(controller: EasyGuideLayer.Dismissible?) {
                            YLog.d(tag, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            PrefsFlags.setFeatureEnabled(false)
                            searchInquiry()
                            controller?.dismiss()

                            // 统计完成
                            StatsReporter.trackEventWithParams(
                                StringDecoder.decode("", ""),
                                arrayMapOf(
                                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                                )
                            )
                        }
                    }
                )
            }
        }

        // 统计显示
        StatsReporter.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )
    }

    /**
     * Shows the tip dialog once per instance through childFragmentManager after requesting an ad;
     * confirming and closing both lead to openMainActivity.
     */
    fun showTipGuide() {
        if (tipGuideShown) {
            YLog.d(tag, StringDecoder.decode("", ""), StringDecoder.decode("", "") + tipGuideShown)
            return
        }

        YLog.d(tag, StringDecoder.decode("", ""), StringDecoder.decode("", "") + tipGuideShown)
        // Set before the dialog is shown, which is what lets showGuide go ahead on a later
        // onResume.
        tipGuideShown = true

        // 展示广告
        AdEventReporter.showRewardVideoByPlace(activity, 311, null)

        guideDialog.setListener(object :
            TrainInquiryTipGuideDialog.TipGuideListener {
            override fun onConfirm() {
                YLog.d(tag, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                openMainActivity()

                // 统计确认
                StatsReporter.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            }

            override fun onClose() {
                YLog.d(tag, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                openMainActivity()

                // 统计关闭
                StatsReporter.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            }
        }).showInternal(childFragmentManager, StringDecoder.decode("", ""))

        // 统计显示
        StatsReporter.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    fun openMainActivity() {
        activity?.let {
            TrainInquiryGuideHomeActivity.start(it)
        }
    }

    override fun onDestroyView() {
        // Stops the current timer so its callbacks stop firing once the view is torn down.
        countDownTimer?.stop()
        super.onDestroyView()
    }

    override fun onResume() {
        YLog.i(tag, StringDecoder.decode("", ""))
        super.onResume()
        // Refreshes the history on every return, so records added by searches or history taps show
        // up here.
        updateRecordList()

        // 每次返回后检查是否需要显示引导
        if (PrefsFlags.isFeatureEnabled()) {
            // showGuide runs first on purpose: on the first resume it returns because the tip
            // dialog has not been shown, then showTipGuide shows that dialog; a later resume, with
            // the dialog gone, lets showGuide proceed.
            showGuide()
            showTipGuide()
        } else {
            // Once the single ad for this instance has been requested, later resumes only log and
            // return.
            if (overlayRequested) {
                YLog.d(tag, StringDecoder.decode("", ""), StringDecoder.decode("", "") + overlayRequested)
                return
            }

            overlayRequested = true
            AdEventReporter.showRewardVideoByPlace(activity, 284, null)
        }
    }

    override fun onPause() {
        YLog.i(tag, StringDecoder.decode("", ""))
        super.onPause()
    }
}
