/*
 * Keeps the weather screen's state in LiveData: current conditions, a fifteen-day forecast and a
 * city name. requestLocation puts one listener on up to two location providers. The first fix is
 * reverse-geocoded on an IO coroutine, its locality is posted to cityName on the main thread, and
 * the listener is then removed. fetchCurrentWeather returns a stored JSON copy when its stored
 * timestamp falls on the same day; otherwise it fetches through request and stores the result with
 * a new timestamp. fetchFifteenDayWeather always fetches, and callbacks get true only on a cache
 * hit.
 */
package weather.forecast.client.viewmodel

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.data.CurrentWeatherBean
import amva.vltn.hcgtlttx.data.FifteenDayWeatherBean
import amva.vltn.hcgtlttx.data.repository.request.httpRequestCoroutine

import android.annotation.SuppressLint
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.yoyo.common.utils.YLog

import util.text.codec.StringDecoder

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.util.toJson

class WeatherViewModel : BaseViewModel() {
    var currentWeatherData: MutableLiveData<CurrentWeatherBean> = MutableLiveData()
        private set
    var fifteenDayWeatherData: MutableLiveData<FifteenDayWeatherBean> = MutableLiveData()
        private set
    var cityName: MutableLiveData<String> = MutableLiveData()
        private set
    companion object {
        var TAG: String = WeatherViewModel::class.java.simpleName
            private set
    }
    /**
     * Read-only view of cityName for observers, so only this class and setCityName can write it.
     */
    val cityNameLiveData: LiveData<String>
        get() = cityName
    /**
     * Kept in a field so the same instance can be removed before re-registering and again after
     * the first geocode.
     */
    var locationListener: LocationListener? = null
        private set

    /**
     * Looked up lazily from the application context on first access, which is normally inside
     * requestLocation.
     */
    val locationManager: LocationManager by lazy {
        AppApplication.appContext().getSystemService(StringDecoder.decode("", "")) as LocationManager
    }

