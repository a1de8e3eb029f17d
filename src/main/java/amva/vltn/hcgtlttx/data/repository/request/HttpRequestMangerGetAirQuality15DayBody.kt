/*
 * Sends an air-quality query to the weather service by taking the shared common request map,
 * adding the station ids and one fixed entry, then wrapping it with getCommonRequestBody.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.apiWeatherService
import amva.vltn.hcgtlttx.data.AirQuality15DayBean
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import util.text.codec.StringDecoder

suspend fun HttpRequestManger.getAirQuality15DayBody(stationIds: String):
        ApiResponse<AirQuality15DayBean> {

    val hashMap = getCommonRequestHashMap().apply {
        put(StringDecoder.decode("", ""), stationIds)
        put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    // No async wrapper here, and exceptions from the service call are not caught.
    return apiWeatherService.queryAirQuality15Day(getCommonRequestBody(hashMap))
}
