package amva.vltn.hcgtlttx.data

import common.strings.codec.StringDecoder

data class NewUserGuideStartCityBean(
    val cityName: String = "",
) {
    override fun toString(): String {
        return StringDecoder.decode("", "") + cityName + ""
    }
}
