/*
 * Finds a stored city record from free-text city, province and district names. queryWeatherCity
 * checks which of the three names are present and picks one DAO lookup. Each name is first passed
 * through cleanCityName, which cuts off a leading part when it finds a known marker.
 */
package weather.forecast.client.viewmodel

import app.core.data.dao.ChinaCity
import app.core.data.dao.WeatherCityDatabase

import android.text.TextUtils

import util.text.codec.StringDecoder

import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.yoyo.common.utils.YLog

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AddCityViewModel: BaseViewModel() {
    private val mTag = StringDecoder.decode("", "")
    private var mSelectIndex: Int = 1
    /**
     * A district is needed for every lookup, and the cases are tried in order, so a fuller set of
     * names always wins. For example, city null, province "P" and district "D" skip the first case
     * and use findByPair("P", "D"). A missing district logs an error and returns null. If the
     * database or its cityDao is null, the !! throws a NullPointerException.
     */
    fun queryWeatherCity(city: String?, province: String?, district: String?): ChinaCity?{
        YLog.i(mTag, StringDecoder.decode("", "") + city+StringDecoder.decode("", "") + province+StringDecoder.decode("", "") + district)
        val cityDao = WeatherCityDatabase.getInstance(Utils.getApp())?.cityDao
        return when{
            // TextUtils.isEmpty is true for both null and "", so only non-blank-length names reach
            // cleanCityName here.
            !TextUtils.isEmpty(city) && !TextUtils.isEmpty(province) && !TextUtils.isEmpty(district) -> cityDao!!.findByKeys(cleanCityName(city), cleanCityName(province), cleanCityName(district))

            !TextUtils.isEmpty(province) && !TextUtils.isEmpty(district) -> cityDao!!.findByPair(cleanCityName(province), cleanCityName(district))

            !TextUtils.isEmpty(city) && !TextUtils.isEmpty(district) -> cityDao!!.findByPairAgain(cleanCityName(city), cleanCityName(district))

            !TextUtils.isEmpty(district) -> cityDao!!.findByKey(cleanCityName(district))

            else -> {
                LogUtils.e(mTag, StringDecoder.decode("", ""))
                null
            }
        }
    }

    /**
     * A null input gives "". Otherwise the six markers are tested in order, and the first one
     * found wins: the result is the text after its first occurrence. If no marker is found, the
     * input comes back unchanged.
     */
    fun cleanCityName(city: String?): String {
        if (city == null) {
            return ""
        }
        return when{
            city.contains(StringDecoder.decode("", "")) -> city.substringAfter(StringDecoder.decode("", ""))
            city.contains(StringDecoder.decode("", "")) -> city.substringAfter(StringDecoder.decode("", ""))
            city.contains(StringDecoder.decode("", "")) -> city.substringAfter(StringDecoder.decode("", ""))
            city.contains(StringDecoder.decode("", "")) -> city.substringAfter(StringDecoder.decode("", ""))
            city.contains(StringDecoder.decode("", "")) -> city.substringAfter(StringDecoder.decode("", ""))
            city.contains(StringDecoder.decode("", "")) -> city.substringAfter(StringDecoder.decode("", ""))
            else -> city
        }
    }

    companion object {
        private const val MODE_ONE = 1
        private const val MODE_TWO = 2
        private const val MODE_THREE = 3
        private const val MODE_FOUR = 4
        private const val MODE_FIVE = 5
        private const val MODE_SIX = 6
    }
}
