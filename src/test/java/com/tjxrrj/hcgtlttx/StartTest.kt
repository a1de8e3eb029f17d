package com.tjxrrj.hcgtlttx

import amva.vltn.traininquiry.ui.activity.MainActivity
import amva.vltn.traininquiry.ui.activity.SplashActivity
import android.app.Dialog
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.video.tools.ui.dialog.NetErrorDialog
import mobile.client.main.app.AppApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.data.model.bean.TabConfig
import amva.vltn.hcgtlttx.viewmodel.request.RequestConfigViewModel
import amva.vltn.traininquiry.ui.fragment.MainFragment
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import util.text.codec.StringDecoder

/** The start (issue 9): launcher → privacy dialog → agree → splash → tab config → MainActivity with its tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun privacyDialog(): Dialog = AppHost.shownDialogs().single { it.findViewById<TextView>(R.id.btn_ok) != null }

    private fun launchAndAgree(): SplashActivity {
        val splash = AppHost.start<SplashActivity>(AppHost.launcherIntent())
        privacyDialog().findViewById<TextView>(R.id.btn_ok).performClick()
        return splash
    }

    /** Issue 2: the manifest's launcher is SplashActivity, built in AppApplication; a first run asks for consent. */
    @Test
    fun launcherBuildsSplashInTheAppAndAsksForConsent() {
        assertTrue(app is AppApplication)
        val splash = AppHost.start<SplashActivity>(AppHost.launcherIntent())
        val texts = AppHost.texts(privacyDialog().window!!.decorView)
        assertTrue(splash.findViewById<android.view.View>(R.id.custom_progress_bar) != null)
        assertTrue(texts.containsAll(listOf(app.getString(R.string.str_dialog_user_title2),
            app.getString(R.string.mind_clear_permission_grand), app.getString(R.string.mind_clear_permission_cancel))))
        assertTrue(texts.any { it.startsWith(app.getString(R.string.dialog_welcome_info2).take(10)) })
    }

    @Test
    fun refusingEndsTheApp() {
        AppHost.startServer()
        val splash = AppHost.start<SplashActivity>(AppHost.launcherIntent())
        val exit = AppHost.exitCode { privacyDialog().findViewById<TextView>(R.id.btn_cancel).performClick() }
        assertEquals(0, exit)
        assertTrue(AppHost.shownDialogs().none { it.findViewById<TextView>(R.id.btn_ok) != null } || splash.isFinishing)
    }

    @Test
    fun withTheServerDownAgreeingShowsTheNetworkError() {
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("app.server", "http://127.0.0.1:$port/")
        launchAndAgree()
        assertTrue(AppHost.idleUntil(20000) { AppHost.shownDialogs().any { it is NetErrorDialog } })
    }

    /** The tab config as the splash caches it (onConfigLoaded), fetched from the server stand-in by the app's view model. */
    private fun cachedTabConfig(): TabConfig {
        AppHost.startServer()
        var config: TabConfig? = null
        RequestConfigViewModel().getTabConfig(0L).observeForever { config = it }
        AppHost.idleUntil(10000) { config != null }
        KvStore.putObject(StringDecoder.decode("", ""), config!!)
        return config!!
    }

    @Test
    fun mainShowsOneTabPerServerEntryEachOpeningItsFragmentAndDoubleBackExits() {
        val config = cachedTabConfig()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        AppHost.idleUntil(2000) { false }
        val host = main.supportFragmentManager.findFragmentById(R.id.host_fragment)!!
        val mainFragment = host.childFragmentManager.primaryNavigationFragment as MainFragment
        val bottom = main.findViewById<BottomNavigationViewEx>(R.id.mainBottom)
        val pager = main.findViewById<ViewPager2>(R.id.mainViewpager)
        assertEquals(config.tabConfig.map { it.tabName }, (0 until bottom.menu.size()).map { bottom.menu.getItem(it).title.toString() })
        config.tabConfig.forEachIndexed { index, tab ->
            bottom.selectedItemId = tab.tabType
            AppHost.idleUntil(3000) { mainFragment.childFragmentManager.findFragmentByTag("f$index")?.view != null }
            assertEquals(index, pager.currentItem)
            val page = mainFragment.childFragmentManager.findFragmentByTag("f$index")
            assertTrue("tab ${tab.tabType} opens its fragment", page?.view != null && page.isResumed)
        }
        main.onBackPressedDispatcher.onBackPressed()
        AppHost.idleUntil(200) { false }
        assertTrue(!main.isFinishing && ShadowToast.getLatestToast() != null)
        main.onBackPressedDispatcher.onBackPressed()
        AppHost.idleUntil(200) { false }
        assertTrue(main.isFinishing)
    }
}
