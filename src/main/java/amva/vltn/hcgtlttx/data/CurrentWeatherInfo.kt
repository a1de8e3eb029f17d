/*
 * One station's current weather: province, city and county names, update time and a nullable list
 * of weather items.
 */
package amva.vltn.hcgtlttx.data

import java.io.Serializable
import java.util.ArrayList

class CurrentWeatherInfo(
    var stationId: String?,
    var provCn: String?,
    var cityCn: String?,
    var countyCn: String?,
    var updateTime: String?,
    var details: ArrayList<CurrentWeatherItem>?
) : Serializable