    @SuppressLint("AutoDispose")
    fun requestLocation() {
        try {
            // 确保在更新时总是先移除旧监听器，避免重复添加
            locationListener?.let {
                locationManager.removeUpdates(it)
            }

            val isFirstProviderEnabled = locationManager.isProviderEnabled(StringDecoder.decode("", ""))
            val isSecondProviderEnabled = locationManager.isProviderEnabled(StringDecoder.decode("", ""))

            // When neither provider is enabled, no new listener is created, and any earlier one
            // has already been removed above.
            if (!isFirstProviderEnabled && !isSecondProviderEnabled) {
                ToastUtils.showLong(StringDecoder.decode("", ""))
                return
            }

            locationListener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    val lat = location.latitude
                    val lng = location.longitude

                    // Geocoder lookups block, so they run on IO. LiveData.setValue must run on the
                    // main thread, which is why both the update and the toast switch back with
                    // withContext.
                    viewModelScope.launch(Dispatchers.IO) {
                        val geocoder = Geocoder(
                            AppApplication.appContext(),
                            Locale.getDefault()
                        )
                        try {
                            try {
                                // Asks for at most one address; a null or empty result leaves
                                // cityName unchanged.
                                val addresses = geocoder.getFromLocation(lat, lng, 1)
                                addresses?.let {
                                    if (it.isNotEmpty()) {
                                        val address = it[0]
                                        address.adminArea
                                        // locality can be null, and in that case null is posted to
                                        // observers.
                                        val city = address.locality
                                        withContext(Dispatchers.Main) {
                                            cityName.value = city
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // 切换到主线程显示Toast，避免在IO线程处理UI
                                withContext(Dispatchers.Main) {
                                    ToastUtils.showLong(StringDecoder.decode("", ""))
                                }
                            }
                        } finally {
                            // 确保无论成功还是失败都移除监听器
                            locationListener?.let {
                                locationManager.removeUpdates(it)
                            }
                        }
                    }
                }

                override fun onProviderDisabled(provider: String) {}
                override fun onProviderEnabled(provider: String) {}
                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
            }

            // The same listener is registered with each enabled provider. A zero interval and a
            // zero distance ask for every update, so whichever provider reports first triggers
            // geocoding.
            if (isSecondProviderEnabled) {
                locationManager.requestLocationUpdates(
                    StringDecoder.decode("", ""),
                    0,
                    0f,
                    locationListener!!
                )
            }
            if (isFirstProviderEnabled) {
                locationManager.requestLocationUpdates(
                    StringDecoder.decode("", ""),
                    0,
                    0f,
                    locationListener!!
                )
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
            ToastUtils.showLong(StringDecoder.decode("", ""))
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showLong(StringDecoder.decode("", ""))
        }
    }

    /**
     * Uses setValue, so it must be called from the main thread.
     */
    fun setCityName(name: String) {
        cityName.value = name
    }

    /**
     * 请求 Api 实时天气数据
     * @param stationIds weatherCityId
     */
    fun fetchCurrentWeather(stationIds: String, success: ((isCache: Boolean) -> Unit)?, fail: (() -> Unit)?) {
        // 缓存有效时直接使用缓存数据
        val lastTime = KvStore.getLong("${StringDecoder.decode("", "")}$stationIds")
        // The keys append stationIds, so each station has its own timestamp and JSON. For example,
        // data stored at 08:00 and asked for again at 20:00 on the same day comes from the cache;
        // the next day it goes to the network.
        if (DateUtils2.isSameDay(lastTime)) {
            val info = GsonUtils.fromJson(KvStore.getString("${StringDecoder.decode("", "")}$stationIds"), CurrentWeatherBean::class.java)
            YLog.i(TAG, "${StringDecoder.decode("", "")}$info")
            // If the stored JSON parses to null, the method still returns without a request and
            // without calling either callback.
            if (info != null) {
                currentWeatherData.value = info
                success?.invoke(true)
            }
            return
        }
        // The first lambda makes the call, the second gets the parsed bean, and the third runs on
        // failure.
        request({
            httpRequestCoroutine.getCurrentWeather(stationIds)
                    }, {
            currentWeatherData.value = it
            YLog.i(TAG, "${StringDecoder.decode("", "")}${it.weatherInfos?.get(0)?.details?.size}${StringDecoder.decode("", "")}${it.weatherInfos?.get(0)?.cityCn}")
            KvStore.putLong("${StringDecoder.decode("", "")}$stationIds", System.currentTimeMillis())
            KvStore.putString("${StringDecoder.decode("", "")}${stationIds}", it.toJson())
            success?.invoke(false)
        }, {
            // Failure sets the LiveData to null, so observers have to handle a null value.
            currentWeatherData.value = null
            YLog.i(TAG, StringDecoder.decode("", ""))
            fail?.invoke()
        })
    }
    /**
     * 请求 Api 15 天天气数据
     * @param stationIds weatherCityId
     */
    fun fetchFifteenDayWeather(stationIds: String, success: ((isCache: Boolean) -> Unit)?, fail: (() -> Unit)?) {
        // No same-day cache check is done here, so success is always called with false.
        request({
            httpRequestCoroutine.getWeather15Day(stationIds, StringDecoder.decode("", ""))
                }, {
            fifteenDayWeatherData.value = it
            YLog.i(TAG, "${StringDecoder.decode("", "")}${it.weatherInfos?.get(0)?.details?.size}${StringDecoder.decode("", "")}${it.weatherInfos?.get(0)?.cityCn}")
            // These keys do not include stationIds, so each fetch overwrites a single stored copy
            // whichever station it was for.
            KvStore.putLong(StringDecoder.decode("", ""), System.currentTimeMillis())
            KvStore.putString(StringDecoder.decode("", ""), it.toJson())
            success?.invoke(false)
        }, {
            // As with current weather, failure clears the LiveData to null before calling fail.
            fifteenDayWeatherData.value = null
            YLog.i(TAG, StringDecoder.decode("", ""))
            fail?.invoke()
        })
    }
}
