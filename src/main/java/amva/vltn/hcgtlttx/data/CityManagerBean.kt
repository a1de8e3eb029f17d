/*
 * Pairs a city name with its station id; both default to empty strings.
 */
package amva.vltn.hcgtlttx.data

data class CityManagerBean(
    var city: String = "",
    var stationId: String = ""
)
