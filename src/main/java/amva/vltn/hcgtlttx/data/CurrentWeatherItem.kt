package amva.vltn.hcgtlttx.data

import java.io.Serializable

/**
 * 实况天气
 * weatherIndex	天气现象	String
 * weather	天气描述	String
 * temperature	温度	String
 * windPower	风力级别	String
 * windDirection	风向	String
 * windSpeed	风速	String
 * windDirectionDegree	风向角度	String
 * humidity	相对湿度	String
 * airPressure	气压	String
 * precipitation	降水量	String
 * visibility	能见度	String
 * cloudRate	云量	String	0～1
 * realFeel	体感温度	String
 * uvi	紫外线强度	String
 * sunriseSunset	日出日落时间	String
 * forecastTime	实况发布时间	String
 */
class CurrentWeatherItem(
    /**
     * 天气现象
     */
    var weatherIndex: String? = null,
    /**
     * 天气描述
     */
    var weather: String? = null,

    /**
     * 气温
     */
    var temperature: String? = null,
    /**
     * 风力级别
     */
    var windPower: String? = null,
    /**
     * 风向
     */
    var windDirection: String? = null,
    /**
     * 风速
     */
    var windSpeed: String? = null,
    var windDirectionDegree: String? = null,
    /**
     * 湿度
     */
    var humidity: String? = null,
    /**
     * 气压
     */
    var airPressure: String? = null,
    /**
     * 降雨量
     */
    var precipitation: String? = null,
    /**
     * 可见度
     */
    var visibility: String? = null,
    /**
     * 云量
     */
    var cloudRate: String? = null,
    /**
     * 体感温度
     */
    var realFeel: String? = null,
    var uvi: String? = null,
    /**
     * 日出/日落
     */
    var sunriseSunset: String? = null,
    /**
     * 发布时间
     */
    var forecastTime: String? = null
) : Serializable {
    val cloudRateStr: String?
        get() {
            try {
                return "${((cloudRate ?: return cloudRate).toDouble()*100).toInt()}%"
            } catch (e: Exception) {
                e.printStackTrace()
                return cloudRate
            }
        }
}
