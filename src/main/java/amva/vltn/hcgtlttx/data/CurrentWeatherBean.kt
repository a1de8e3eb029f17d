/*
 * Wraps a nullable list of current-weather station records so they serialize as one object.
 */
package amva.vltn.hcgtlttx.data

import java.io.Serializable
import java.util.ArrayList

class CurrentWeatherBean(
    var weatherInfos: ArrayList<CurrentWeatherInfo>?
) : Serializable
