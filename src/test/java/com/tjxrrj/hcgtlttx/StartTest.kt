package com.tjxrrj.hcgtlttx

import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.data.model.bean.TabConfig
import amva.vltn.hcgtlttx.viewmodel.request.RequestConfigViewModel
import amva.vltn.traininquiry.ui.activity.MainActivity
import amva.vltn.traininquiry.ui.activity.SplashActivity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import mobile.client.main.app.AppApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.server.AppServer
import util.text.codec.StringDecoder

/** The start: launcher → SplashActivity in AppApplication; MainActivity with the server's tabs. */
@RunWith(AppTestRunner::class)
class StartTest {

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun server() {
        AppHost.startServer()
    }

    /**
     * The launcher builds SplashActivity in AppApplication (whose onCreate runs whole); the first run goes on to the
     * privacy dialog, whose text (PolicyTextBuilder) stops on its hidden highlight colour (Color.parseColor("")).
     */
    @Test
    fun launcherBuildsSplashInTheAppUpToThePrivacyText() {
        assertTrue(app is AppApplication && AppApplication.instance === app)
        val controller = Robolectric.buildActivity(SplashActivity::class.java, AppHost.launcherIntent())
        val stop = runCatching { controller.setup() }.exceptionOrNull()
        assertTrue(controller.get().findViewById<android.view.View>(R.id.custom_progress_bar) != null)
        assertTrue(stop is StringIndexOutOfBoundsException &&
            stop.stackTrace.first { it.className.startsWith("client.") }.methodName == "buildHighlight")
    }

    /** The tab config as the splash caches it (onConfigLoaded), fetched from the server stand-in by the app's view model. */
    private fun cachedTabConfig(): TabConfig {
        var config: TabConfig? = null
        RequestConfigViewModel().getTabConfig(0L).observeForever { config = it }
        AppHost.idleUntil(10000) { config != null }
        KvStore.putObject(StringDecoder.decode("", ""), config!!)
        return config!!
    }

    /**
     * MainActivity (as the splash opens it, with the tab config cached) builds one bottom tab per entry of the server's
     * tab config; the home tab's fragment then stops reading its search history under the same hidden key
     * (TrainInquiryRecordViewModel.getInquiryRecords), which holds the cached tab config.
     */
    @Test
    fun mainBuildsOneTabPerServerEntry() {
        val config = cachedTabConfig()
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java))
        val stop = runCatching { controller.setup() }.exceptionOrNull()
        val bottom = controller.get().findViewById<BottomNavigationViewEx>(R.id.mainBottom)
        assertEquals(config.tabConfig.map { it.tabName }, (0 until bottom.menu.size()).map { bottom.menu.getItem(it).title.toString() })
        assertEquals(config.tabConfig.map { it.tabType }, (0 until bottom.menu.size()).map { bottom.menu.getItem(it).itemId })
        assertTrue(stop is com.google.gson.JsonSyntaxException &&
            stop.stackTrace.any { it.methodName == "getInquiryRecords" })
    }

    /**
     * After consent the splash's enterApp calls AppApplication.init (SplashActivity.kt:546; the consent dialog itself is
     * never built, see above): it runs whole, signs a visitor in and fetches the RTA and newcomer configs from the server.
     */
    @Test
    fun initAfterConsentSignsAVisitorInAndFetchesTheConfigs() {
        val calls = listOf("visitorLogin", "getRtaInfo", "getNewcomerProcessConfig")
        val before = calls.map { AppServer.count(it) }
        AppApplication.app().init(true, true)
        assertTrue(AppHost.idleUntil { calls.map { AppServer.count(it) }.zip(before).all { (now, was) -> now > was } })
        AppHost.idleUntil(1500) { false }   // their answers are stored before the next test starts
    }
}
