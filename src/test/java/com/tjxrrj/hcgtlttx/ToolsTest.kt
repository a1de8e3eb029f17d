package com.tjxrrj.hcgtlttx

import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.data.repository.TravelChecklistRepository
import amva.vltn.traininquiry.ui.activity.SiteQueryHomeActivity2
import amva.vltn.traininquiry.ui.activity.TrainHotTopicsActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryGuideActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryHomeActivity2
import amva.vltn.traininquiry.ui.activity.TrainInquiryNewUserGuide20Activity
import amva.vltn.traininquiry.ui.activity.TrainInquirySiteQueryActivity2
import amva.vltn.traininquiry.ui.activity.TrainInquiryTravelTipsActivity
import amva.vltn.traininquiry.ui.activity.TrainInquiryWebActivity
import amva.vltn.traininquiry.ui.activity.TrainReminderActivity
import amva.vltn.traininquiry.ui.activity.TrainRideGuideActivity
import amva.vltn.traininquiry.ui.activity.TravelBillAddActivity
import amva.vltn.traininquiry.ui.activity.TravelBillQueryActivity
import amva.vltn.traininquiry.ui.activity.TravelCheckInActivity
import amva.vltn.traininquiry.ui.activity.TravelChecklistActivity
import amva.vltn.traininquiry.ui.activity.TravelQaActivity
import amva.vltn.traininquiry.ui.fragment.TrainInquiryHome2Fragment
import amva.vltn.traininquiry.ui.fragment.TrainInquiryHome3Fragment
import amva.vltn.traininquiry.ui.fragment.TrainInquiryHomeFragment
import amva.vltn.traininquiry.ui.fragment.TravelDictionaryFragment
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.files.viewer.data.repository.local.ScanAppDatabase
import client.mobile.core.utils.DialogLauncher
import client.mobile.core.utils.RatingBar
import com.google.gson.JsonSyntaxException
import e.h.b.Permissions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Calendar

/** Travel tools, tips and guides, the new-user guide and the home variants. */
@RunWith(AppTestRunner::class)
class ToolsTest {
    @Before
    fun providers() = AppHost.startProviders()

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Runs the app's own start call and builds the activity it started. */
    private fun open(start: (Context) -> Unit): Activity {
        start(app)
        return AppHost.start<Activity>(shadowOf(app).nextStartedActivity).also { AppHost.idleUntil(300) { false } }
    }

    private fun dialogView(): View = AppHost.shownDialogs().last().window!!.decorView

    /** The rows of the screen's list (notes: recycler_view/tv_title, memories: recyclerView/tvTitle). */
    private var listId = R.id.recycler_view
    private var titleId = R.id.tv_title

    private fun list(activity: Activity): RecyclerView = activity.findViewById(listId)

