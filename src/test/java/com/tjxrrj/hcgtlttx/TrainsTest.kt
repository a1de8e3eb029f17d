package com.tjxrrj.hcgtlttx

import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.data.InquirySiteRecordBean
import amva.vltn.hcgtlttx.data.TrainInfo
import amva.vltn.hcgtlttx.data.repository.request.httpRequestCoroutine
import amva.vltn.traininquiry.ui.activity.SiteCollectInputActivity
import amva.vltn.traininquiry.ui.activity.SiteQueryActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryHomeActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryInfoListActivity2
import amva.vltn.traininquiry.ui.activity.TrainInquiryNumberActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryWebActivity
import amva.vltn.traininquiry.ui.activity.TrainSiteQueryDetailActivity
import amva.vltn.traininquiry.ui.activity.TrainTicketInfoActivity
import amva.vltn.traininquiry.ui.fragment.TrainInquiryHomeFragment
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import client.mobile.core.utils.DialogLauncher
import client.mobile.core.utils.FragmentFactory
import com.peltenia.ptphoto.viewmodel.state.TrainInquiryRecordViewModel
import kotlinx.coroutines.runBlocking
import mobile.client.main.app.AppApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import stubs.server.AppServer
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/** Train and ticket inquiry, and the train endpoints through the app's repository and Retrofit stack. */
@RunWith(AppTestRunner::class)
class TrainsTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun server() {
        AppHost.startServer()
    }

    private fun next(day: DayOfWeek) = LocalDate.now().plusDays(1).with(TemporalAdjusters.nextOrSame(day)).toString()

    private fun schedules(start: String, end: String, date: String) =
        runBlocking { httpRequestCoroutine.getTrainTicketNumberData(start, end, date) }

    /** Runs the app's own start() and starts the activity it asked for. */
    private fun <T : Activity> open(start: () -> Unit): T {
        start()
        return AppHost.start(org.robolectric.Shadows.shadowOf(context).nextStartedActivity)
    }

    private fun shown(a: Activity) = AppHost.texts(a.window.decorView)

    /** A train of the server's timetable shows its stations and times, and its seats' prices (DialogLauncher.getTicketTypes). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun ticketScreenShowsTheTrainsSeatsAndPrices() {
        val date = next(DayOfWeek.TUESDAY)
        val g1: TrainInfo = schedules("北京", "上海", date).respData.result.list.first { it.trainno == "G1" }
        val screen = open<TrainTicketInfoActivity> { TrainTicketInfoActivity.start(context, "北京", "上海", date, g1) }
        AppHost.idleUntil { (screen.findViewById<RecyclerView>(R.id.recycler_passenger_ticket_info).adapter?.itemCount ?: 0) > 0 }
        AppHost.show(screen)
        val texts = shown(screen)
        assertTrue(texts.containsAll(listOf("G1", "北京南", "上海虹桥", "09:00", "13:36")))
        assertTrue(texts.toString(), texts.containsAll(listOf(g1.pricesw, g1.priceyd, g1.priceed, g1.pricewz)))
    }

    /** The train-number screen refuses an empty number, and opens the stops screen for one, which queries the server. */
    @Test
    fun trainNumberQueryOpensTheNumberScreen() {
        val host = open<TrainInquiryActivity> { TrainInquiryActivity.start(context) }
        DialogLauncher.saveCode("北京西") // the number query asks for saved stations first
        AppHost.tap(host.findViewById(R.id.button)) // an empty number: the fragment's toast, no screen
        assertEquals(null, shadowOf(host).nextStartedActivity)
        host.findViewById<EditText>(R.id.et_train_no).setText("G79")
        AppHost.tap(host.findViewById(R.id.button))
        val screen = AppHost.follow<TrainInquiryNumberActivity>(host)!!
        // Number and date share one hidden extra key (and the date pattern is hidden): the first query fails.
        // The stops' colours are hidden too (TrainInquirySiteInfoAdapter.kt:39), so the list itself can't bind.
        AppHost.idleUntil { screen.findViewById<View>(R.id.net_error).visibility == View.VISIBLE }
    }

    /**
     * The ticket-gate screen lists a record as
     * TrainSiteQueryActivity saves it (its date extra shares a hidden key, so the date is DateUtils2.formatNow()),
     * opens its stops, deletes it back to the empty view, and its add button opens the query input.
     */
    @Test
    fun ticketGateRecordsAreListedOpenedAndDeleted() {
        // The records' key and its default are hidden: start from the empty list the real default would give.
        KvStore.putString("", "[]")
        TrainInquiryRecordViewModel().addInquirySiteRecord(
            InquirySiteRecordBean("D5589", "上海虹桥", "杭州东", "07:15", "08:20", DateUtils2.formatNow()))
        val screen = open<SiteQueryActivity> { SiteQueryActivity.start(context) }
        val rows = screen.findViewById<RecyclerView>(R.id.rv_site)
        AppHost.idleUntil { rows.childCount > 0 }
        assertTrue(shown(screen).containsAll(listOf("D5589", "上海虹桥", "杭州东", "07:15", "08:20")))
        AppHost.tap(rows.getChildAt(0))
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(TrainSiteQueryDetailActivity::class.java.name, opened.component!!.className)
        AppHost.tap(rows.getChildAt(0).findViewById(R.id.iv_del))
        assertEquals(emptyList<InquirySiteRecordBean>(), TrainInquiryRecordViewModel().getInquirySiteRecords())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_empty).visibility)
        AppHost.tap(screen.findViewById(R.id.tv_add))
        assertEquals(SiteCollectInputActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // The stops screen's number and date share one hidden extra key (TrainSiteQueryDetailActivity.kt:40-41):
        // its query for the record's train fails and it shows its error view.
        val calls = AppServer.count("aliYunTrainLine")
        val stops = AppHost.start<TrainSiteQueryDetailActivity>(opened)
        assertTrue(AppHost.idleUntil { stops.findViewById<View>(R.id.net_error).visibility == View.VISIBLE })
        assertTrue(AppServer.count("aliYunTrainLine") > calls)
    }

    /** The home tab's fragment as FragmentFactory picks it, in an activity of the app's theme. */
    private fun home(): ActivityController<AppCompatActivity> {
        KvStore.putString("", "[]") // the search history's hidden default; it is also the saved stations' value
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, FragmentFactory.createHomeFragment()).commitNow()
        return controller
    }

    /**
     * A search from home keeps its route in the history row (shown again on return), and "clear" empties it; a picked
     * date that the label cannot read leaves it empty; the tab's ad countdown stops with it.
     */
    @Test
    fun homeKeepsTheSearchHistoryAndClearsIt() {
        val controller = home()
        val history = controller.get().findViewById<RecyclerView>(R.id.rv_search_history)
        val clear = controller.get().findViewById<View>(R.id.tv_clear)
        assertEquals(listOf(0, View.GONE), listOf(history.adapter!!.itemCount, clear.visibility))
        AppHost.tap(controller.get().findViewById(R.id.tv_search))
        controller.pause().resume()
        assertEquals(listOf(1, View.VISIBLE), listOf(history.adapter!!.itemCount, clear.visibility))
        AppHost.tap(clear)
        assertEquals(listOf(0, View.GONE), listOf(history.adapter!!.itemCount, clear.visibility))
        // A picked date that the label's hidden input pattern cannot read leaves the label empty.
        val fragments = controller.get().supportFragmentManager
        (fragments.fragments[0] as TrainInquiryHomeFragment).setSelectedDate(next(DayOfWeek.MONDAY))
        assertEquals("", controller.get().findViewById<TextView>(R.id.tv_select_date).text.toString())
        // The tab's ad countdown ends with its view: once the tab is gone, nothing is left ticking on the main thread.
        fragments.beginTransaction().remove(fragments.fragments[0]).commitNow()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(30))
        assertEquals(Duration.ZERO, looper.nextScheduledTaskTime)
    }

    /**
     * The home search hands the saved stations to DialogLauncher: the booking web page for most channels, the
     * native result list for a restricted one (channel 26). The list's stations and date share one hidden extra key
     * (TrainInquiryInfoListActivity2.kt:65-67), so its query carries "" for all three. Its start stops in the 15-day strip
     * on its hidden date pattern (TrainInquiryInfoListActivity2.kt:287, DateUtils2.kt:43), before its error view's
     * observer is live; its calendar stops splitting the date by a hidden separator (SelectDateDialog.kt:77).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun homeSearchOpensTheWebPageOrTheResultListThatQueriesTheServer() {
        val host = home().get()
        fun search(): Intent? {
            AppHost.tap(host.findViewById(R.id.tv_search))
            return generateSequence { shadowOf(host).nextStartedActivity }.lastOrNull()
        }
        assertEquals(TrainInquiryWebActivity::class.java.name, search()!!.component!!.className)
        (context as AppApplication).channelInfo = "26"
        val before = AppServer.count("aliYunTrainTicket")
        val opened = search()!!
        assertEquals(TrainInquiryInfoListActivity2::class.java.name, opened.component!!.className)
        val controller = Robolectric.buildActivity(TrainInquiryInfoListActivity2::class.java, opened)
        val dates = runCatching { controller.setup() }.exceptionOrNull()
        assertTrue(dates is java.text.ParseException && dates.stackTrace.any { it.methodName == "onDateListLoaded" })
        val list = controller.get()
        // Its query went out before that stop; the error it gets back no longer reaches the screen's later observers.
        assertTrue(AppHost.idleUntil { AppServer.count("aliYunTrainTicket") > before })
        AppHost.idleUntil(1000) { false }
        assertEquals(View.GONE, list.findViewById<View>(R.id.net_error).visibility)
        val stop = runCatching { AppHost.tap(list.findViewById(R.id.iv_date)) }.exceptionOrNull()
        assertTrue(stop is NumberFormatException && stop.stackTrace.any { it.methodName == "setSelectedDateFromString" })
        AppHost.show(AppHost.buildThrough(controller))
    }

    /**
     * The fare calculator shows the saved stations, but from and to are saved under one hidden key
     * (DialogLauncher.saveCode/saveText), so its search finds them equal and stops before the query.
     */
    @Test
    fun fareCalculatorSearchStopsOnStationsSavedUnderOneKey() {
        DialogLauncher.saveCode("上海虹桥")
        val screen = open<TrainInquiryHomeActivity> { TrainInquiryHomeActivity.start(context) }
        AppHost.idleUntil { screen.findViewById<View>(R.id.tv_search_start) != null }
        assertEquals(listOf("上海虹桥", "上海虹桥"), listOf(R.id.tv_search_start, R.id.tv_search_end).map { screen.findViewById<TextView>(it).text.toString() })
        val before = AppServer.count("aliYunTrainTicket")
        AppHost.tap(screen.findViewById(R.id.tv_search))
        AppHost.idleUntil(500) { false }
        assertEquals(before, AppServer.count("aliYunTrainTicket"))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_cal_result).visibility)
    }

    /** The app's repository gets the server's schedules (fares, running days), a train's stops, and its errors. */
    @Test
    fun trainEndpointsComputeFromTheQueryAndReportErrors() {
        // A weekday fare is km × rate to the half yuan; Fridays cost 5% more; D5589 does not run at weekends.
        val mon = schedules("上海虹桥", "杭州东", next(DayOfWeek.MONDAY)).respData.result.list.single()
        val fri = schedules("上海虹桥", "杭州东", next(DayOfWeek.FRIDAY)).respData.result.list.single()
        assertEquals(listOf("D5589", "49.5", "52.0"), listOf(mon.trainno, mon.priceed, fri.priceed))
        assertEquals(0, schedules("上海", "杭州", next(DayOfWeek.SATURDAY)).respData.result.list.size)
        assertEquals("400", schedules("上海", "杭州", LocalDate.now().minusDays(1).toString()).respStatus)
        assertEquals("404", schedules("上海", "拉萨", next(DayOfWeek.MONDAY)).respStatus)
        val line = runBlocking { httpRequestCoroutine.fetchTrainTicketNumberData("K599", next(DayOfWeek.MONDAY)) }
        assertEquals(listOf("北京西", "石家庄", "郑州", "武汉", "长沙"), line.respData.result.list.map { it.station })
        assertEquals("404", runBlocking { httpRequestCoroutine.fetchTrainTicketNumberData("K599", next(DayOfWeek.TUESDAY)) }.respStatus)
    }
}
