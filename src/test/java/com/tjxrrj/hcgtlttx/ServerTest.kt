package com.tjxrrj.hcgtlttx

import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.data.model.bean.AlipayVipSignBean
import amva.vltn.hcgtlttx.data.repository.request.httpRequestCoroutine
import amva.vltn.hcgtlttx.viewmodel.request.RequestPayModel
import amva.vltn.hcgtlttx.viewmodel.state.DocType
import com.blankj.utilcode.util.GsonUtils
import com.client.app.commonfunction.attribution.AttributionApi
import com.client.app.commonfunction.attribution.AttributionClient
import com.client.app.commonfunction.attribution.AttributionSourceResp
import com.lorvono.main.commonfunction.antifraud.DeviceInfoBuilder
import com.zennoro.yoyoreport.net.RetrofitClient2
import kotlinx.coroutines.runBlocking
import mobile.client.core.app.network.RetrofitClient
import mobile.client.core.app.network.getApiWeatherService
import mobile.client.main.app.AppApplication
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.AppServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.util.Base64
import javax.imageio.ImageIO

/** The server stand-in's endpoint groups not shown elsewhere, each through the app's own API and client. */
@RunWith(AppTestRunner::class)
class ServerTest {
    private val app get() = AppApplication.instance

    @Before
    fun server() {
        AppHost.startServer()
    }

    /**
     * Weather: 15 days from today for each city a body names, from the climate table (Harbin cooler than Guangzhou),
     * and the hour's temperature between today's low and high. The app's own 15-day body names no city: the station ids
     * and a hidden value go under the same hidden key, the hidden value last (HttpRequestManger.kt:500), so it is
     * refused (400), as is a city the table lacks.
     */
    @Test
    fun weatherAnswersForTheNamedCitiesAndDates() {
        assertEquals("400", runBlocking { httpRequestCoroutine.getWeather15Day("101210101") }.respStatus)
        val body = httpRequestCoroutine.getCommonRequestBody(hashMapOf("" to "101050101,广州"))
        val (harbin, canton) = runBlocking { getApiWeatherService().queryFifteenDayWeather(body) }.respData.weatherInfos!!
        assertEquals(listOf("哈尔滨", "广州"), listOf(harbin.cityCn, canton.cityCn))
        assertEquals((0L..14).map { LocalDate.now().plusDays(it).toString() }, harbin.details!!.map { it.forecastTime })
        assertTrue(harbin.details!!.sumOf { it.temperatureMaxAm!! } < canton.details!!.sumOf { it.temperatureMaxAm!! })
        val now = runBlocking { httpRequestCoroutine.getCurrentWeather("哈尔滨") }.respData.weatherInfos!![0].details!![0]
        val today = harbin.details!![0]
        assertTrue(now.temperature!!.toDouble() in today.temperatureMinPm!!..today.temperatureMaxAm!!)
        assertEquals("400", runBlocking { httpRequestCoroutine.getCurrentWeather("拉萨") }.respStatus)
    }

