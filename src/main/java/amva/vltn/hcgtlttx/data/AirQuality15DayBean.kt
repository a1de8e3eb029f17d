/*
 * Holds a nullable list of per-station air-quality records, serializable as one object.
 */
package amva.vltn.hcgtlttx.data

import java.io.Serializable
import java.util.ArrayList

class AirQuality15DayBean(
    var weatherInfos: ArrayList<AirQuality7DayInfo>?
) : Serializable
