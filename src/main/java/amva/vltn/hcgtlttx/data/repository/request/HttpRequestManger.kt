/*
 * Wraps the app's remote calls as suspend functions: A/B config, risk and behaviour reports, login
 * and account, VIP and payment signing, withdrawals, ad reports, privileges, weather and train
 * queries. Most methods switch to Dispatchers.IO and pass their arguments straight to the shared
 * apiService, returning its response wrapper unchanged. A few instead await one async child that
 * calls getApiService(), or run on Dispatchers.Default. The weather queries take a different path:
 * getCommonRequestHashMap gathers device, app and user fields, the method adds its own query
 * fields, getCommonRequestBody turns the map into JSON, and the body is posted to
 * getApiWeatherService(). The class holds no state besides one Gson instance, so its methods can
 * be called in any order.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.main.app.AppApplication
import mobile.client.core.app.network.apiService
import mobile.client.core.app.network.getApiService
import mobile.client.core.app.network.getApiWeatherService
import amva.vltn.hcgtlttx.app.util.DeviceUtil
import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.app.util.SdkHelper
import com.lorvono.main.commonfunction.antifraud.DeviceInfoBuilder
import com.client.app.commonfunction.antifraud.bean.RiskConfigBean
import amva.vltn.hcgtlttx.data.AirQuality15DayBean
import amva.vltn.hcgtlttx.data.CurrentWeatherBean
import amva.vltn.hcgtlttx.data.FifteenDayWeatherBean
import amva.vltn.hcgtlttx.data.TrainNoResponse
import amva.vltn.hcgtlttx.data.TrainSchedulesResponse
import amva.vltn.hcgtlttx.data.WeatherApiResponse
import amva.vltn.hcgtlttx.data.model.bean.AbTestConfigBean
import amva.vltn.hcgtlttx.data.model.bean.AdReportBean
import amva.vltn.hcgtlttx.data.model.bean.AdReportResponse
import amva.vltn.hcgtlttx.data.model.bean.AliAccountBean
import amva.vltn.hcgtlttx.data.model.bean.AliSignBean
import amva.vltn.hcgtlttx.data.model.bean.AlipaySignStatusBean
import amva.vltn.hcgtlttx.data.model.bean.AlipayVipSignBean
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import amva.vltn.hcgtlttx.data.model.bean.CommonUserInfo
import amva.vltn.hcgtlttx.data.model.bean.ConfigBean
import amva.vltn.hcgtlttx.data.model.bean.ExtractBean
import amva.vltn.hcgtlttx.data.model.bean.MineWithdrawBean
import amva.vltn.hcgtlttx.data.model.bean.NewcomerProcessConfigBean
import amva.vltn.hcgtlttx.data.model.bean.RtaBean
import amva.vltn.hcgtlttx.data.model.bean.ServiceConfigBean
import amva.vltn.hcgtlttx.data.model.bean.SubmitSuggestionBean
import amva.vltn.hcgtlttx.data.model.bean.TabConfig
import amva.vltn.hcgtlttx.data.model.bean.UserInfo
import amva.vltn.hcgtlttx.data.model.bean.UserLoginInfo
import amva.vltn.hcgtlttx.data.model.bean.UserScanPrivilegeBean
import amva.vltn.hcgtlttx.data.model.bean.UserWithdrawalResponse
import amva.vltn.hcgtlttx.data.model.bean.VipConfigBean
import amva.vltn.hcgtlttx.data.model.bean.VipInfoRspData
import amva.vltn.hcgtlttx.data.model.bean.VipPriceConfigItemBean
import amva.vltn.hcgtlttx.data.model.bean.WithdrawHelpConfig
import amva.vltn.hcgtlttx.home.play.entity.UserCashInfo
import client.mobile.core.utils.ChannelUtils
import client.mobile.core.utils.ServerTimeSync
import client.mobile.core.utils.StatsReporter

import android.os.Build
import android.text.TextUtils

import com.google.gson.Gson
import com.elvetor.ad.utils.XSystemUtil
import com.yy.common.safe.XiaobaiSaveSpUtils
import com.peltenia.ptphoto.data.model.bean.ActivityRuleBean

import java.util.HashMap
import util.text.codec.StringDecoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import me.hgj.jetpackmvvm.network.AppException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Callers get server errors either inside the returned ApiResponse or as exceptions from the
 * service call, and no method here catches them; register is the only method that throws
 * AppException itself.
 */
