package com.tjxrrj.hcgtlttx

import amva.vltn.traininquiry.ui.activity.TrainInquiryWebActivity
import amva.vltn.traininquiry.ui.activity.WebActivity
import amva.vltn.traininquiry.ui.activity.WebCustomerActivity
import amva.vltn.traininquiry.ui.fragment.PrivateSettingFragment
import amva.vltn.traininquiry.ui.fragment.web.TrainXcBuyTickets2_0Fragment
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import client.mobile.core.utils.NewcomerProcessConfigUtils
import client.mobile.core.utils.PrefsFlags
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
import java.lang.reflect.Proxy

@RunWith(AppTestRunner::class)
class WebScreensTest {
    @Before
    fun providers() = AppHost.startProviders()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun webView(activity: Activity): WebView? {
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g ->
            (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) }
        }
        return find(activity.window.decorView)
    }

    /** A link the page asks to follow. */
    private fun link(url: String) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, m, _ ->
        if (m.name == "getUrl") Uri.parse(url) else null
    } as WebResourceRequest

    /** The intent keys are hidden strings (all ""), so a page's URL and title travel in one extra. */
    private fun <T : Activity> open(type: Class<T>, url: String): T =
        AppHost.start(Intent(app, type).putExtra("", url))

    /**
     * The buy-ticket page loads its URL and the pages the app sends it. Its link filter's prefixes are hidden
     * (""), so the first branch (TrainXcBuyTicketsFragment.kt:120) keeps every link out of the page. Back goes back
     * inside the page while it has history, then leaves.
     */
    @Test
    fun buyTicketsPageLoadsFiltersLinksAndGoesBackThenLeaves() {
        val first = "https://tickets.test/search"
        TrainInquiryWebActivity.start(app, first, first)
        val activity = AppHost.start<TrainInquiryWebActivity>(shadowOf(app).nextStartedActivity)
        AppHost.idleUntil { webView(activity) != null }
        val web = webView(activity)!!
        assertEquals(first, shadowOf(web).lastLoadedUrl)
        getEventViewModel().loadUrlEvent.value = "https://tickets.test/order"
        assertEquals("https://tickets.test/order", shadowOf(web).lastLoadedUrl)

        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link("https://tickets.test/pay")))

        shadowOf(web).pushEntryToHistory(first)
        shadowOf(web).pushEntryToHistory("https://tickets.test/order")
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /**
     * For newcomers, the server's newcomer config (process 8 for a fresh account) gives the buy-ticket screen
     * TrainXcBuyTickets2_0Fragment, which loads the URL; its link filter's prefixes are hidden as well
     * (TrainXcBuyTickets2_0Fragment.kt:111), so every link is kept out of the page.
     */
    @Test
    fun newcomersGetTheSecondBuyTicketsPage() {
        AppHost.startServer()
        NewcomerProcessConfigUtils.fetchAndSaveConfig()
        assertTrue(AppHost.idleUntil { PrefsFlags.isNewcomer() })
        val url = "https://tickets.test/search"
        TrainInquiryWebActivity.start(app, url, url)
        val activity = AppHost.start<TrainInquiryWebActivity>(shadowOf(app).nextStartedActivity)
        assertTrue(activity.supportFragmentManager.fragments.single() is TrainXcBuyTickets2_0Fragment)
        // Re-created (a rotation), the screen holds its one restored page.
        val again = Robolectric.buildActivity(TrainInquiryWebActivity::class.java, activity.intent).setup().recreate().get()
        assertEquals(1, again.supportFragmentManager.fragments.count { it.id == R.id.container })
        AppHost.idleUntil { webView(activity) != null }
        val web = webView(activity)!!
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link("https://tickets.test/pay")))
    }

    @Test
    fun logOutButtonClearsTheSiteCookies() {
        val url = "https://tickets.test/"
        CookieManager.getInstance().setCookie(url, "sid=42")
        TrainInquiryWebActivity.start(app, url, url)
        val activity = AppHost.start<TrainInquiryWebActivity>(shadowOf(app).nextStartedActivity)
        activity.findViewById<View>(R.id.btnLogout).performClick()
        AppHost.idleUntil { CookieManager.getInstance().getCookie(url) == null }
        assertNull(CookieManager.getInstance().getCookie(url))
    }

    /**
     * Privacy settings' policy entry opens WebActivity, whose embedded WebFragment loads the page its intent
     * names; the policy's address is hidden (PrivateSettingFragment.kt:49), an empty address, so nothing loads. A
     * named page loads.
     */
    @Test
    fun privacySettingsOpenThePolicyInWebActivity() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, PrivateSettingFragment()).commitNow()
        host.findViewById<View>(R.id.rl_web_page).performClick()
        val policy = AppHost.start<WebActivity>(shadowOf(host).nextStartedActivity)
        AppHost.idleUntil(600) { false }
        assertNull(shadowOf(webView(policy)!!).lastLoadedUrl)
        val page = open(WebActivity::class.java, "https://policy.test/agreement")
        AppHost.idleUntil { webView(page)?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals("https://policy.test/agreement", shadowOf(webView(page)!!).lastLoadedUrl)
    }

    @Test
    fun customerServicePageLoadsItsUrl() {
        val service = open(WebCustomerActivity::class.java, "https://service.test/chat?uid=7")
        assertEquals("https://service.test/chat?uid=7", shadowOf(webView(service)!!).lastLoadedUrl)
    }
}
