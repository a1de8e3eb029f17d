/*
 * One station's air-quality forecast: location names and update time, plus nullable lists of dated
 * daily AQI and PM2.5 ranges.
 */
package amva.vltn.hcgtlttx.data

import java.io.Serializable
import java.util.ArrayList

class AirQuality7DayInfo(
    var stationId: String?,
    var provCn: String?,
    var cityCn: String?,
    var countyCn: String?,
    var updateTime: String?,
    var aqi: ArrayList<AirQuality7DayAQI>?,
    var pm25: ArrayList<AirQuality7DayPM25>?
) : Serializable
