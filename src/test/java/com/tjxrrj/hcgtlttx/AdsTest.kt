package com.tjxrrj.hcgtlttx

import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.data.model.bean.AdConfigBean
import amva.vltn.hcgtlttx.data.model.bean.EcpmBean
import amva.vltn.hcgtlttx.viewmodel.request.RequestMineViewModel
import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import client.mobile.core.utils.AdConfigManager
import client.mobile.core.utils.AdEventReporter
import com.elvetor.ad.bean.SdkInfo
import com.elvetor.ad.main.YyAd
import com.lorvono.main.commonfunction.antifraud.AdRepeatClickManager
import com.lorvono.main.commonfunction.antifraud.RiskManager
import com.zennoro.yoyoreport.util.YReporter
import mobile.client.main.app.AppApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.server.AppServer

/** Ads, risk, attribution and the report SDK: the app's background jobs against the ad and server stand-ins. */
@RunWith(AppTestRunner::class)
class AdsTest {
    @Before
    fun server() {
        AppHost.startServer()
    }

    private val app get() = ApplicationProvider.getApplicationContext<AppApplication>()

    private fun placement(type: Int, id: Int) = AdConfigBean().apply { adType = type; adId = id; adPlace = 326 }

    private class Heard : AdEventReporter.AdEventListener {
        var error: String? = null
        var shown = false
        var closed = false
        override fun onSuccess(ecpm: EcpmBean?, success: Boolean) { closed = true }
        override fun onAdClicked() {}
        override fun onError(error: String?) { this.error = error }
        override fun onAdLoaded(ecpm: EcpmBean?) {}
        override fun onAdShown() { shown = true }
    }

