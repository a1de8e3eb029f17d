package com.tjxrrj.hcgtlttx

import amva.vltn.hcgtlttx.data.BannerAction
import amva.vltn.hcgtlttx.data.DateSelectBean
import amva.vltn.hcgtlttx.data.HomneBannerItem
import amva.vltn.hcgtlttx.data.TravelMemoryBean
import amva.vltn.hcgtlttx.data.model.bean.WatermarkEditModelBean
import amva.vltn.hcgtlttx.ui.adapter.DateListNavigatorAdapter
import amva.vltn.hcgtlttx.ui.widget.HomeBannerCard
import amva.vltn.hcgtlttx.utils.settings.AppSettings
import amva.vltn.hcgtlttx.viewmodel.request.RequestLoginViewModel
import amva.vltn.traininquiry.ui.activity.HandlePicActivity
import amva.vltn.traininquiry.ui.activity.SubwayMapActivity
import amva.vltn.traininquiry.ui.activity.TrainReminderActivity
import amva.vltn.traininquiry.ui.fragment.RecognitionResultFragment
import amva.vltn.traininquiry.ui.fragment.SubwayMapFragment
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.jiujing.zssmw.wxapi.WXEntryActivity
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.video.tools.ui.dialog.ShareExportWordDialog
import app.video.tools.ui.dialog.TrainInquiryTravelMemoryEditDialog
import client.mobile.core.utils.AdConfigManager
import client.mobile.core.utils.PhotoSelectUtils
import com.blankj.utilcode.util.PathUtils
import com.peltenia.ptphoto.ui.widget.dialog.SelectDateDialog
import com.rich.library.calendar.CalendarSelectNewView
import com.rich.library.calendar.CalendarViewFlipper
import com.rich.library.calendar.ViewFlipperItemView
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.zhpan.bannerview.BannerViewPager
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar

/** The replacements of the libraries the registry does not serve, each doing its job for the app's code. */
@RunWith(AppTestRunner::class)
class LibrariesTest {
    @Before
    fun providers() = AppHost.startProviders()

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun host(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * JetpackMvvm `request{}` with PersistentCookieJar (NetworkApi's client): the cookie the server sets at login is
     * kept and sent back, so the log-off call names the account; once it is gone the server's refusal reaches the
     * error lambda, and bindWx shows the refusal's message through the toast alias e.h.c.m.
     */
    @Test
    fun loginCookieSignsTheNextCallsInAndRefusalsReachTheErrorLambda() {
        AppHost.startServer()
        AppHost.visitorLogin()
        val login = RequestLoginViewModel()
        fun answer(data: LiveData<Boolean>): Boolean? {
            var value: Boolean? = null
            data.observeForever { value = it }
            AppHost.idleUntil { value != null }
            return value
        }
        assertEquals(true, answer(login.logOff()))
        assertEquals(false, answer(login.logOff()))
        login.bindWx("code", false)
        AppHost.idleUntil { ShadowToast.shownToastCount() > 0 }
        assertEquals("unknown or missing token", ShadowToast.getTextOfLatestToast())
    }

    /**
     * MMKV: the ad manager writes a placement's request time through one MMKV instance and reads it through a new
     * one, so within the placement's interval it is not offered again; the mmkvdata delegates of AppSettings keep
     * the user token, which a watermark's default location does not show.
     */
    @Test
    fun mmkvKeepsValuesAcrossInstances() {
        AppHost.startServer()
        val ads = AdConfigManager.getInstance()
        ads.fetchConfig(app, false)
        assertTrue(AppHost.idleUntil { ads.getAdConfig(113) != null })
        ads.recordAdRequest(ads.getAdConfig(113))
        assertNull(ads.getAdConfig(113))
        AppSettings.userToken = "t-42"
        assertEquals("t-42", AppSettings.userToken)
        assertEquals("", WatermarkEditModelBean(1).location)
    }

    /**
     * XXPermissions (e.h.b.Permissions): the subway screen's location request goes through the replacement's request fragment
     * to Android, which refuses the hidden permission names, blank at run time (SubwayMapFragment.kt:97).
     */
    @Test
    fun locationPermissionRequestReachesAndroid() {
        SubwayMapActivity.start(app)
        val screen = AppHost.start<AppCompatActivity>(shadowOf(app).nextStartedActivity)
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<SubwayMapFragment>().single()
        fragment.requestLocationPermission()
        val stop = runCatching { AppHost.idleUntil(300) { false } }.exceptionOrNull()
        assertTrue(AppHost.shownDialogs().isNotEmpty())
        assertTrue(stop is IllegalArgumentException && stop.stackTrace.any { it.className == "e.h.b.Permissions\$RequestFragment" })
    }

    /** The Toaster alias common.ui.toast.ToastUtil: a refused WeChat sign-in tells the user so. */
    @Test
    fun refusedWechatSignInIsToasted() {
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        entry.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        AppHost.idleUntil { ShadowToast.shownToastCount() > 0 }
        assertEquals("未授权成功，请稍后再试", ShadowToast.getTextOfLatestToast())
    }

    /**
     * BannerViewPager: the home banner card turns to its next page after 3 s, and a tap opens that page's screen (the
     * card's own items match their titles against hidden strings, HomeBannerProvider.kt:22-40, and none are built).
     */
    @Test
    fun homeBannerTurnsAndOpensThePageTapped() {
        val host = host()
        val card = HomeBannerCard(host)
        host.setContentView(card)
        card.setBannerItems(host.lifecycle, listOf(
            HomneBannerItem("", R.drawable.ic_home_banner_travel_tips, BannerAction.TRAVEL_TIPS),
            HomneBannerItem("", R.drawable.ic_home_banner_schedule_reminder, BannerAction.SCHEDULE_REMINDER)))
        val banner = card.findViewById<BannerViewPager<HomneBannerItem>>(R.id.banner_view_pager)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        assertEquals(1, banner.currentItem)
        val pages = (banner.getChildAt(0) as ViewPager2).getChildAt(0) as RecyclerView
        pages.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(TrainReminderActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * MagicIndicator with the app's DateListNavigatorAdapter, wired as the train list wires it (the list's own days
     * stop on a hidden date pattern, DateUtils2.kt:43): one title per day; the tapped day is selected and its
     * ShapeConstraintLayout is painted in the selected colour (ShapeView), the others not.
     */
    @Test
    fun dateBarSelectsTheTappedDay() {
        val host = host()
        val indicator = MagicIndicator(host)
        val days = DateListNavigatorAdapter { position, _ -> indicator.onPageSelected(position) }
        val navigator = CommonNavigator(host).apply { adapter = days }
        indicator.navigator = navigator
        host.setContentView(indicator)
        days.setDates((1..5).map { DateSelectBean("2026-01-0$it", "周$it", "01-0$it") })
        val titles = navigator.getChildAt(0) as ViewGroup
        assertEquals(5, titles.childCount)
        titles.getChildAt(3).performClick()
        fun background(i: Int) =
            (titles.getChildAt(i).findViewById<View>(R.id.layout_indicator).background as GradientDrawable).color!!.defaultColor
        assertEquals(host.getColor(R.color.nav_date_tab_bg_select_color), background(3))
        assertNotEquals(background(3), background(0))
    }

    /** The calendar (com.rich.library): a swipe in the date dialog's week row moves the pick a week on; confirm hands it over. */
    @Test
    fun dateDialogPicksTheDayAWeekOn() {
        val host = host()
        var picked: String? = null
        val dialog = SelectDateDialog().setDateSelectListener(object : SelectDateDialog.OnDateSelectListener {
            override fun onDateSelected(date: String) { picked = date }
            override fun onCancel() {}
        })
        dialog.show(host.supportFragmentManager, null)
        AppHost.idleUntil { dialog.view != null }
        fun flipper(v: View): CalendarViewFlipper? = v as? CalendarViewFlipper
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { flipper(g.getChildAt(it)) } }
        val flipper = flipper(dialog.requireView())!!
        val t = SystemClock.uptimeMillis()
        flipper.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300f, 100f, 0))
        flipper.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50f, 100f, 0))
        AppHost.tap(dialog.requireView().findViewById(R.id.tv_confirm))
        assertEquals(LocalDate.now().plusDays(7).format(DateTimeFormatter.BASIC_ISO_DATE), picked)
    }

    /** The calendar: a downward drag that starts below the week row, right after a swipe on the row, leaves the month folded. */
    @Test
    fun aDragBelowTheWeekRowAfterASwipeOnItLeavesTheMonthFolded() {
        val dialog = SelectDateDialog()
        dialog.show(host().supportFragmentManager, null)
        AppHost.idleUntil { dialog.view != null }
        fun flipper(v: View): CalendarViewFlipper? = v as? CalendarViewFlipper
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { flipper(g.getChildAt(it)) } }
        val flipper = flipper(dialog.requireView())!!
        val calendar = flipper.parent as CalendarSelectNewView
        val weekRow = (flipper.currentView as ViewFlipperItemView).topHeight - 1f
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) = calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, 300f, weekRow)
        touch(MotionEvent.ACTION_UP, 50f, weekRow)
        val dp = calendar.resources.displayMetrics.density
        val below = weekRow + 100 * dp
        touch(MotionEvent.ACTION_DOWN, 100f, below)
        touch(MotionEvent.ACTION_MOVE, 100f, below + 100 * dp)
        touch(MotionEvent.ACTION_UP, 100f, below + 100 * dp)
        AppHost.idleUntil(1000) { false }
        assertEquals(1, flipper.currentMode)
    }

    /** Android-PickerView: the memory editor's date and time picker sets the time the saved memory carries. */
    @Test
    fun memoryEditorTakesThePickedDateAndTime() {
        val host = host()
        var saved: TravelMemoryBean? = null
        val dialog = TrainInquiryTravelMemoryEditDialog.newInstance().setListener(object : TrainInquiryTravelMemoryEditDialog.Listener {
            override fun onAdd(movie: TravelMemoryBean) { saved = movie }
            override fun onUpdate(movie: TravelMemoryBean) {}
            override fun onDelete(movie: TravelMemoryBean) {}
        })
        dialog.show(host.supportFragmentManager, null)
        AppHost.idleUntil { dialog.view != null }
        AppHost.tap(dialog.requireView().findViewById(R.id.tvTime))
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            updateDate(2020, 4, 17)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        AppHost.idleUntil { ShadowDialog.getLatestDialog() is TimePickerDialog }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            updateTime(8, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        dialog.requireView().findViewById<android.widget.EditText>(R.id.etTitle).setText("Lake")
        AppHost.tap(dialog.requireView().findViewById(R.id.llSave))
        val expected = Calendar.getInstance().apply { set(2020, 4, 17, 8, 30) }.timeInMillis
        assertEquals(expected / 60000, saved!!.timestamp / 60000)
    }

    /** PictureSelector: the app's photo picker asks Android's picker and hands the picked picture's copy to its caller. */
    @Test
    fun photoPickerHandsThePickedPictureOn() {
        val host = host()
        var paths: List<String>? = null
        PhotoSelectUtils(host).selectImages { paths = it }
        AppHost.idleUntil { shadowOf(host).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(host).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.action)
        val picture = File(app.cacheDir, "pick.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        shadowOf(host).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        AppHost.idleUntil { paths != null }
        assertArrayEquals(picture.readBytes(), File(paths!!.single()).readBytes())
    }

    /**
     * EasyHttp download and EventLiveData: on the scan result screen of a document (type 103, under the hidden extra
     * key ""), the download of a converted file saves the server's answer, and the view model's success event
     * reaches the result screen, which then offers the Word export.
     */
    @Test
    fun convertedFileIsDownloadedAndTheResultScreenOffersItsExport() {
        AppHost.startServer()
        shadowOf(app).grantPermissions("") // the storage permission's name is hidden too
        val screen = AppHost.start<HandlePicActivity>(Intent(app, HandlePicActivity::class.java).putExtra("", 103))
        fun exportOffered() = screen.supportFragmentManager.fragments
            .flatMap { listOf(it) + it.childFragmentManager.fragments }.any { it is ShareExportWordDialog }
        assertTrue(AppHost.idleUntil(8000) { screen.supportFragmentManager.fragments.any { it is RecognitionResultFragment && it.view != null } })
        assertTrue(!exportOffered())
        screen.mViewModel.downloadImage(103, System.getProperty("app.server") + "yoyo-earn/config/getRiskConfig")
        assertTrue(AppHost.idleUntil { exportOffered() })
        val saved = File(PathUtils.getFilesPathExternalFirst()).listFiles()!!.single { it.readText().contains("riskAdClickConfig") }
        assertTrue(saved.delete()) // the app's files folder outlives the test: leave it as found
    }
}
