package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.getApiService
import mobile.client.core.app.network.getApiWeatherService
import amva.vltn.hcgtlttx.data.FifteenDayWeatherBean
import amva.vltn.hcgtlttx.data.WeatherApiResponse
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import amva.vltn.hcgtlttx.data.model.bean.UserLoginInfo
import amva.vltn.hcgtlttx.data.model.bean.VipPriceConfigItemBean
import amva.vltn.hcgtlttx.data.model.bean.WithdrawHelpConfig
import android.text.TextUtils
import util.text.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class HttpRequestManger {

    suspend fun getWeather15Day(stationIds: String?, dailySteps: String?): WeatherApiResponse<FifteenDayWeatherBean> = coroutineScope {
        withContext(Dispatchers.Default) {
            val shortTermQueryMap = getCommonRequestHashMap()
            if (!stationIds.isNullOrEmpty()) {
                shortTermQueryMap[StringDecoder.decode("", "")] = stationIds
            }
            if (!TextUtils.isEmpty(dailySteps)) {
                shortTermQueryMap[StringDecoder.decode("", "")] = dailySteps
            }
            shortTermQueryMap[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
            val requestBody = getCommonRequestBody(shortTermQueryMap)
            getApiWeatherService().queryFifteenDayWeather(requestBody)
        }
    }

    /**
     * 提现帮助配置
     */
    suspend fun getWithdrawHelpConfig(): ApiResponse<List<WithdrawHelpConfig>> = coroutineScope {
        withContext(Dispatchers.Default) {
            getApiService().getWithdrawHelp()
        }
    }

    /**
     * 关键行为上报
     */
    suspend fun reportKeyBehavior(type: Int, value1: String, value2: String, value3: String, lcuid: String, lcuid_time: Long): ApiResponse<Any> = coroutineScope {
        async { getApiService().reportCriticalBehavior(type, value1, value2, value3, lcuid, lcuid_time) }.await()
    }

    /**
     * 登录
     */
    suspend fun login(code: String): ApiResponse<UserLoginInfo> = coroutineScope {
        async { getApiService().wxLogin(code) }.await()
    }

    /**
     * 获取会员价格配置
     */
    suspend fun getVipPriceConfig(): ApiResponse<VipPriceConfigItemBean> = coroutineScope {
        async { getApiService().getPayVipConfig() }.await()
    }

}
