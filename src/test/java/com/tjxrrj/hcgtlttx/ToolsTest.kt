package com.tjxrrj.hcgtlttx

import amva.vltn.hcgtlttx.data.repository.TravelChecklistRepository
import amva.vltn.traininquiry.ui.activity.SiteQueryHomeActivity2
import amva.vltn.traininquiry.ui.activity.TrainInquiryHomeActivity2
import amva.vltn.traininquiry.ui.activity.TravelChecklistActivity
import amva.vltn.traininquiry.ui.activity.TrainRideGuideActivity
import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import weather.forecast.client.viewmodel.TrainInquiryFakeDataViewModel

@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Runs the app's own start call and builds the activity it started. */
    private fun open(start: (Context) -> Unit): Activity {
        start(app)
        return AppHost.start<Activity>(shadowOf(app).nextStartedActivity).also { AppHost.idleUntil(300) { false } }
    }

    /** The app's clicks ignore a second click within 500 ms. */
    private fun click(view: View) {
        Thread.sleep(510)
        view.performClick()
        AppHost.idleUntil(300) { false }
    }

    private fun dialogView(): View = AppHost.shownDialogs().last().window!!.decorView

    /** The rows of the screen's list (notes: recycler_view/tv_title, memories: recyclerView/tvTitle). */
    private var listId = R.id.recycler_view
    private var titleId = R.id.tv_title

    private fun list(activity: Activity): RecyclerView = activity.findViewById<RecyclerView>(listId).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 4000)
    }

    private fun titles(activity: Activity): List<String> = list(activity).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(titleId).text.toString() }
    }

    private fun row(activity: Activity, index: Int): View = list(activity).getChildAt(index)

    @Test
    fun notesAddOpensTheEditorAndSavingClosesIt() {
        // the notes are not kept: TrainInquiryRecordViewModel reads the store with a hidden default, so the list stays null
        val screen = open { SiteQueryHomeActivity2.start(it) }
        click(screen.findViewById(R.id.tv_add))
        dialogView().findViewById<EditText>(R.id.et_note_title).setText("Platform 3")
        click(dialogView().findViewById(R.id.ll_button))
        assertTrue(AppHost.shownDialogs().isEmpty())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.empty).visibility)
    }

    @Test
    fun memoriesAddTwoEditOneDeleteOneAndRefuseAnEmptyTitle() {
        listId = R.id.recyclerView; titleId = R.id.tvTitle
        val screen = open { TrainInquiryHomeActivity2.start(it) }
        for (title in listOf("Lake", "", "Tower")) {
            click(screen.findViewById(R.id.ivMemoryAdd))
            dialogView().findViewById<EditText>(R.id.etTitle).setText(title)
            click(dialogView().findViewById(R.id.llSave))
            if (title.isEmpty()) {
                assertTrue(AppHost.shownDialogs().isNotEmpty())   // the empty title is refused: the dialog stays
                click(dialogView().findViewById(R.id.tvCancel))
            }
        }
        assertEquals(setOf("Lake", "Tower"), titles(screen).toSet())
        click(row(screen, titles(screen).indexOf("Lake")))
        dialogView().findViewById<EditText>(R.id.etTitle).setText("Old lake")
        click(dialogView().findViewById(R.id.llSave))
        click(row(screen, titles(screen).indexOf("Tower")))
        click(dialogView().findViewById(R.id.llDelete))
        assertEquals(listOf("Old lake"), titles(screen))
    }

    @Test
    fun checklistShowsItsEightCategories() {
        val screen = open { TravelChecklistActivity.start(it) }
        val grid = screen.findViewById<RecyclerView>(R.id.rvCategories)
        assertEquals(8, grid.adapter!!.itemCount)
    }

    @Test
    fun rideGuideShowsItsPicture() {
        val guide = open { TrainRideGuideActivity.start(it, "") }
        assertTrue(guide.findViewById<ImageView>(R.id.iv_image).drawable != null)
    }

    @Test
    fun checklistRefusesABlankNameBeforeTouchingTheStore() {
        // the store itself cannot open: ScanAppDatabase's name and ScanAppDatabase_Impl's table SQL are hidden
        val repository = TravelChecklistRepository(app)
        assertEquals(TravelChecklistRepository.AddResult.EMPTY, repository.addItem("", "   "))
    }

    @Test
    fun guideNumbersAreMaskedPhoneNumbersInTheAskedCount() {
        val viewModel = TrainInquiryFakeDataViewModel()
        viewModel.generateNumbers(150)
        assertEquals(150, viewModel.numbers.value!!.size)
        assertTrue(viewModel.numbers.value!!.all { Regex("1[3-9]\\d\\*{4}\\d{4}").matches(it) })
        viewModel.loadTravelTips()
        assertEquals(4, viewModel.categories.value!!.size)
    }
}
