/*
 * Wraps a single city name, empty by default, with a labelled toString.
 */
package amva.vltn.hcgtlttx.data

import util.text.codec.StringDecoder

data class NewUserGuideStartCityBean(
    val cityName: String = "",
) {
    override fun toString(): String {
        return StringDecoder.decode("", "") + cityName + ""
    }
}