    private fun png(): String {
        val out = ByteArrayOutputStream()
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out)
        return Base64.getEncoder().encodeToString(out.toByteArray())
    }

    /**
     * OCR (RetrofitClient's OcrApiService): a token from the token endpoint; a readable picture gets its endpoint's
     * shape with nothing found (no recognition engine behind the stand-in); a body without a picture and a wrong token
     * get their error codes.
     */
    @Test
    fun ocrChecksTheTokenAndThePicture() {
        val ocr = RetrofitClient.apiService
        val token = runBlocking { ocr.getAccessToken(emptyMap()) }.accessToken!!
        val picture = mapOf(DocType.IMAGE.value to png())
        val words = runBlocking { ocr.recognizeAccurateBasic(token, picture) }
        assertEquals(0, words.words_result!!.size)
        assertEquals(0, runBlocking { ocr.recognizeTable(token, picture) }.tableNum)
        assertNull(runBlocking { ocr.recognizeAccurateBasic(token, mapOf(DocType.IMAGE.value to "not a picture")) }.words_result)
        assertEquals(216101, runBlocking { ocr.requestDocConvert(token, mapOf(DocType.IMAGE.value to "x")) }.errorCode)
        assertEquals(110, runBlocking { ocr.requestDocConvert("24.wrong", picture) }.errorCode)
    }

    /**
     * Attribution: the app's client adds a header with a hidden (empty) name (AttributionClient.java:96), which OkHttp
     * refuses, so its calls stop there. AttributionApi on the app's other RxJava Retrofit (RetrofitClient2) reaches the
     * endpoints: a signed source request gets the source and the server's time, an unsigned one the error status; the
     * attribution report is counted; checkSwitch wants a JSON body.
     */
    @Test
    fun attributionStopsOnItsBlankHeaderAndItsEndpointsAnswer() {
        val stop = runCatching {
            AttributionClient.defaultRetrofit().create(AttributionApi::class.java).getUserAttributionSource("s", "").blockingFirst()
        }.exceptionOrNull()
        assertTrue("$stop", stop is IllegalArgumentException && stop.stackTrace.any { it.className == AttributionClient::class.java.name })
        val api = RetrofitClient2.getRetrofit().create(AttributionApi::class.java)
        val sign = DeviceInfoBuilder.encrypt(DeviceInfoBuilder.buildDeviceInfo(app, 1).append(app.packageName), 3)
        val source = api.getUserAttributionSource(sign, "").blockingFirst()
        assertEquals(listOf("", 0), listOf(source.resp_status, source.attributionSourceBean.source))
        assertTrue(Math.abs(source.attributionSourceBean.systemTime - System.currentTimeMillis()) < 60_000)
        assertEquals("400", api.getUserAttributionSource("", "").blockingFirst().resp_status)
        // An answer without a source reads as no source (-1), not as source 0.
        assertEquals(-1, GsonUtils.fromJson("{\"resp_data\":{\"systemTime\":1}}", AttributionSourceResp::class.java).attributionSourceBean.source)
        val reports = AppServer.count("operateAttribute")
        assertEquals("", api.operateAttribute(sign, "").blockingFirst().resp_status)
        assertEquals(reports + 1, AppServer.count("operateAttribute"))
        assertTrue(api.checkSwitch("{}".toRequestBody()).blockingFirst().string().contains("\"switch\":true"))
        assertTrue(api.checkSwitch("on".toRequestBody()).blockingFirst().string().contains("\"resp_status\":\"400\""))
    }

    /**
     * Account: user info is the signed-in visitor's (first day of use); WeChat and Alipay binding are refused without
     * a real sign-in; cancellation removes the account, whose user info then answers 401.
     */
    @Test
    fun accountInfoBindingAndCancellation() {
        val me = runBlocking { httpRequestCoroutine.visitorLogin() }.respData.userInfoVo!!
        val info = runBlocking { httpRequestCoroutine.getUserAccountInfo() }.respData
        assertEquals(listOf(me.id, 1), listOf(info.userInfoVo.id, info.userContinuationLoginDay))
        assertEquals("403", runBlocking { httpRequestCoroutine.bindWx("code") }.respStatus)
        assertEquals("403", runBlocking { httpRequestCoroutine.bindAlipay("code") }.respStatus)
        assertEquals("", runBlocking { httpRequestCoroutine.cancellation() }.respStatus)
        assertEquals("401", runBlocking { httpRequestCoroutine.getUserAccountInfo() }.respStatus)
    }

    /**
     * VIP (RequestPayModel): the prices with each card's discount and the first-sorted card preselected (the app then
     * stores "no trial mode"); sign and pay requests for a card make orders with nothing to pay with, a request for an
     * unknown card is refused, and the Alipay sign status stays unsigned.
     */
    @Test
    fun vipPricesAndUnpaidOrders() {
        runBlocking { httpRequestCoroutine.visitorLogin() }
        val pay = RequestPayModel()
        pay.requestVipPriceConfig()
        assertTrue(AppHost.idleUntil { pay.vipPriceConfig.value != null })
        val cards = pay.vipPriceConfig.value!!.payVipConfigVOList
        assertEquals(cards.map { it.originalPrice - it.preferentialPrice }, cards.map { it.discountAmount })
        assertEquals(listOf(true, false), cards.map { it.isSelect })
        assertEquals(1, KvStore.getInt("", 0))
        pay.requestSdkCirclePaySign(cards[0].id, 1, 1)
        assertTrue(AppHost.idleUntil { pay.sdkCirclePaySign.value != null })
        assertEquals("", pay.sdkCirclePaySign.value!!.orderString)
        val answers = mutableListOf<AlipayVipSignBean?>()
        pay.tradeAppPayResult.observeForever { answers += it }
        pay.requestTradeAppPayResult(1, 1, cards[1].id, 0, 0, 0)
        assertTrue(AppHost.idleUntil { answers.size == 1 })
        pay.requestTradeAppPayResult(1, 1, 99, 0, 0, 0)
        assertTrue(AppHost.idleUntil { answers.size == 2 })
        assertEquals(listOf(true, false), answers.map { it?.tradeNo != null })
        pay.requestAlipaySignStatus()
        assertTrue(AppHost.idleUntil { pay.signStatus.value != null })
        assertEquals(false, pay.signStatus.value)
    }

    /** Customer-service and activity-rule configs: the service centre's page config; the rules of the asked type; a blank type refused. */
    @Test
    fun serviceAndRuleConfigs() {
        val service = runBlocking { httpRequestCoroutine.getServiceConfig() }.respData
        assertEquals(1, service.customerServiceCenterConfig!!.suggestionShow)
        val rules = runBlocking { httpRequestCoroutine.getActivityRuleConfig("2") }.respData!!.activityRuleConfigVOList
        assertEquals(listOf("2"), rules.map { it.ruleType })
        assertEquals(0, runBlocking { httpRequestCoroutine.getActivityRuleConfig("9") }.respData!!.activityRuleConfigVOList.size)
        assertEquals("400", runBlocking { httpRequestCoroutine.getActivityRuleConfig("") }.respStatus)
    }
}
