package com.tjxrrj.hcgtlttx

import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.data.InquirySiteRecordBean
import amva.vltn.hcgtlttx.data.TrainInfo
import amva.vltn.hcgtlttx.data.repository.request.httpRequestCoroutine
import amva.vltn.traininquiry.ui.activity.TrainInquiryActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryNumberActivity
import amva.vltn.traininquiry.ui.activity.TrainTicketInfoActivity
import android.app.Activity
import android.view.View
import android.widget.EditText
import client.mobile.core.utils.DialogLauncher
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.peltenia.ptphoto.viewmodel.state.TrainInquiryRecordViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/** Jobs T1–T3, T5, T7 (issues 10, 11) and the train endpoints through the app's repository and Retrofit stack. */
@RunWith(RobolectricTestRunner::class)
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

    @Test
    fun ticketScreenShowsTheTrainsSeatsAndPrices() {
        val date = next(DayOfWeek.TUESDAY)
        val g1: TrainInfo = schedules("北京", "上海", date).respData.result.list.first { it.trainno == "G1" }
        val screen = open<TrainTicketInfoActivity> { TrainTicketInfoActivity.start(context, "北京", "上海", date, g1) }
        AppHost.idleUntil { (screen.findViewById<RecyclerView>(R.id.recycler_passenger_ticket_info).adapter?.itemCount ?: 0) > 0 }
        val texts = shown(screen)
        assertTrue(texts.containsAll(listOf("G1", "北京南", "上海虹桥", "09:00", "13:36")))
        // The list has no height in the test window: bind its rows through the screen's own adapter.
        val rv = screen.findViewById<RecyclerView>(R.id.recycler_passenger_ticket_info)
        val prices = (0 until rv.adapter!!.itemCount).map { i ->
            val holder = rv.adapter!!.createViewHolder(rv, 0).also { rv.adapter!!.bindViewHolder(it, i) }
            holder.itemView.findViewById<android.widget.TextView>(R.id.tv_ticket_prices).text.toString()
        }
        assertTrue(prices.toString(), prices.containsAll(listOf(g1.pricesw, g1.priceyd, g1.priceed, g1.pricewz)))
    }

    @Test
    fun trainNumberQueryOpensTheNumberScreen() {
        val host = open<TrainInquiryActivity> { TrainInquiryActivity.start(context) }
        DialogLauncher.saveCode("北京西") // the number query asks for saved stations first
        host.findViewById<EditText>(R.id.et_train_no).setText("G79")
        host.findViewById<View>(R.id.button).performClick()
        val screen = AppHost.follow<TrainInquiryNumberActivity>(host)!!
        // Number and date share one hidden extra key (and the date pattern is hidden): the first query fails.
        // The stops' colours are hidden too (TrainInquirySiteInfoAdapter.kt:39), so the list itself can't bind.
        AppHost.idleUntil { screen.findViewById<View>(R.id.net_error).visibility == View.VISIBLE }
    }

    @Test
    fun ticketGateRecordsAreStored() {
        // The records' key and its default are hidden: start from the empty list the real default would give.
        KvStore.putString("", "[]")
        val record = InquirySiteRecordBean("D5589", "上海虹桥", "杭州东", "07:15", "08:20", next(DayOfWeek.MONDAY))
        TrainInquiryRecordViewModel().addInquirySiteRecord(record)
        // The list's date pattern is hidden (TrainInquirySiteRecordAdapter.kt:40), so the screen can't bind the row.
        assertEquals(listOf(record), TrainInquiryRecordViewModel().getInquirySiteRecords())
    }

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
