/*
 * Queries current weather from apiWeatherService: it builds a parameter map, wraps it with the
 * manager's getCommonRequestBody and sends that body, all inside withContext on
 * Dispatchers.Default.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.apiWeatherService
import amva.vltn.hcgtlttx.data.CurrentWeatherBean
import amva.vltn.hcgtlttx.data.WeatherApiResponse
import util.text.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun HttpRequestManger.getCurrentWeather(stationIds: String?): WeatherApiResponse<CurrentWeatherBean> =
    coroutineScope {
        withContext(Dispatchers.Default) {
            val map = HashMap<String, Any>()
            // The station filter is only sent when ids are given
            if (!stationIds.isNullOrEmpty()) {
                // Null and empty ids both skip this entry, so the map passed on stays empty.
                map[StringDecoder.decode("", "")] = stationIds
            }
            // The qualified this selects the HttpRequestManger receiver rather than the coroutine
            // scope of withContext.
            val requestBody = this@getCurrentWeather.getCommonRequestBody(map)
            apiWeatherService.queryCurrentWeather(requestBody)
        }
    }
