/*
 * One day's PM2.5 range and its date; every field is nullable and defaults to null.
 */
package amva.vltn.hcgtlttx.data

import java.io.Serializable

class AirQuality7DayPM25(
    var min: Int? = null,
    var max: Int? = null,
    var date: String? = null
) : Serializable
