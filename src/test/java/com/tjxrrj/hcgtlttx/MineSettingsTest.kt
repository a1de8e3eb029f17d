package com.tjxrrj.hcgtlttx

import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.app.weidget.dialog.OpenAboutMySettingDialog
import amva.vltn.hcgtlttx.data.model.bean.SubmitSuggestionBean
import amva.vltn.hcgtlttx.data.model.bean.TabConfig
import amva.vltn.hcgtlttx.viewmodel.request.RequestConfigViewModel
import amva.vltn.hcgtlttx.viewmodel.request.RequestMineViewModel
import amva.vltn.hcgtlttx.viewmodel.request.RequestWifiViewModel
import amva.vltn.traininquiry.ui.activity.AboutActivity
import amva.vltn.traininquiry.ui.activity.ComplaintActivity
import amva.vltn.traininquiry.ui.activity.IntentRouterActivity
import amva.vltn.traininquiry.ui.activity.MainActivity
import amva.vltn.traininquiry.ui.activity.PersonalRecommendActivity
import amva.vltn.traininquiry.ui.fragment.TrainInquiryMineFragment
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import mobile.client.main.app.getEventViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.AppServer

@RunWith(AppTestRunner::class)
class MineSettingsTest {
    @Before
    fun providers() = AppHost.startProviders()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Mine asks the server for the user (once the signed-in flag is set; hidden keys are all "") and the rule.
     * The name is read under a hidden key (TrainInquiryMineFragment.kt:40) that holds the user level
     * getUserAccountInfo wrote last, and the rule type is hidden (TrainInquiryMineFragment.kt:62): neither shows.
     * The fragment's own rule view model, asked for one of the server's types, shows that rule's text.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun mineAsksTheServerForTheUserAndTheActivityRule() {
        AppHost.startServer()
        AppHost.visitorLogin()
        KvStore.putBoolean("", true)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val mine = TrainInquiryMineFragment()
        val users = AppServer.count("getUserInfo")
        val rules = AppServer.count("getActivityRuleConfig")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        assertTrue(AppHost.idleUntil { AppServer.count("getUserInfo") > users && AppServer.count("getActivityRuleConfig") > rules })
        AppHost.idleUntil(500) { false }
        AppHost.show(host)
        assertTrue(getEventViewModel().currentCash.value != null)
        assertEquals("", host.findViewById<TextView>(R.id.user_name_text).text.toString())
        val rule = host.findViewById<TextView>(R.id.activity_rule_text)
        assertEquals("", rule.text.toString())
        ViewModelProvider(mine)[RequestWifiViewModel::class.java].requestActivityRule("2")
        assertTrue(AppHost.idleUntil { rule.text.toString().startsWith("会员权益") })
    }

    @Test
    fun personalRecommendationSwitchKeepsItsState() {
        val first = AppHost.start<PersonalRecommendActivity>(Intent(app, PersonalRecommendActivity::class.java))
        val switch = first.findViewById<CompoundButton>(R.id.switch_recommend)
        val before = switch.isChecked
        AppHost.idleUntil(300) { false }
        switch.performClick()
        assertEquals(!before, switch.isChecked)
        val again = AppHost.start<PersonalRecommendActivity>(Intent(app, PersonalRecommendActivity::class.java))
        assertEquals(!before, again.findViewById<CompoundButton>(R.id.switch_recommend).isChecked)
    }

    @Test
    fun aboutOpensTheSettingDialogOnTheFifthTap() {
        val about = AppHost.start<AboutActivity>(Intent(app, AboutActivity::class.java))
        assertEquals(app.getString(R.string.app_name), about.findViewById<TextView>(R.id.tv_app_name).text.toString())
        val open = about.findViewById<View>(R.id.open_setting)
        repeat(4) { open.performClick() }
        assertTrue(AppHost.shownDialogs().none { it is OpenAboutMySettingDialog })
        open.performClick()
        assertTrue(AppHost.shownDialogs().any { it is OpenAboutMySettingDialog })
    }

    /**
     * The complaint form's tag rows stop on their hidden colour (ComplaintAdapter.kt:41) before their click is
     * set, so no tag can be picked and the form refuses to send even with a description and a phone; its phone
     * patterns are hidden too (ComplaintActivity.kt:175, 180). The form's own next step,
     * RequestMineViewModel.submitSuggestion with what it gathers, reaches the server.
     */
    @Test
    fun aComplaintFormStopsAtItsTagsAndItsSubmissionReachesTheServer() {
        AppHost.startServer()
        val sent = AppServer.suggestions().size
        val controller = Robolectric.buildActivity(ComplaintActivity::class.java, Intent(app, ComplaintActivity::class.java))
        val stop = runCatching { controller.setup() }.exceptionOrNull()
        assertTrue(stop is StringIndexOutOfBoundsException && stop.stackTrace.any { it.className.endsWith("ComplaintAdapter") })
        val form = controller.get()
        form.findViewById<EditText>(R.id.etDescription).setText("pages load slowly")
        form.findViewById<EditText>(R.id.etContact).setText("13800138000")
        form.findViewById<View>(R.id.tvSubmit).performClick()
        // each frame that lays the tag rows out throws again: idle through them
        AppHost.idleThrough(500) { false }
        assertEquals(sent, AppServer.suggestions().size)
        assertFalse(form.isFinishing)

        val model = RequestMineViewModel()
        model.submitSuggestion(SubmitSuggestionBean().apply {
            experienceEvaluation = 4
            problemType = ""
            problemDescription = "pages load slowly"
            contact = "13800138000"
        })
        AppHost.idleUntil { model.submitResult.value != null }
        assertEquals(true, model.submitResult.value)
        assertEquals(sent + 1, AppServer.suggestions().size)
        assertEquals("pages load slowly", AppServer.suggestions().last().get("problemDescription").asString)
    }

    /**
     * The router closes without a route (the route paths are hidden, UriRouter.kt:18); the route's own next
     * step, MainActivity.start, brings the running main screen back to the home tab (its tab and sub-tab extras
     * collide on the hidden key, MainActivity.kt:42-43, so both carry 1); back twice then finishes it.
     */
    @Test
    fun deepLinkOpensTheMainTabAndDoubleBackExits() {
        val router = AppHost.start<IntentRouterActivity>(
            Intent(Intent.ACTION_VIEW, Uri.parse("app://open/main?tab=2&sub=1")).setClass(app, IntentRouterActivity::class.java))
        assertTrue(router.isFinishing)
        assertNull(shadowOf(router).nextStartedActivity)

        AppHost.startServer()
        var config: TabConfig? = null
        RequestConfigViewModel().getTabConfig(0L).observeForever { config = it }
        AppHost.idleUntil(10000) { config != null }
        KvStore.putObject("", config!!)
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java))
        // the home tab stops on a hidden key (see StartTest); the main screen and its tabs are up
        assertTrue(runCatching { controller.setup() }.exceptionOrNull() is com.google.gson.JsonSyntaxException)
        val main = controller.get()
        val pager = main.findViewById<ViewPager2>(R.id.mainViewpager)
        pager.setCurrentItem(2, false)
        MainActivity.start(app, 1, 1)
        controller.newIntent(shadowOf(app).nextStartedActivity)
        // the tab is posted; each frame lays out the home tab, which stops again: idle through it
        AppHost.idleThrough(500) { pager.currentItem == 0 }
        assertEquals(0, pager.currentItem)
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
