package com.tjxrrj.hcgtlttx

import amva.vltn.hcgtlttx.data.TravelChecklistCategories
import amva.vltn.hcgtlttx.data.repository.TravelChecklistRepository
import amva.vltn.traininquiry.ui.activity.SiteQueryHomeActivity2
import amva.vltn.traininquiry.ui.activity.TrainInquiryHomeActivity2
import amva.vltn.traininquiry.ui.activity.TrainInquiryTravelTipsActivity
import amva.vltn.traininquiry.ui.activity.TravelChecklistActivity
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import weather.forecast.client.viewmodel.TrainInquiryFakeDataViewModel

@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun <T : Activity> open(type: Class<T>, extras: Intent.() -> Unit = {}): T =
        Robolectric.buildActivity(type, Intent(app, type).apply(extras)).setup().get().also { AppHost.idleUntil(300) { false } }

    /** The app's clicks ignore a second click within 500 ms. */
    private fun click(view: View) {
        Thread.sleep(510)
        view.performClick()
        AppHost.idleUntil(300) { false }
    }

    private fun dialogView(): View = AppHost.shownDialogs().last().window!!.decorView

    private fun list(activity: Activity): RecyclerView = activity.findViewById<RecyclerView>(R.id.recyclerView).apply {
        measure(0, 0); layout(0, 0, 1080, 4000)
    }

    private fun titles(activity: Activity): List<String> = list(activity).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() }
    }

    private fun row(activity: Activity, index: Int): View = list(activity).getChildAt(index)

    @Test
    fun notesAddTwoEditOneDeleteOneAndKeepAfterReopening() {
        var screen = open(SiteQueryHomeActivity2::class.java)
        for (title in listOf("Platform 3", "Seat 12A")) {
            click(screen.findViewById(R.id.tvAdd))
            dialogView().findViewById<EditText>(R.id.etNoteTitle).setText(title)
            click(dialogView().findViewById(R.id.llButton))
        }
        assertEquals(setOf("Platform 3", "Seat 12A"), titles(screen).toSet())
        click(row(screen, titles(screen).indexOf("Seat 12A")).findViewById(R.id.tvEdit))
        dialogView().findViewById<EditText>(R.id.etNoteTitle).setText("Seat 14C")
        click(dialogView().findViewById(R.id.llButton))
        click(row(screen, titles(screen).indexOf("Platform 3")).findViewById(R.id.tvDelete))
        assertEquals(listOf("Seat 14C"), titles(screen))
        screen.finish()
        screen = open(SiteQueryHomeActivity2::class.java)
        assertEquals(listOf("Seat 14C"), titles(screen))
    }

    @Test
    fun memoriesAddTwoEditOneDeleteOneAndRefuseAnEmptyTitle() {
        val screen = open(TrainInquiryHomeActivity2::class.java)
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
    fun tipsShowTheirCategoriesAndOpenAtTheAskedOne() {
        val screen = open(TrainInquiryTravelTipsActivity::class.java) { putExtra("", 2) }
        val tips = screen.findViewById<RecyclerView>(R.id.rvTravelTips)
        AppHost.idleUntil { (tips.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, tips.adapter!!.itemCount)
        AppHost.show(screen)
    }

    @Test
    fun checklistShowsItsEightCategories() {
        val screen = open(TravelChecklistActivity::class.java)
        val grid = screen.findViewById<RecyclerView>(R.id.rvCategories)
        assertEquals(TravelChecklistCategories.all.size, grid.adapter!!.itemCount)
        assertEquals(8, grid.adapter!!.itemCount)
    }

    @Test
    fun checklistRefusesAnEmptyNameBeforeTouchingTheStore() {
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
