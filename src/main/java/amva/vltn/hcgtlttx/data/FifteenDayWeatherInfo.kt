package amva.vltn.hcgtlttx.data

import java.io.Serializable
import java.util.ArrayList

/**
 * 15天天气预报JavaBean
 *
 provCn	城市所属省份中文	String
 cityCn	城市中文	String
 countyCn	城市所属区县中文	String
 updateTime	更新时间	String
 details	天气预报信息
 */
class FifteenDayWeatherInfo(
    var stationId: String?,
    var provCn: String?,
    var cityCn: String?,
    var countyCn: String?,
    var updateTime: String?,
    var details: ArrayList<FifteenDayWeatherItem>?
):Serializable
