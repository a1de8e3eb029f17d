package com.tjxrrj.hcgtlttx

import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.data.repository.request.httpRequestCoroutine
import amva.vltn.hcgtlttx.viewmodel.request.RequestConfigViewModel
import amva.vltn.traininquiry.ui.fragment.TrainInquiryHomeFragment
import amva.vltn.traininquiry.ui.fragment.TrainInquiryMineFragment
import amva.vltn.traininquiry.ui.fragment.TrainInquiryWeatherFragment
import client.mobile.core.utils.ChannelUtils
import client.mobile.core.utils.FragmentFactory
import kotlinx.coroutines.runBlocking
import mobile.client.main.app.AppApplication
import mobile.client.main.app.eventViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.server.AppServer

/** The rules the shared helpers carry, through the app's own classes and its OkHttp clients. */
@RunWith(AppTestRunner::class)
class InfraTest {
    private val app get() = AppApplication.instance

    @Before
    fun server() {
        AppHost.startServer()
    }

    /**
     * FragmentFactory: the channel is the one the app caches from its package (AppApplication.channelInfo; 13 when
     * unreadable), and each page flag compares the A/B scheme value the app saves from the server's getTestings answer
     * with the flag's hidden scheme name, "" at run time, which SwitchConfig.isVariant never takes (SwitchConfig.kt:12-13).
     * So no flag is on, whatever the channel and the saved value (an empty one too): channels 1 and 4 both get the
     * plain home, weather and mine pages (FragmentFactory.kt:97, 150, 158).
     */
    @Test
    fun pagesFollowTheChannelAndTheSavedScheme() {
        KvStore.putString("", "")
        RequestConfigViewModel().getAbTestConfig("")
        assertTrue(AppHost.idleUntil { KvStore.getString("", "") in listOf("1", "2") })
        for (saved in listOf(KvStore.getString("", "")!!, "")) for (channel in listOf("1", "4")) {
            KvStore.putString("", saved)
            app.channelInfo = channel
            assertEquals(channel.toInt(), ChannelUtils.getChannelType())
            assertTrue(FragmentFactory.createHomeFragment() is TrainInquiryHomeFragment)
            assertTrue(FragmentFactory.createWeatherFragment() is TrainInquiryWeatherFragment)
            assertTrue(FragmentFactory.createMineFragment() is TrainInquiryMineFragment)
        }
        app.channelInfo = "x"
        assertEquals(13, ChannelUtils.getChannelType())
    }

    /**
     * What the app's clients send. HeaderInterceptor and SignInterceptor put the common parameters, the token, the
     * time and the signature under hidden header names ("": HeaderInterceptor.kt:20, SignInterceptor.kt:21-22) and
     * skip those (HeaderInterceptor.kt:23, SignInterceptor.kt:23-24), so NetworkApi's client sends OkHttp's own
     * headers and the session cookie the server set at login, which is what identifies the user. The weather
     * client's SignInterceptor reads the body to sign it and still sends it whole: the server answers for its city.
     */
    @Test
    fun requestsCarryTheSessionCookieAndTheWholeBody() {
        val okHttp = setOf("Accept-encoding", "Connection", "Host", "User-agent")
        val me = runBlocking { httpRequestCoroutine.visitorLogin() }.respData.userInfoVo!!
        assertEquals("", runBlocking { httpRequestCoroutine.getVipInfoListEffective() }.respStatus)
        // (with the validators of OkHttp's cache when an earlier call cached this answer)
        assertEquals(okHttp + "Cookie", AppServer.lastHeaders().keys - setOf("If-modified-since", "If-none-match"))
        assertEquals(listOf("token=${me.token}"), AppServer.lastHeaders()["Cookie"])
        val asked = AppServer.count("queryCurrent")
        val weather = runBlocking { httpRequestCoroutine.getCurrentWeather("西安") }
        assertEquals("西安", weather.respData.weatherInfos!![0].cityCn)
        assertEquals(okHttp + "Content-length", AppServer.lastHeaders().keys)
        // A plain answer, which the weather client cannot unpack, is passed on as it came: the call goes out once.
        assertEquals(asked + 1, AppServer.count("queryCurrent"))
    }

    /**
     * What the app makes of the answers. NetworkApi's release client (CryptoInterceptor) reads a gzip+Base64 answer as
     * the JSON inside and a plain one as is. TokenOutInterceptor reads every status: the success status "" is also
     * its hidden token-expired code, so a success clears isTokenExpire and posts tokenExpired a second later
     * (TokenOutInterceptor.kt:53); an error code (403) matches none of its codes and opens no screen.
     */
    @Test
    fun answersAreUnpackedAndTheirStatusRead() {
        val plain = runBlocking { httpRequestCoroutine.getTabConfig() }.respData
        System.setProperty("stubs.server.gzip", "true")
        val (packed, weather) = try {
            runBlocking { httpRequestCoroutine.getTabConfig() to httpRequestCoroutine.getCurrentWeather("西安") }
        } finally {
            System.clearProperty("stubs.server.gzip")
        }
        assertEquals(plain.tabConfig.map { it.tabName }, packed.respData.tabConfig.map { it.tabName })
        // The weather client (LoggingInterceptor) unpacks it too; with the app's log switch off (a release run) the
        // answer and the request stay out of the system log.
        assertEquals("西安", weather.respData.weatherInfos!![0].cityCn)
        assertTrue(ShadowLog.getLogs().none { "西安" in it.msg.orEmpty() })

        AppHost.idleUntil(1100) { false } // the posts of earlier answers (a second after each) have landed
        app.isTokenExpire = true
        eventViewModel.tokenExpired.value = false
        runBlocking { httpRequestCoroutine.getTabConfig() }
        assertFalse(app.isTokenExpire)
        assertTrue(AppHost.idleUntil(3000) { eventViewModel.tokenExpired.value == true })
        assertEquals("403", runBlocking { httpRequestCoroutine.login("code") }.respStatus)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
