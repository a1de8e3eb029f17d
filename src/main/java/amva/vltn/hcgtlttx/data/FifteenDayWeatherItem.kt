/*
 * Holds one day's weather for a multi-type list adapter, and is Serializable so it can be passed
 * whole. The adapter reads itemType, which returns itemTypes, to choose the row layout. The
 * getters derive display values from the raw fields: a percentage cloud string, and daily extremes
 * that merge the separate daytime and nighttime temperature readings.
 */
package amva.vltn.hcgtlttx.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class FifteenDayWeatherItem(
    var weatherAm: String? = null,//白天天气[晴]
    var weatherIndexAm: String? = null,//白天天气标记
    var weatherPm: String? = null,//夜间天气[晴]
    var weatherIndexPm: String? = null,//夜间天气标记
    var temperatureAm: Double? = null,//温度
    var temperatureMinAm: Double? = null,//最低温度
    var temperatureMaxAm: Double? = null,//最高温度
    var temperaturePm: Double? = null,
    var temperatureMinPm: Double? = null,
    var temperatureMaxPm: Double? = null,
    var windDirectionAm: Double? = null,//风向AM
    var windDirectionPm: Double? = null,//风向PM
    var windSpeedAm: Double? = null,//风速AM
    var windSpeedPm: Double? = null,//风速PM
    var sunriseSunset: String? = null,//日出日落
    var uvi: String? = null,//紫外线指数
    var pop: String? = null,
    var forecastTime: String? = null,//预报时间
    var weekIndex: Int? = null,
    var isSelect: Boolean? = false,
    var isToday: Boolean? = false,
    var isEmptyData: Boolean? = false,

    var cloudRate: String? = null,//云量
    var humidity: String? = null,//湿度
    var visibility: String? = null,//能见度
    var description: String? = null,//描述
    var temperatureMin: String? = null,//最低温
    var temperatureMax: String? = null,//最高温


    var temperatureTips: String? = null,
    var windSpeed: String? = null,//风速
    var windSpeedTips: String? = null,
    var humidityTips: String? = null,
    var visibilityTips: String? = null,
    var uviTips: String? = null,
    var pressure: String? = null,//气压
    var pressureTips: String? = null,

    var address: String? = null,//地址

    var itemTypes: Int = 0,//类型区分,列表用

    var airQuality7DayAQI: AirQuality7DayAQI? = null,


    var showHand: Boolean = false //是否显示滑动提示手势

    ) : Serializable, MultiItemEntity {

    // cloudRate is read as a fraction and scaled by 100, with the decimals dropped, so "0.35"
    // gives "35%" and "0.999" gives "99%". A null stays null. Text that is not a number only
    // prints its stack trace, so the raw string comes back unchanged.
    val cloudRateStr: String?
        get() {
            var str = cloudRate
            try {
                if (str != null) {
                    str = (str.toDouble() * 100).toInt().toString() + "%"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return str
        }

    // Backed by the mutable itemTypes, so setting it after creation changes the row type the list
    // uses.
    override val itemType: Int
        get() = itemTypes


    //返回最高和最低温度
    val maxTemperature: Double? get() {
        // Takes the larger of the daytime and nighttime highs, or whichever one is present. The
        // result is null only when both are null. For example, 28.0 by day and 31.0 at night give
        // 31.0.
        return if (temperatureMaxPm == null) {
            temperatureMaxAm
        } else {
            if (temperatureMaxAm == null) temperatureMaxPm else Math.max(temperatureMaxPm!!, temperatureMaxAm!!)
        }
    }

    // Mirrors maxTemperature but takes the smaller low. For example, 18.0 by day and 15.0 at night
    // give 15.0.
    val minTemperature: Double? get() {
        return if (temperatureMinAm == null) {
            temperatureMinPm
        } else {
            if (temperatureMinPm == null) temperatureMinAm else Math.min(temperatureMinPm!!, temperatureMinAm!!)
        }
    }

}