class HttpRequestManger {

    /**
     * One Gson instance is reused by getCommonRequestBody for every JSON body built by the weather
     * queries.
     */
    private val gson = Gson()

    /**
     * 获取ab实验配置
     */
    suspend fun getAbTestConfig(
        configKey: String
    ): ApiResponse<AbTestConfigBean> = withContext(Dispatchers.IO) {
        // The key is passed as the named argument paramKey, so the call does not depend on where
        // that parameter sits in the service method.
        apiService.getAbTestConfig(paramKey = configKey)

    }


    /**
     * 风控上报
     */
    suspend fun reportRisk(
        riskType: Int,
        riskStatus: Int,
        scenesScore: Int,
        aiScore: Int
    ): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // The four ints are forwarded in the same order; their meaning is set by the server.
            apiService.reportRisk(riskType, riskStatus, scenesScore, aiScore)
        }

    /**
     * 获取风控配置
     *
     * 返回风控策略配置信息
     */
    suspend fun getRiskConfig(

    ): ApiResponse<RiskConfigBean> {
        // Block-body form; it behaves the same as the expression-bodied wrappers around it.
        return withContext(Dispatchers.IO) {
            apiService.getRiskConfig()
        }
    }


    suspend fun reportTask(
        taskType: Int,
        coin: Double,
    ): ApiResponse<UserCashInfo> =
        withContext(Dispatchers.IO) {
            // coin is a Double and is sent as given, with no rounding; the response carries the
            // user's updated cash info.
            apiService.reportTaskCashReward(taskType, coin)
        }

    /**
     * 关键行为上报
     */
    suspend fun reportKeyBehavior(type: Int, value1: String, value2: String, value3: String, lcuid: String, lcuid_time: Long): ApiResponse<Any> = coroutineScope {
        // coroutineScope plus async followed at once by await runs the call as a child in the
        // caller's dispatcher, with no switch to IO. If the call fails, the scope is cancelled and
        // the exception reaches the caller.
        async { getApiService().reportCriticalBehavior(type, value1, value2, value3, lcuid, lcuid_time) }.await()
    }


    /**
     * Builds a fresh map on each call, so values such as server time and the flags are read again
     * each time. Values are of mixed types (String, Long, Int and whatever getReportParams
     * returns), which is why the value type is Any; Gson serialises each by its runtime type. Keys
     * come from StringDecoder; a put with a key already present replaces the earlier value.
     */
    fun getCommonRequestHashMap(): HashMap<String, Any> {
        val map: HashMap<String, Any> =
            HashMap()
        map.put(
            util.text.codec.StringDecoder.decode("", ""), AppApplication.getInstance().getPackageName()

        )
        var logTime: Long = 0
        // Milliseconds are divided down to whole seconds, and integer division drops the
        // remainder: 1_234_567 ms becomes 1_234. The result is stored as a String.
        logTime = ServerTimeSync.getServerTime() / 1000
        map.put(util.text.codec.StringDecoder.decode("", ""),logTime.toString())
        map.put(util.text.codec.StringDecoder.decode("", ""), com.blankj.utilcode.util.AppUtils.getAppVersionName()
        )
        // The CPU count and the SDK level below are sent as strings, not numbers.
        map.put(
            util.text.codec.StringDecoder.decode("", ""), DeviceInfoBuilder.getCpuCount().toString()
        )
        map.put(util.text.codec.StringDecoder.decode("", ""), Build.VERSION.SDK_INT.toString())
        map.put(
            util.text.codec.StringDecoder.decode("", ""), XSystemUtil.getAndroidId(AppApplication.getInstance().getApplicationContext())
        )
        map.put(util.text.codec.StringDecoder.decode("", ""), android.os.Build.MODEL)
        map.put(util.text.codec.StringDecoder.decode("", ""), android.os.Build.BRAND)
        // Both key and value are decoded constants, so this entry does not depend on the device.
        map.put(util.text.codec.StringDecoder.decode("", ""), util.text.codec.StringDecoder.decode("", ""))
        map.put(util.text.codec.StringDecoder.decode("", ""),XSystemUtil.getIMEI(AppApplication.getInstance().getApplicationContext()))
        map.put(util.text.codec.StringDecoder.decode("", ""), ChannelUtils.getChannelType().toString())
        map.put(util.text.codec.StringDecoder.decode("", ""), ChannelUtils.getBuildNumber().toString())
        map.put(util.text.codec.StringDecoder.decode("", ""), AppApplication.getInstance().getOAID())
        // Each boolean check here and below is sent as one of two decoded strings rather than as a
        // JSON true/false; the SIM, ADB, flagC and flagD entries follow the same pattern.
        map.put(util.text.codec.StringDecoder.decode("", ""), if (KvStore.getBoolean(util.text.codec.StringDecoder.decode("", ""))) util.text.codec.StringDecoder.decode("", "") else util.text.codec.StringDecoder.decode("", ""))
        map.put(util.text.codec.StringDecoder.decode("", ""), if (DeviceUtil.hasSimCard(AppApplication.getInstance().getApplicationContext())) util.text.codec.StringDecoder.decode("", "") else util.text.codec.StringDecoder.decode("", ""))
        map.put(util.text.codec.StringDecoder.decode("", ""), if (DeviceUtil.isAdbEnabledSafe(AppApplication.getInstance().getApplicationContext())) util.text.codec.StringDecoder.decode("", "") else util.text.codec.StringDecoder.decode("", "")
        )

        // The cached value is added only when it is positive; a zero or negative value leaves the
        // key out of the map.
        if (ServerTimeSync.getInstance().getCachedValue() > 0) {
            map.put(
                util.text.codec.StringDecoder.decode("", ""),
                ServerTimeSync.getInstance().getCachedValue().toString()
            )
        }

        map.put(
            util.text.codec.StringDecoder.decode("", ""),
            if (SdkHelper.isFlagC()) util.text.codec.StringDecoder.decode("", "") else util.text.codec.StringDecoder.decode("", "")
        )
        map.put(
            util.text.codec.StringDecoder.decode("", ""),
            if (SdkHelper.isFlagD()) util.text.codec.StringDecoder.decode("", "") else util.text.codec.StringDecoder.decode("", "")
        )
        // The empty-string default covers a missing entry, but the !! throws a
        // NullPointerException if getString still returns null.
        map.put(
            util.text.codec.StringDecoder.decode("", ""),
            KvStore.getString(util.text.codec.StringDecoder.decode("", ""), "")!!
        )
        // Stored as a Long rather than a string, so it becomes a JSON number. A missing entry
        // sends 0.
        map.put(
            util.text.codec.StringDecoder.decode("", ""),
            KvStore.getLong(util.text.codec.StringDecoder.decode("", ""), 0L)
        )
            // A non-zero stored mode is sent as it is, while 0 is replaced by 1: mode 0 sends 1
            // and mode 2 sends 2.
            if(XiaobaiSaveSpUtils.instance.getUserMode()!=0){
                map.put(util.text.codec.StringDecoder.decode("", ""),XiaobaiSaveSpUtils.instance.getUserMode())
            } else {
                map.put(util.text.codec.StringDecoder.decode("", ""),1)
            }
        // Whatever getReportParams returns is nested under this key, and Gson serialises that
        // object as it stands.
        map.put(util.text.codec.StringDecoder.decode("", ""),StatsReporter.getReportParams())

        return map
    }

    /**
     * The whole map becomes one JSON object. toMediaTypeOrNull returns null when the decoded
     * string is not a valid media type, and the body is then built without a content type.
     */
    fun getCommonRequestBody(map: HashMap<String, Any>): RequestBody {
        val jsonStr = gson.toJson(map)

        return jsonStr.toRequestBody(util.text.codec.StringDecoder.decode("", "").toMediaTypeOrNull())
    }

    /**
     * 取消注册
     */
    suspend fun cancellation(): ApiResponse<Any> = withContext(Dispatchers.IO) {
        // The call goes through as soon as this runs; nothing here asks the user to confirm.
        apiService.cancelAccount()
    }

    /**
     * 注册接口
     */
    @Throws(AppException::class)
    suspend fun register(username: String, password: String): ApiResponse<UserInfo> {
        // There is no dispatcher switch, so both requests run in the caller's context. The
        // password is passed for two parameters. On success the method logs in at once with the
        // same credentials and returns the login response, so the caller receives the login result
        // rather than the registration result.
        val registerResponse = apiService.register(username, password, password)
        if (registerResponse.isSuccess()) {
            return apiService.login(username, password)
        } else {
            // A failed registration is turned into an exception carrying the server's code and
            // message, and login is never attempted.
            throw AppException(registerResponse.responseCode, registerResponse.responseMsg)
        }
    }

    /**
     * 用户应用信息上传接口
     */
    suspend fun submitUserAppInfo(appInfo: String): ApiResponse<Any> = withContext(Dispatchers.IO) {
        // appInfo is sent as one string, exactly as the caller formatted it.
        apiService.reportUserAppInfo(appInfo)
    }


    /**
     * 登陆接口
     */
    suspend fun login(code: String): ApiResponse<UserLoginInfo> = coroutineScope {
        // Same async-and-await pattern as reportKeyBehavior: it runs in the caller's dispatcher
        // and goes through getApiService().
        async { getApiService().wxLogin(code) }.await()
    }

    /**
     * 游客登录接口
     */
    suspend fun visitorLogin(): ApiResponse<UserLoginInfo> = withContext(Dispatchers.IO) {
        // Takes no arguments and returns the same UserLoginInfo type as the WeChat login.
        apiService.visitorLogin()
    }

    /**
     * 获取VIP价格配置
     */
    suspend fun getVipPriceConfig(): ApiResponse<VipPriceConfigItemBean> = coroutineScope {
        // Same pattern again, giving VIP pricing from getApiService() without switching to IO.
        async { getApiService().getPayVipConfig() }.await()
    }

    /**
     * 获取vip配置信息
     */
    suspend fun getVipConfig(): ApiResponse<VipConfigBean> = withContext(Dispatchers.IO) {
        apiService.getVipConfig()
    }

    /**
     * 获取生效中的vip信息列表
     */
    suspend fun getVipInfoListEffective(): ApiResponse<VipInfoRspData> =
        withContext(Dispatchers.IO) {
            // Lists only the VIP entries the server treats as currently effective.
            apiService.getEffectiveVipInfoList()
        }

    /**
     * 获取用户信息
     */
    suspend fun getUserAccountInfo(): ApiResponse<CommonUserInfo> = withContext(Dispatchers.IO) {
        apiService.getUserInfo()
    }

    /**
     * 获取新用户流程配置
     */
    suspend fun getNewcomerProcessConfig(): ApiResponse<NewcomerProcessConfigBean> =
        withContext(Dispatchers.IO) {
            // Returns the config for the newcomer flow; this method does not cache it.
            apiService.getNewcomerProcessConfig()
        }

    /**
     * 获取底栏配置
     */
    suspend fun getTabConfig(): ApiResponse<TabConfig> = withContext(Dispatchers.IO) {
        apiService.getTabConfig()
    }

    /**
     * 获取通用配置
     */
    suspend fun getCommonConfig(): ApiResponse<ConfigBean> = withContext(Dispatchers.IO) {
        // Returns ConfigBean from the service's common ad config endpoint.
        apiService.getCommonAdConfig()
    }

    /**
     * 获取服务配置
     */
    suspend fun getServiceConfig(): ApiResponse<ServiceConfigBean> = withContext(Dispatchers.IO) {
        apiService.getCustomerServiceCenterConfig()
    }

    /**
     * 获取RTA信息
     */
    suspend fun getRtaInfo(): ApiResponse<RtaBean> = withContext(Dispatchers.IO) {
        apiService.getRtaInfo()
    }

    /**
     * 查询支付宝签约状态
     */
    suspend fun getAlipaySignStatus(): ApiResponse<AlipaySignStatusBean> =
        withContext(Dispatchers.IO) {
            // Reads the sign status only; the signing itself goes through getSdkCirclePaySign and
            // getTradeAppPay.
            apiService.getAlipaySignStatus()
        }

    /**
     * 获取SDK周期支付的支付宝签名
     */
    suspend fun getSdkCirclePaySign(
        signType: Int, payType: Int, goodsId: Int
    ): ApiResponse<AlipayVipSignBean> = withContext(Dispatchers.IO) {
        // The three ints are forwarded in order, and the response carries the signature for the
        // payment SDK.
        apiService.getSdkCirclePaySign(signType, payType, goodsId)
    }

    /**
     * 获取支付宝App支付的签名
     */
    suspend fun getTradeAppPay(
        channelId: Int, payType: Int, orderType: Int, cycleType: Int, callbackType: Int
        , goodsId: Int
    ): ApiResponse<AlipayVipSignBean> = withContext(Dispatchers.IO) {
        // Six ints are passed positionally, so their order must match tradeAppPay's parameter
        // list.
        apiService.tradeAppPay(channelId, payType, orderType, cycleType, callbackType, goodsId)
    }

    /**
     * 用户提交支付宝支付结果
     */
    suspend fun submitAlipayTradeStatus(type: Int): ApiResponse<Any> = withContext(Dispatchers.IO) {
        // type reports the outcome of the payment back to the server.
        apiService.submitTradeStatus(type)
    }

    /**
     * 绑定微信接口
     */
    suspend fun bindWx(code: String): ApiResponse<UserLoginInfo> = withContext(Dispatchers.IO) {
        // Both binding calls pass the authorization code through and return the refreshed login
        // info.
        apiService.bindWx(code)
    }

    /**
     * 绑定支付宝接口
     */
    suspend fun bindAlipay(code: String): ApiResponse<UserLoginInfo> = withContext(Dispatchers.IO) {
        apiService.bindAliPay(code)
    }

    /**
     * 获取阿里签名
     */
    suspend fun aliSignature(): ApiResponse<AliSignBean> =
        withContext(Dispatchers.IO) { apiService.getAliSignature() }

    /**
     * 添加支付宝账号
     */
    suspend fun addAliAccount(apyCode: String): ApiResponse<Any> = withContext(Dispatchers.IO) {
        // apyCode is forwarded unchanged to bindAliAccount.
        apiService.bindAliAccount(apyCode)
    }

    /**
     * 获取支付宝账号状态
     */
    suspend fun getAliAccountStaus(): ApiResponse<AliAccountBean> = withContext(Dispatchers.IO) {
        apiService.getAliAccountStatus()
    }

    /**
     * 获取提现记录
     */
    suspend fun getExtractRecord(page: Int, pageSize: Int): ApiResponse<ExtractBean> =
        withContext(Dispatchers.IO) {
            // page and pageSize are not checked here; the server decides where paging starts and
            // what sizes it accepts.
            apiService.getExtractRecord(page, pageSize)
        }

    /**
     * 获取用户提现配置信息
     */
    suspend fun getMineWithdrawConfig(): ApiResponse<MineWithdrawBean> =
        withContext(Dispatchers.IO) {
            apiService.getExtractConfig()
        }

    /**
     * 用户提现信息提交接口
     */
    suspend fun userWithdrawal(
        withdrawCoin: Double,
        withdrawType: Int,
        withdrawChannel: Int,
        withdrawId: Int,
        useEquity: Int
    ): ApiResponse<UserWithdrawalResponse> = withContext(Dispatchers.IO) {
        // The five values are forwarded in order. withdrawCoin is a Double and is not rounded
        // before sending.
        apiService.withdraw(withdrawCoin, withdrawType, withdrawChannel, withdrawId, useEquity)
    }

    /**
     * 获取提现帮助页面配置
     */
    suspend fun getWithdrawHelpConfig(): ApiResponse<List<WithdrawHelpConfig>?> = coroutineScope {
        // Unlike its neighbours, this runs on Dispatchers.Default through getApiService(). The
        // list in the response may be null.
        withContext(Dispatchers.Default) {
            getApiService().getWithdrawHelp()
        }
    }

    /**
     * 添加用户权益
     */
    suspend fun addPrivilege(ever: Int): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            apiService.addVipPrivilege(ever)
        }

    /**
     * 上报广告展示结果
     */
    suspend fun adShowReport(
        adMsg: AdReportBean
    ): ApiResponse<AdReportResponse> = withContext(Dispatchers.IO) {
        // Ten fields are unpacked from the bean in a fixed order matching reportAdShow's
        // parameters. adCloseReport sends the same ten fields plus clickNum and exposureDuration.
        apiService.reportAdShow(
            adMsg.adType, adMsg.adPlacement, adMsg.adId, adMsg.platformAdId, adMsg.adSource,
            adMsg.biddingType, adMsg.ecpm, adMsg.displayMode, adMsg.pkgChannel, adMsg.requestId
        )
    }

    /**
     * 上报广告关闭结果
     */
    suspend fun adCloseReport(
        adMsg: AdReportBean
    ): ApiResponse<AdReportResponse> = withContext(Dispatchers.IO) {
        apiService.reportAdClose(
            adMsg.adType, adMsg.adPlacement, adMsg.adId, adMsg.platformAdId, adMsg.adSource,
            adMsg.biddingType, adMsg.ecpm, adMsg.displayMode, adMsg.pkgChannel, adMsg.requestId,
            adMsg.clickNum, adMsg.exposureDuration
        )
    }

    /**
     * 核销用户权益（使用次数）
     */

    suspend fun usePrivilege(ever: Int, count: Int): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // ever picks the privilege and count is how many uses are consumed.
            apiService.usePrivilege(ever, count)
        }

    /**
     * 提交建议反馈接口
     */
    suspend fun submitSuggestion(bean: SubmitSuggestionBean): ApiResponse<Any> = withContext(Dispatchers.IO) {
        // The bean's four fields are sent as separate parameters.
        apiService.submitSuggestion(bean.experienceEvaluation, bean.problemType, bean.problemDescription, bean.contact)
    }

    /**
     * 获取用户权益列表
     */
    suspend fun getUserPrivilegeList(): ApiResponse<UserScanPrivilegeBean?> = withContext(Dispatchers.IO) {
        // The data in the response may be null, so callers must check it.
        apiService.getPrivilegeList()
    }

    /**
     * 获取活动规则配置
     */
    suspend fun getActivityRuleConfig(activityId: String): ApiResponse<ActivityRuleBean?> =
        withContext(Dispatchers.IO) {
            // activityId is forwarded as given, and the rule data in the response may be null.
            apiService.getActivityRuleConfig(activityId)
        }

    /**
     * 获取当前天气信息
     */
    suspend fun getCurrentWeather(latLon: String): WeatherApiResponse<CurrentWeatherBean> {
        return withContext(Dispatchers.IO) {
            // The common map is built inside the IO block, so its device and storage reads run off
            // the caller's thread. An empty latLon posts the request without a location field.
            val map = getCommonRequestHashMap()
            if (latLon.isNotEmpty()) {
                map[StringDecoder.decode("", "")] = latLon
            }
            // Returns WeatherApiResponse, a different wrapper from the ApiResponse used by the
            // apiService calls.
            getApiWeatherService().queryCurrentWeather(getCommonRequestBody(map))
        }
    }

    /**
     * 获取未来15天天气预报
     */
    suspend fun getWeather15Day(stationIds: String, dailySteps: String = ""): WeatherApiResponse<FifteenDayWeatherBean> = coroutineScope {
        withContext(Dispatchers.Default) {
            val shortTermQueryMap = getCommonRequestHashMap()
            // stationIds is a non-null String, so isNullOrEmpty acts as an emptiness check. Each
            // optional field is left out when empty, and the default dailySteps of "" means it is
            // omitted.
            if (!stationIds.isNullOrEmpty()) {
                shortTermQueryMap[StringDecoder.decode("", "")] = stationIds
            }
            if (!TextUtils.isEmpty(dailySteps)) {
                shortTermQueryMap[StringDecoder.decode("", "")] = dailySteps
            }
            // This fixed entry is set unconditionally and replaces any value already under that
            // key.
            shortTermQueryMap[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
            val requestBody = getCommonRequestBody(shortTermQueryMap)
            getApiWeatherService().queryFifteenDayWeather(requestBody)
        }
    }

    /**
     * 获取15天空气质量数据
     */
    suspend fun getAirQuality15Day(stationIds: String): ApiResponse<AirQuality15DayBean> {
        return withContext(Dispatchers.IO) {
            // The outer IO context is replaced at once by the inner Default, so the map building
            // and the call run on Default. stationIds is put even when it is empty.
            withContext(Dispatchers.Default) {
                val map = getCommonRequestHashMap()
                map[StringDecoder.decode("", "")] = stationIds
                getApiWeatherService().queryAirQuality15Day(getCommonRequestBody(map))
            }
        }
    }




    suspend fun getTrainTicketNumberData(trainNo: String, departDate: String, arriveDate: String): ApiResponse<TrainSchedulesResponse> {
        return withContext(Dispatchers.IO) {
            // The three strings are forwarded unchanged; date formats are the server's rule.
            apiService.queryTrainSchedules(trainNo, departDate, arriveDate)
        }
    }

    suspend fun fetchTrainTicketNumberData(trainNo: String, station: String): ApiResponse<TrainNoResponse> {
        return withContext(Dispatchers.IO) {
            // Looks up one train number together with a station, forwarding both strings
            // unchanged.
            apiService.queryTrainLine(trainNo, station)
        }
    }




}