    @Test
    fun noFillLetsTheWaitingScreenGoOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val heard = Heard()
        AdEventReporter.showRewardVideo(activity, placement(6, 9601), heard)
        assertTrue(AppHost.idleUntil { heard.error != null })
        assertEquals("no fill", heard.error)
        var failed: String? = null
        AdEventReporter.loadAd(app, placement(3, 9602), object : AdEventReporter.AdLoadCallback {
            override fun onSuccess() {}
            override fun onFailed(errorMsg: String) { failed = errorMsg }
        })
        assertTrue(AppHost.idleUntil { failed != null })
    }

    @Test
    fun shownAdReportsShowAndCloseToServer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The test's own ad: it shows and is closed at once.
        val info = SdkInfo().apply { uuAdId = 9603; requestPlace = 326; ecpm = "12.5" }
        val ad = object : YyAd() {
            override fun show(act: Activity): Boolean {
                setAdShow(info)
                setAdClose(info, true)
                return true
            }
        }
        ad.sdkInfo = info
        AdEventReporter.cacheAd(9603, ad)
        val heard = Heard()
        val shows = AppServer.count("adShowReport")
        val closes = AppServer.count("adCloseReport")
        AdEventReporter.showRewardVideo(activity, placement(3, 9603), heard)
        assertTrue(AppHost.idleUntil { heard.closed })
        assertTrue(heard.shown)
        // the two reports travel on background threads
        assertTrue(AppHost.idleUntil { AppServer.count("adShowReport") > shows && AppServer.count("adCloseReport") > closes })
        assertEquals(shows + 1, AppServer.count("adShowReport"))
        assertEquals(closes + 1, AppServer.count("adCloseReport"))
    }

    @Test
    fun adAndRiskConfigAnswersAreApplied() {
        // The ad config answer brings the placements and the user's attribution source.
        AdConfigManager.setAttributeSource(5)
        AdConfigManager.getInstance().fetchConfig(app, false)
        assertTrue(AppHost.idleUntil { AdConfigManager.getInstance().attributeSource == 0 })
        assertEquals(9003, AdConfigManager.getInstance().getAdConfig(113)!!.adId)
        // Once a config request has finished, the next one goes out (the network switch's hidden key is "").
        KvStore.putBoolean("", true)
        val manager = AdConfigManager()
        val asked = AppServer.count("getCommonAdConfig")
        manager.requestConfig(app, false)
        assertTrue(AppHost.idleUntil { AppServer.count("getCommonAdConfig") == asked + 1 })
        AppHost.idleUntil(1000) { false } // its answer lands, and is stored under the same hidden key
        KvStore.putBoolean("", true)
        manager.requestConfig(app, false)
        assertTrue(AppHost.idleUntil { AppServer.count("getCommonAdConfig") == asked + 2 })

        // The risk config is asked for once the user has agreed (the flag SplashActivity stores; hidden keys are all "").
        KvStore.putBoolean("", true)
        var loaded = false
        RiskManager.getInstance().init(app, object : RiskManager.LoadCallback {
            override fun onSuccess() { loaded = true }
            override fun onFailed() {}
        })
        assertTrue(AppHost.idleUntil { loaded })
        assertEquals(3, RiskManager.getInstance().riskAdClickConfigs!![0].singleRepeatedNum)
        // The app's next run (a fresh manager) restores the stored config.
        assertEquals(3, RiskManager().apply { loadLocalConfig(app) }.riskAdClickConfigs!![0].singleRepeatedNum)
        // A native ad of platform 1 (source 3) clicked 2 times goes unpunished; the 3rd click is reported.
        val risks = AppServer.count("reportRisk")
        val info = SdkInfo().apply { source = "3"; clickTimes = 2 }
        AdRepeatClickManager.getInstance().checkRepeatedClick(2, info)
        info.clickTimes = 3
        AdRepeatClickManager.getInstance().checkRepeatedClick(2, info)
        assertTrue(AppHost.idleUntil { AppServer.count("reportRisk") > risks })
        assertEquals(risks + 1, AppServer.count("reportRisk"))
        // Clicked ads of a type from another source (1) do not count for source 3: its repeated clicks are judged.
        repeat(6) { AdRepeatClickManager.getInstance().recordClick(3, SdkInfo().apply { source = "1" }) }
        AdRepeatClickManager.getInstance().checkRepeatedClick(3, SdkInfo().apply { source = "3"; clickTimes = 3 })
        assertTrue(AppHost.idleUntil { AppServer.count("reportRisk") > risks + 1 })
        // More clicked ads of a type than the judged range (5): its repeated clicks are no longer judged, also in the
        // app's next run (a fresh manager), which reads the stored count.
        repeat(6) { AdRepeatClickManager.getInstance().recordClick(3, SdkInfo().apply { source = "3" }) }
        AdRepeatClickManager().checkRepeatedClick(3, SdkInfo().apply { source = "3"; clickTimes = 3 })
        AppHost.idleUntil(500) { false }
        assertEquals(risks + 2, AppServer.count("reportRisk"))
        // Once the risk config's answer is in, a later load (past the request gap, here none) asks the server again.
        val riskAsks = AppServer.count("getRiskConfig")
        val gap = AdConfigManager.minRequestGapMs
        AdConfigManager.minRequestGapMs = 0
        try {
            KvStore.putBoolean("", true)
            RiskManager.getInstance().checkAndLoad(app, false, null)
            assertTrue(AppHost.idleUntil { AppServer.count("getRiskConfig") > riskAsks })
        } finally {
            AdConfigManager.minRequestGapMs = gap
        }
    }

    @Test
    fun reportSdkSendsQueuedEventsInOneBatch() {
        YReporter.setUserAgreed(true)
        YReporter.track("", mapOf("n" to 0))
        var uploads = AppServer.count("uploadEvents")
        assertTrue(AppHost.idleUntil(15000) { AppServer.count("uploadEvents") > uploads })
        // After a send the queue waits 6 s: events tracked meanwhile leave together, once.
        uploads = AppServer.count("uploadEvents")
        val events = AppServer.count("events")
        repeat(3) { YReporter.track("", mapOf("n" to it)) }
        // Other events (e.g. from the app's start) may share or take an upload: the 3 must not leave one by one.
        assertTrue(AppHost.idleUntil(15000) { AppServer.count("events") >= events + 3 })
        assertTrue(AppServer.count("uploadEvents") - uploads < 3)
    }

    @Test
    fun withdrawalCodeWithoutScreenReachesServer() {
        val model = RequestMineViewModel()
        model.getWithdrawHelpConfig()
        assertTrue(AppHost.idleUntil { model.withdrawHelpConfigs.value != null })
        assertEquals(1, AppServer.count("getHelp"))
    }
}
