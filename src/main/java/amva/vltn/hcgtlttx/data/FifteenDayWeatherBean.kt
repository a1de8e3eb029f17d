package amva.vltn.hcgtlttx.data

import java.io.Serializable
import java.util.ArrayList

/**
 * 15天天气预报JavaBean
 * weatherInfos	天气预报信息
 */
class FifteenDayWeatherBean(
    var weatherInfos: ArrayList<FifteenDayWeatherInfo>?
):Serializable