    private fun titles(activity: Activity): List<String> = list(activity).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(titleId).text.toString() }
    }

    private fun row(activity: Activity, index: Int): View = list(activity).getChildAt(index)

    @Test
    fun notesAddOpensTheEditorAndSavingClosesIt() {
        // the notes are not kept: TrainInquiryRecordViewModel reads the store with a hidden default, so the list stays null
        val screen = open { SiteQueryHomeActivity2.start(it) }
        AppHost.tap(screen.findViewById(R.id.tv_add))
        dialogView().findViewById<EditText>(R.id.et_note_title).setText("Platform 3")
        AppHost.tap(dialogView().findViewById(R.id.ll_button))
        assertTrue(AppHost.shownDialogs().isEmpty())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.empty).visibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun memoriesAddTwoEditOneDeleteOneAndRefuseAnEmptyTitle() {
        listId = R.id.recyclerView; titleId = R.id.tvTitle
        val screen = open { TrainInquiryHomeActivity2.start(it) }
        for (title in listOf("Lake", "", "Tower")) {
            AppHost.tap(screen.findViewById(R.id.ivMemoryAdd))
            dialogView().findViewById<EditText>(R.id.etTitle).setText(title)
            AppHost.tap(dialogView().findViewById(R.id.llSave))
            if (title.isEmpty()) {
                assertTrue(AppHost.shownDialogs().isNotEmpty())   // the empty title is refused: the dialog stays
                AppHost.tap(dialogView().findViewById(R.id.tvCancel))
            }
        }
        assertEquals(setOf("Lake", "Tower"), titles(screen).toSet())
        AppHost.show(screen)
        AppHost.tap(row(screen, titles(screen).indexOf("Lake")))
        dialogView().findViewById<EditText>(R.id.etTitle).setText("Old lake")
        AppHost.tap(dialogView().findViewById(R.id.llSave))
        AppHost.tap(row(screen, titles(screen).indexOf("Tower")))
        AppHost.tap(dialogView().findViewById(R.id.llDelete))
        assertEquals(listOf("Old lake"), titles(screen))
        assertEquals(listOf("Old lake"), titles(open { TrainInquiryHomeActivity2.start(it) }))
    }

    /**
     * The checklist shows its eight categories; a tap opens the category's list, whose add dialog takes a name
     * and closes; the items' store cannot open, its database name being hidden (ScanAppDatabase.kt:29).
     */
    @Test
    fun checklistOpensACategoryAndItsAddDialogUpToTheStore() {
        listId = R.id.rvCategories
        val screen = open { TravelChecklistActivity.start(it) }
        assertEquals(8, list(screen).childCount)
        AppHost.tap(row(screen, 0))
        val detail = AppHost.start<Activity>(shadowOf(app).nextStartedActivity)
        AppHost.tap(detail.findViewById(R.id.tvAdd))
        dialogView().findViewById<EditText>(R.id.etName).setText("Charger")
        AppHost.tap(dialogView().findViewById(R.id.tvConfirm))
        assertTrue(AppHost.shownDialogs().isEmpty())
        assertTrue(runCatching { ScanAppDatabase.getInstance(app) }.exceptionOrNull() is IllegalArgumentException)
    }

    /**
     * The bill screen shows this year and steps back and forth within the last ten years, never past this one;
     * "add" opens the form, whose category tags stop on their hidden colours (TravelBillAddActivity.kt:175) after its
     * buttons are set; it refuses to save without a date and without a readable amount, and a dated amount closes it. The
     * bill is not kept: the bills' store reads a hidden default (TrainInquiryRecordViewModel.kt:21).
     */
    @Test
    fun billFormRefusesMissingDateOrAmountAndTheYearStaysInRange() {
        val screen = open { TravelBillQueryActivity.start(it) }
        val year = { screen.findViewById<TextView>(R.id.tv_select_year).text.toString().toInt() }
        val now = Calendar.getInstance().get(Calendar.YEAR)
        assertEquals(now, year())
        repeat(11) { AppHost.tap(screen.findViewById(R.id.tv_reduce)) }
        assertEquals(now - 10, year())
        repeat(11) { AppHost.tap(screen.findViewById(R.id.tv_increase)) }
        assertEquals(now, year())
        AppHost.tap(screen.findViewById(R.id.tv_add))
        val form = Robolectric.buildActivity(TravelBillAddActivity::class.java, shadowOf(app).nextStartedActivity)
        assertEquals("updateButton", runCatching { form.setup() }.exceptionOrNull()!!.stackTrace.first { it.className.startsWith("amva.") }.methodName)
        AppHost.tap(form.get().findViewById(R.id.tv_save))
        assertTrue(!form.get().isFinishing)   // no date
        AppHost.tap(form.get().findViewById(R.id.tv_date))
        AppHost.tap((ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        AppHost.tap(form.get().findViewById(R.id.tv_save))
        assertTrue(!form.get().isFinishing)   // no amount
        form.get().findViewById<EditText>(R.id.et_money).setText(".")
        AppHost.tap(form.get().findViewById(R.id.tv_save))
        assertTrue(!form.get().isFinishing)   // no number
        form.get().findViewById<EditText>(R.id.et_money).setText("120.5")
        AppHost.tap(form.get().findViewById(R.id.tv_save))
        assertTrue(form.get().isFinishing)
        assertEquals(0, list(open { TravelBillQueryActivity.start(it) }).childCount)
    }

    /**
     * The Q&A tiles open the tips on their own categories (0-3) and the dictionary's on buying and refunds;
     * the hot-topic, scenic-spot and hot-city tiles open the ride guide, which shows its picture (the guides' titles
     * are hidden, so each shows the first one).
     */
    @Test
    fun qaAndDictionaryOpenTheTipsAndTheGuideTilesTheRideGuide() {
        fun opened(screen: Activity, ids: List<Int>) = ids.map { id ->
            AppHost.tap(screen.findViewById(id))
            shadowOf(app).nextStartedActivity.let { it.component!!.className.substringAfterLast('.') to it.extras!!.get(it.extras!!.keySet().single()) }
        }
        val qa = open { TravelQaActivity.start(it) }
        val tips = TrainInquiryTravelTipsActivity::class.java.simpleName
        assertEquals(listOf(0, 1, 2, 3).map { tips to it }, opened(qa, listOf(R.id.iv_qa_buy, R.id.iv_qa_refund, R.id.iv_qa_change, R.id.iv_qa_elderly_ride)))
        val dictionary = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        dictionary.supportFragmentManager.beginTransaction().add(android.R.id.content, TravelDictionaryFragment.newInstance(true)).commitNow()
        assertEquals(listOf(tips to 0, tips to 1), opened(dictionary, listOf(R.id.iv_dictionary_buy, R.id.iv_dictionary_refund)))
        val guides = opened(open { TrainHotTopicsActivity.start(it) }, listOf(R.id.iv_knowledge_item1)) +
            opened(open { TrainInquirySiteQueryActivity2.start(it) }, listOf(R.id.ll_guide1, R.id.ll_guide8)) +
            opened(dictionary, listOf(R.id.iv_hot_city))
        assertEquals(List(4) { TrainRideGuideActivity::class.java.simpleName to "" }, guides)
        TrainRideGuideActivity.start(app, guides[0].second as String)
        val guide = AppHost.start<Activity>(shadowOf(app).nextStartedActivity)
        assertTrue(guide.findViewById<ImageView>(R.id.iv_image).drawable != null)
    }

    @Test
    fun checklistRefusesABlankNameBeforeTouchingTheStore() {
        // the store itself cannot open: ScanAppDatabase's name and ScanAppDatabase_Impl's table SQL are hidden
        val repository = TravelChecklistRepository(app)
        assertEquals(TravelChecklistRepository.AddResult.EMPTY, repository.addItem("", "   "))
    }

    /**
     * From the check-in screen two check-ins (place, photo from the system picker, rating) are added and listed,
     * one is edited and one deleted, and the list is the same on reopening; one without a place is refused.
     */
    @Test
    fun checkInAddTwoEditOneDeleteOneAndKeepThem() {
        listId = R.id.rv_check_in; titleId = R.id.tvLocation
        val photo = File(app.cacheDir, "lake.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        fun fill(form: Activity, place: String) {
            AppHost.tap(form.findViewById(R.id.layoutSelectPhoto))
            val pick = shadowOf(form).nextStartedActivityForResult
            shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            AppHost.idleUntil(300) { false }
            form.findViewById<RatingBar>(R.id.ratingBar).apply {   // a tap on the fourth of five stars
                for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) dispatchTouchEvent(MotionEvent.obtain(0, 0, action, width * 0.7f, 1f, 0))
            }
            form.findViewById<EditText>(R.id.etLocation).setText(place)
            AppHost.tap(form.findViewById(R.id.btnSave))
        }
        var screen = open { TravelCheckInActivity.start(it) }
        for (place in listOf("", "West Lake", "Old Town")) {
            AppHost.tap(screen.findViewById(R.id.iv_add))
            val form = AppHost.start<Activity>(shadowOf(app).nextStartedActivity)
            fill(form, place)
            assertEquals(place.isNotEmpty(), form.isFinishing)   // no place: refused, the form stays
        }
        screen = open { TravelCheckInActivity.start(it) }
        assertEquals(listOf("Old Town", "West Lake"), titles(screen))
        assertEquals(4f, row(screen, 0).findViewById<RatingBar>(R.id.ratingBar).getSelectedNumber())
        AppHost.tap(row(screen, 1))
        fill(AppHost.start(shadowOf(app).nextStartedActivity), "Lake shore")
        screen = open { TravelCheckInActivity.start(it) }
        AppHost.tap(row(screen, 0).findViewById(R.id.ivDelete))
        AppHost.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(listOf("Lake shore"), titles(screen))
        assertEquals(listOf("Lake shore"), titles(open { TravelCheckInActivity.start(it) }))
    }

    /** A calendar that keeps what is put into it. */
    class CalendarProvider : ContentProvider() {
        val rows = mutableListOf<Pair<Uri, ContentValues>>()
        var refuse = false
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri = if (refuse) throw SecurityException() else ContentUris.withAppendedId(uri, rows.size + 1L).also { rows += uri to values!! }
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun getType(uri: Uri) = null
    }

    /**
     * The reminder takes a future time from the pickers and a text; adding shows the permission tip, whose
     * confirmation stops asking for the calendar permissions under their hidden names (TrainReminderFragment.kt:39,
     * "" refused by Android); with them held, adding puts an event and its alert into the calendar provider.
     */
    @Test
    fun reminderPutsAnEventAndItsAlertIntoTheCalendar() {
        val calendar = Robolectric.setupContentProvider(CalendarProvider::class.java, CalendarContract.AUTHORITY)
        val screen = open { TrainReminderActivity.start(it) } as FragmentActivity
        AppHost.tap(screen.findViewById(R.id.tv_remind_time))
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2) }
        AppHost.tap((ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)) }
            .getButton(DialogInterface.BUTTON_POSITIVE))
        AppHost.tap((ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(9, 30) }.getButton(DialogInterface.BUTTON_POSITIVE))
        screen.findViewById<EditText>(R.id.et_content).setText("Train G12 at 10:00")
        AppHost.tap(screen.findViewById(R.id.tv_add))
        val stop = runCatching { AppHost.tap(dialogView().findViewById(R.id.tv_confirm)) }.exceptionOrNull()
        assertTrue(stop is IllegalArgumentException && stop.stackTrace.any { it.className == Permissions.RequestFragment::class.java.name })
        assertTrue(calendar.rows.isEmpty())
        shadowOf(app).grantPermissions("")   // the permissions the app checks, as they are at run time
        calendar.refuse = true   // a calendar that refuses the event: the screen stays, with what was filled in
        AppHost.tap(screen.findViewById(R.id.tv_add))
        assertFalse(screen.isFinishing)
        calendar.refuse = false
        AppHost.tap(screen.findViewById(R.id.tv_add))
        assertEquals(listOf(CalendarContract.Events.CONTENT_URI, CalendarContract.Reminders.CONTENT_URI), calendar.rows.map { it.first })
        assertTrue(screen.isFinishing)   // outside the tab the screen closes once the reminder is in
    }

    /**
     * The tips screen (opened on category 3) puts its four categories' titles in the indicator, and stops on the
     * hidden colour of the unselected titles (TitleStyleListener.kt:29) before the category's tips are listed.
     */
    @Test
    fun tipsLoadTheirFourCategoriesUpToTheTitleColour() {
        TrainInquiryTravelTipsActivity.start(app, 2)
        val screen = AppHost.start<Activity>(shadowOf(app).nextStartedActivity)
        val stop = runCatching { AppHost.idleUntil(300) { false } }.exceptionOrNull()
        assertEquals("onDeselected", stop!!.stackTrace.first { it.className.startsWith("amva.") }.methodName)
        val navigator = screen.findViewById<ViewGroup>(R.id.indicator).getChildAt(0) as ViewGroup
        assertEquals(4, (navigator.getChildAt(0) as ViewGroup).childCount)
    }

    /**
     * The new-user guide's first step stops on its hidden colours (TrainInquiryNewUserGuide20Activity.kt:211)
     * once its buttons are set; "next" fills the second step's three marquees with the 150 generated numbers (and
     * stops on its colours too), "next" again opens the guided search, whose search runs the loading animation and
     * opens the train query for the saved station.
     */
    @Test
    fun newUserGuideRunsThroughItsStepsToTheTrainQuery() {
        TrainInquiryNewUserGuide20Activity.start(app, null, null, null)
        val steps = Robolectric.buildActivity(TrainInquiryNewUserGuide20Activity::class.java, shadowOf(app).nextStartedActivity)
        val stop = runCatching { steps.create() }.exceptionOrNull()
        // the marquees scroll without end: the screens are driven without a window, so that no frame lays them out
        listOf({ steps.start() }, { steps.postCreate(null) }, { steps.resume() }).forEach { runCatching(it) }
        assertEquals("updateStepView", stop!!.stackTrace.first { it.className.startsWith("amva.") }.methodName)
        runCatching { AppHost.tap(steps.get().findViewById(R.id.btn_buy)) }
        val marquees = listOf(R.id.recycler_marquee1, R.id.recycler_marquee2, R.id.recycler_marquee3)
        assertEquals(listOf(50, 50, 50), marquees.map { steps.get().findViewById<RecyclerView>(it).adapter!!.itemCount })
        val marquee = steps.get().findViewById<RecyclerView>(R.id.recycler_marquee1)
        val number = marquee.adapter!!.createViewHolder(marquee, 0).also { marquee.adapter!!.bindViewHolder(it, 0) }
        assertTrue(Regex("1[3-9]\\d\\*{4}\\d{4}").matches((number.itemView as TextView).text))   // masked phone numbers
        AppHost.tap(steps.get().findViewById(R.id.btn_buy))
        assertTrue(steps.get().isFinishing)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(TrainInquiryGuideActivity::class.java.name, next.component!!.className)
        val search = Robolectric.buildActivity(TrainInquiryGuideActivity::class.java, next).create().start().resume().get()
        DialogLauncher.saveCode("北京")
        val recorded = runCatching { AppHost.tap(search.findViewById(R.id.tv_search)); AppHost.idleUntil { search.isFinishing } }
        assertEquals(TrainInquiryWebActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // recording the search then reads the records under the stations' key (hidden keys collide)
        assertTrue(recorded.exceptionOrNull() is JsonSyntaxException)
    }

    /**
     * The home variants (FragmentFactory picks the plain one, see InfraTest; Home2 and Home3 share one search): each
     * opens, refuses to search without stations, and with a saved station opens the train query; recording the
     * search then stops reading the records under the stations' key (hidden keys collide: DialogLauncher.kt:177,
     * TrainInquiryRecordViewModel.kt:48). The plain home's extras open the knowledge, ride-guide and travel-bill
     * screens.
     */
    @Test
    fun homesSearchWithASavedStationAndOpenTheirExtras() {
        for (home in listOf<Fragment>(TrainInquiryHomeFragment(), TrainInquiryHome2Fragment(), TrainInquiryHome3Fragment())) {
            AppHost.freshStore()
            val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
            AppHost.tap(host.findViewById(R.id.tv_search))
            assertEquals(null, shadowOf(app).nextStartedActivity)
            DialogLauncher.saveCode("北京")
            val stop = runCatching { AppHost.tap(host.findViewById(R.id.tv_search)) }.exceptionOrNull()
            assertEquals(TrainInquiryWebActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            assertTrue(stop is JsonSyntaxException)
        }
        KvStore.clearAll()
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, TrainInquiryHomeFragment()).commitNow()
        val opened = listOf(R.id.iv_knowledge_item1, R.id.ll_guide_item1, R.id.ll_travel_bill).map {
            AppHost.tap(home.findViewById(it))
            shadowOf(app).nextStartedActivity?.component?.className?.substringAfterLast('.')
        }
        assertEquals(listOf("TrainKnowledgeActivity", "TrainRideGuideActivity", "TravelBillQueryActivity"), opened)
    }
}
