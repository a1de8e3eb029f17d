/*
 * Turns numeric weather data into display text and icons: weather type codes, wind power levels,
 * wind direction angles and wind speeds each map to a string, and weather type codes also map to a
 * drawable resource. Every method is a plain lookup through a when expression, and none of them
 * reads or writes the companion fields. The shared instance is created lazily and holds no state
 * of its own, so any caller can use it in any order.
 */
package amva.vltn.hcgtlttx.ui.widget

import com.tjxrrj.hcgtlttx.R
import util.text.codec.StringDecoder

class WeatherHelper {
    companion object {
        @JvmField
        val placeholder = StringDecoder.decode("", "")

        private var lastKey = StringDecoder.decode("", "")
        private var lastValue = StringDecoder.decode("", "")

        /**
         * Built once on first access; the synchronized lazy mode means concurrent first callers
         * all receive the same object.
         */
        val instance: WeatherHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WeatherHelper() }

        private var currentDescription = ""
    }

    //<editor-fold desc="天气类型">
    /**
     * 天气类型
     *
     * @param type 天气类型
     */
    fun getWeatherName(type: Int?): String {
        // A null type returns before the try block, so it never reaches the when expression.
        if (type == null) {
            return StringDecoder.decode("", "")
        }
        return try {
            // Codes 1 to 20 each have their own branch; any other value, including 0 or a negative
            // number, takes the else branch.
            when (type) {
                1 -> StringDecoder.decode("", "")
                2 -> StringDecoder.decode("", "")
                3 -> StringDecoder.decode("", "")
                4 -> StringDecoder.decode("", "")
                5 -> StringDecoder.decode("", "")
                6 -> StringDecoder.decode("", "")
                7 -> StringDecoder.decode("", "")
                8 -> StringDecoder.decode("", "")
                9 -> StringDecoder.decode("", "")
                10 -> StringDecoder.decode("", "")
                11 -> StringDecoder.decode("", "")
                12 -> StringDecoder.decode("", "")
                13 -> StringDecoder.decode("", "")
                14 -> StringDecoder.decode("", "")
                15 -> StringDecoder.decode("", "")
                16 -> StringDecoder.decode("", "")
                17 -> StringDecoder.decode("", "")
                18 -> StringDecoder.decode("", "")
                19 -> StringDecoder.decode("", "")
                20 -> StringDecoder.decode("", "")
                else -> StringDecoder.decode("", "")
            }
        } catch (e: Exception) {
            // Any exception is printed and turned into an empty string instead of being passed to
            // the caller.
            e.printStackTrace()
            ""
        }
    }
    //</editor-fold>

    //<editor-fold desc="获取风力等级">
    /**
     * 获取风力等级
     *
     * @param windPower Int
     */
    fun getWindPowerLevel(windPower: Int): String {
        // Only levels 1 to 7 map to text; every other value, including 0, gives an empty string
        // with no decoding.
        return when (windPower) {
            1 -> StringDecoder.decode("", "")
            2 -> StringDecoder.decode("", "")
            3 -> StringDecoder.decode("", "")
            4 -> StringDecoder.decode("", "")
            5 -> StringDecoder.decode("", "")
            6 -> StringDecoder.decode("", "")
            7 -> StringDecoder.decode("", "")
            else -> ""
        }
    }
    //</editor-fold>

    //<editor-fold desc="风向:角度">
    /**
     * 风向:角度(0～360)
     *
     * @param windDirection 0-360
     */
    fun getWindDirection(windDirection: Double?): String {
        // 为null或出错时返回默认值
        val defaultDirection = StringDecoder.decode("", "")
        // A null angle returns the same default that the catch block uses.
        if (windDirection == null) {
            return defaultDirection
        }
        
        return try {
            // The ranges are tested in order and the first match wins, so 90.0 falls in the second
            // range; 10.0 and 350.0 both fall outside every range and reach the else branch, which
            // therefore covers the band around 0 and 360.
            when (windDirection) {
                in 33.75..78.75 -> StringDecoder.decode("", "")
                in 78.76..101.25 -> StringDecoder.decode("", "")
                in 101.26..168.75 -> StringDecoder.decode("", "")
                in 168.76..191.25 -> StringDecoder.decode("", "")
                in 191.26..258.75 -> StringDecoder.decode("", "")
                in 258.76..281.25 -> StringDecoder.decode("", "")
                in 281.26..348.75 -> StringDecoder.decode("", "")
                else -> StringDecoder.decode("", "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure returns the default, the same as a null angle.
            defaultDirection
        }
    }
    //</editor-fold>

    //<editor-fold desc="风级(风速)">
    /**
     * 风级(风速)
     *
     * @param windSpeed Double?
     */
    fun getWindSpeedLevel(windSpeed: Double?): String {
        // 为null或出错时返回默认值
        val defaultLevel = StringDecoder.decode("", "")
        // A null speed skips the lookup and returns the default level.
        if (windSpeed == null) {
            return defaultLevel
        }
        
        return try {
            // The first matching range wins, so 1.0, which lies in both the first and second
            // ranges, takes the first; 15.0 lands in 12.0..19.9, and negative speeds or speeds
            // above 183.9 reach the else branch.
            when (windSpeed) {
                in 0.0..1.0 -> StringDecoder.decode("", "")
                in 1.0..5.9 -> StringDecoder.decode("", "")
                in 6.0..11.9 -> StringDecoder.decode("", "")
                in 12.0..19.9 -> StringDecoder.decode("", "")
                in 20.0..28.9 -> StringDecoder.decode("", "")
                in 29.0..38.9 -> StringDecoder.decode("", "")
                in 39.0..49.9 -> StringDecoder.decode("", "")
                in 50.0..61.9 -> StringDecoder.decode("", "")
                in 62.0..74.9 -> StringDecoder.decode("", "")
                in 75.0..88.9 -> StringDecoder.decode("", "")
                in 89.0..102.9 -> StringDecoder.decode("", "")
                in 103.0..117.9 -> StringDecoder.decode("", "")
                in 118.0..133.9 -> StringDecoder.decode("", "")
                in 134.0..149.9 -> StringDecoder.decode("", "")
                in 150.0..166.9 -> StringDecoder.decode("", "")
                in 167.0..183.9 -> StringDecoder.decode("", "")
                else -> StringDecoder.decode("", "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure gives the same default as a null speed.
            defaultLevel
        }
    }
    //</editor-fold>

    fun getWeatherIconRes(type: Int): Int {
        // Codes 1 to 19 each have their own icon; any other code, including 20, gets the same icon
        // as code 1.
        return when (type) {
            1 -> R.drawable.ic_sunny_weather_type
            2 -> R.drawable.ic_night_sunny_weather_type
            3 -> R.drawable.ic_cloudy_weather_type
            4 -> R.drawable.ic_cloudy_night_weather_type
            5 -> R.drawable.ic_overcast_weather_type
            6 -> R.drawable.ic_haze_weather_type
            7 -> R.drawable.ic_moderate_haze_weather_type
            8 -> R.drawable.ic_severe_haze_weather_type
            9 -> R.drawable.ic_light_rain_weather_type
            10 -> R.drawable.ic_moderate_rain_weather_type
            11 -> R.drawable.ic_heavy_rain_weather_type
            12 -> R.drawable.ic_storm_weather_type
            13 -> R.drawable.ic_foggy_weather_type
            14 -> R.drawable.ic_light_snow_weather_type
            15 -> R.drawable.ic_moderate_snow_weather_type
            16 -> R.drawable.ic_heavy_snow_weather_type
            17 -> R.drawable.ic_snowstorm_weather_type
            18 -> R.drawable.ic_dust_weather_type
            19 -> R.drawable.ic_sand_weather_type
            else -> R.drawable.ic_sunny_weather_type
        }
    }
}
