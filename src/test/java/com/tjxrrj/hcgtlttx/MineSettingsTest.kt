package com.tjxrrj.hcgtlttx

import amva.vltn.hcgtlttx.app.weidget.dialog.OpenAboutMySettingDialog
import amva.vltn.hcgtlttx.data.model.bean.SubmitSuggestionBean
import amva.vltn.hcgtlttx.viewmodel.request.RequestMineViewModel
import amva.vltn.traininquiry.ui.activity.AboutActivity
import amva.vltn.traininquiry.ui.activity.IntentRouterActivity
import amva.vltn.traininquiry.ui.activity.PersonalRecommendActivity
import amva.vltn.traininquiry.ui.fragment.TrainInquiryMineFragment
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer

@RunWith(RobolectricTestRunner::class)
class MineSettingsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun mineAsksTheServerForTheActivityRule() {
        AppHost.startServer()
        val asked = AppServer.count("getActivityRuleConfig")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, TrainInquiryMineFragment()).commitNow()
        AppHost.idleUntil { AppServer.count("getActivityRuleConfig") > asked }
        assertEquals(asked + 1, AppServer.count("getActivityRuleConfig"))
        // the rule type is a hidden string: the server refuses the blank type and no rule text is shown
        assertEquals("", host.findViewById<TextView>(R.id.activity_rule_text).text.toString())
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

    @Test
    fun aSuggestionReachesTheServer() {
        AppHost.startServer()
        val sent = AppServer.suggestions().size
        val model = RequestMineViewModel()
        model.submitSuggestion(SubmitSuggestionBean().apply {
            experienceEvaluation = 4
            problemType = "slow"
            problemDescription = "pages load slowly"
            contact = ""
        })
        AppHost.idleUntil { model.submitResult.value != null }
        assertEquals(true, model.submitResult.value)
        assertEquals(sent + 1, AppServer.suggestions().size)
        assertEquals(4, AppServer.suggestions().last().get("experienceEvaluation").asInt)
    }

    @Test
    fun deepLinkIsHandledAndTheRouterCloses() {
        val router = AppHost.start<IntentRouterActivity>(
            Intent(Intent.ACTION_VIEW, Uri.parse("app://open/main?tab=2&sub=1")).setClass(app, IntentRouterActivity::class.java))
        assertTrue(router.isFinishing)
        // the route paths are hidden strings: no path matches, so no screen is opened
        assertNull(shadowOf(router).nextStartedActivity)
    }
}
