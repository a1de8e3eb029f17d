package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.main.app.AppApplication
import mobile.client.core.app.network.apiService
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

import com.google.gson.Gson
import com.elvetor.ad.utils.XSystemUtil
import com.yy.common.safe.XiaobaiSaveSpUtils
import com.peltenia.ptphoto.data.model.bean.ActivityRuleBean

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.hgj.jetpackmvvm.network.AppException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class HttpRequestManger {

    private val gson = Gson()

    /**
     * 获取ab实验配置
     */
    suspend fun getAbTestConfig(
        configKey: String
    ): ApiResponse<AbTestConfigBean> = withContext(Dispatchers.IO) {
        apiService.getAbTestConfig(configKey = configKey)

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
            apiService.reportRisk(
                riskType = riskType,
                riskStatus = riskStatus,
                scenesScore = scenesScore,
                aiScore = aiScore
            )
        }

    /**
     * 获取风控配置
     *
     * 返回风控策略配置信息
     */
    suspend fun getRiskConfig(

    ): ApiResponse<RiskConfigBean> {
        return withContext(Dispatchers.IO) {
            apiService.getRiskConfig()
        }
    }


    suspend fun reportTask(
        taskType: Int,
        coin: Double,
    ): ApiResponse<UserCashInfo> =
        withContext(Dispatchers.IO) {
            apiService.reportTask(
                taskType = taskType,
                coin = coin,
            )
        }

    /**
     * 上报关键行为
     */
    suspend fun reportKeyBehavior(
        behaviorType: Int,
        behaviorName: String,
        behaviorValue: String,
        scene: String,
        extra: String,
        timestamp: Long
    ): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            apiService.reportKeyBehavior(behaviorType, behaviorName, behaviorValue, scene, extra, timestamp)
        }


    fun getCommonRequestHashMap(): HashMap<String, Any> {
        val map: HashMap<String, Any> =
            HashMap()
        map.put(
            util.text.codec.StringDecoder.decode("", ""), AppApplication.getInstance().getPackageName()

        )
        var logTime: Long = 0
        logTime = ServerTimeSync.getServerTime() / 1000
        map.put(util.text.codec.StringDecoder.decode("", ""),logTime.toString())
        map.put(util.text.codec.StringDecoder.decode("", ""), com.blankj.utilcode.util.AppUtils.getAppVersionName()
        )
        map.put(
            util.text.codec.StringDecoder.decode("", ""), DeviceInfoBuilder.getCpuCount().toString()
        )
        map.put(util.text.codec.StringDecoder.decode("", ""), Build.VERSION.SDK_INT.toString())
        map.put(
            util.text.codec.StringDecoder.decode("", ""), XSystemUtil.getAndroidId(AppApplication.getInstance().getApplicationContext())
        )
        map.put(util.text.codec.StringDecoder.decode("", ""), android.os.Build.MODEL)
        map.put(util.text.codec.StringDecoder.decode("", ""), android.os.Build.BRAND)
        map.put(util.text.codec.StringDecoder.decode("", ""), util.text.codec.StringDecoder.decode("", ""))
        map.put(util.text.codec.StringDecoder.decode("", ""),XSystemUtil.getIMEI(AppApplication.getInstance().getApplicationContext()))
        map.put(util.text.codec.StringDecoder.decode("", ""), ChannelUtils.getChannelType().toString())
        map.put(util.text.codec.StringDecoder.decode("", ""), ChannelUtils.getBuildNumber().toString())
        map.put(util.text.codec.StringDecoder.decode("", ""), AppApplication.getInstance().getOAID())
        map.put(util.text.codec.StringDecoder.decode("", ""), if (KvStore.getBoolean(util.text.codec.StringDecoder.decode("", ""))) util.text.codec.StringDecoder.decode("", "") else util.text.codec.StringDecoder.decode("", ""))
        map.put(util.text.codec.StringDecoder.decode("", ""), if (DeviceUtil.hasSimCard(AppApplication.getInstance().getApplicationContext())) util.text.codec.StringDecoder.decode("", "") else util.text.codec.StringDecoder.decode("", ""))
        map.put(util.text.codec.StringDecoder.decode("", ""), if (DeviceUtil.isAdbEnabledSafe(AppApplication.getInstance().getApplicationContext())) util.text.codec.StringDecoder.decode("", "") else util.text.codec.StringDecoder.decode("", "")
        )

        if (ServerTimeSync.getInstance().getCachedValue() > 0) {
            map.put(
                util.text.codec.StringDecoder.decode("", ""),
                ServerTimeSync.getInstance().getCachedValue().toString()
            )
        }

        map.put(
            util.text.codec.StringDecoder.decode("", ""),
            if (SdkHelper.isPrimaryFlagSet()) util.text.codec.StringDecoder.decode("", "") else util.text.codec.StringDecoder.decode("", "")
        )
        map.put(
            util.text.codec.StringDecoder.decode("", ""),
            if (SdkHelper.isSecondaryFlagSet()) util.text.codec.StringDecoder.decode("", "") else util.text.codec.StringDecoder.decode("", "")
        )
        map.put(
            util.text.codec.StringDecoder.decode("", ""),
            KvStore.getString(util.text.codec.StringDecoder.decode("", ""), "")!!
        )
        map.put(
            util.text.codec.StringDecoder.decode("", ""),
            KvStore.getLong(util.text.codec.StringDecoder.decode("", ""), 0L)
        )
            if(XiaobaiSaveSpUtils.getInstance().getUserMode()!=0){
                map.put(util.text.codec.StringDecoder.decode("", ""),XiaobaiSaveSpUtils.getInstance().getUserMode())
            } else {
                map.put(util.text.codec.StringDecoder.decode("", ""),1)
            }
        map.put(util.text.codec.StringDecoder.decode("", ""),StatsReporter.getReportParams())

        return map
    }

    fun getCommonRequestBody(map: HashMap<String, Any>): RequestBody {
        val jsonStr = gson.toJson(map)

        return jsonStr.toRequestBody(util.text.codec.StringDecoder.decode("", "").toMediaTypeOrNull())
    }

    /**
     * 取消注册
     */
    suspend fun cancellation(): ApiResponse<Any> = withContext(Dispatchers.IO) {
        apiService.cancellation()
    }

    /**
     * 注册接口
     */
    @Throws(AppException::class)
    suspend fun register(username: String, password: String): ApiResponse<UserInfo> {
        val registerResponse = apiService.register(username, password, password)
        if (registerResponse.isSuccess()) {
            return apiService.login(username, password)
        } else {
            throw AppException(registerResponse.responseCode, registerResponse.responseMsg)
        }
    }

    /**
     * 用户应用信息上传接口
     */
    suspend fun submitUserAppInfo(appInfo: String): ApiResponse<Any> = withContext(Dispatchers.IO) {
        apiService.submitUserAppInfo(appInfo)
    }


    /**
     * 登陆接口
     */
    suspend fun login(code: String): ApiResponse<UserLoginInfo> = withContext(Dispatchers.IO) {
        apiService.login(code)
    }

    /**
     * 游客登录接口
     */
    suspend fun visitorLogin(): ApiResponse<UserLoginInfo> = withContext(Dispatchers.IO) {
        apiService.visitorLogin()
    }

    /**
     * 获取VIP价格配置
     */
    suspend fun getVipPriceConfig(): ApiResponse<VipPriceConfigItemBean> =
        withContext(Dispatchers.IO) {
            apiService.getVipPriceConfig()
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
            apiService.getVipInfoListEffective()
        }

    /**
     * 获取用户信息
     */
    suspend fun getUserAccountInfo(): ApiResponse<CommonUserInfo> = withContext(Dispatchers.IO) {
        apiService.getUserAccountInfo()
    }

    /**
     * 获取新用户流程配置
     */
    suspend fun getNewcomerProcessConfig(): ApiResponse<NewcomerProcessConfigBean> =
        withContext(Dispatchers.IO) {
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
        apiService.getCommonConfig()
    }

    /**
     * 获取服务配置
     */
    suspend fun getServiceConfig(): ApiResponse<ServiceConfigBean> = withContext(Dispatchers.IO) {
        apiService.getServiceConfig()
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
            apiService.getAlipaySignStatus()
        }

    /**
     * 获取SDK周期支付的支付宝签名
     */
    suspend fun getSdkCirclePaySign(
        signType: Int, payType: Int, goodsId: Int
    ): ApiResponse<AlipayVipSignBean> = withContext(Dispatchers.IO) {
        apiService.getSdkCirclePaySign(signType, payType, goodsId)
    }

    /**
     * 获取支付宝App支付的签名
     */
    suspend fun getTradeAppPay(
        channelId: Int, payType: Int, orderType: Int, cycleType: Int, callbackType: Int
        , goodsId: Int
    ): ApiResponse<AlipayVipSignBean> = withContext(Dispatchers.IO) {
        apiService.getTradeAppPay(channelId, payType, orderType, cycleType, callbackType, goodsId)
    }

    /**
     * 用户提交支付宝支付结果
     */
    suspend fun submitAlipayTradeStatus(type: Int): ApiResponse<Any> = withContext(Dispatchers.IO) {
        apiService.submitAlipayTradeStatus(type)
    }

    /**
     * 绑定微信接口
     */
    suspend fun bindWx(code: String): ApiResponse<UserLoginInfo> = withContext(Dispatchers.IO) {
        apiService.bindWx(code)
    }

    /**
     * 绑定支付宝接口
     */
    suspend fun bindAlipay(code: String): ApiResponse<UserLoginInfo> = withContext(Dispatchers.IO) {
        apiService.bindAlipay(code)
    }

    /**
     * 获取阿里签名
     */
    suspend fun aliSignature(): ApiResponse<AliSignBean> =
        withContext(Dispatchers.IO) { apiService.aliSignature() }

    /**
     * 添加支付宝账号
     */
    suspend fun addAliAccount(apyCode: String): ApiResponse<Any> = withContext(Dispatchers.IO) {
        apiService.addAliAccount(apyCode)
    }

    /**
     * 获取支付宝账号状态
     */
    suspend fun getAliAccountStaus(): ApiResponse<AliAccountBean> = withContext(Dispatchers.IO) {
        apiService.getAliAccountStaus()
    }

    /**
     * 获取提现记录
     */
    suspend fun getExtractRecord(page: Int, pageSize: Int): ApiResponse<ExtractBean> =
        withContext(Dispatchers.IO) {
            apiService.getExtractRecord(page, pageSize)
        }

    /**
     * 获取用户提现配置信息
     */
    suspend fun getMineWithdrawConfig(): ApiResponse<MineWithdrawBean> =
        withContext(Dispatchers.IO) {
            apiService.getMineWithdrawConfig()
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
        apiService.userWithdrawal(withdrawCoin, withdrawType, withdrawChannel, withdrawId, useEquity)
    }

    /**
     * 获取提现帮助页面配置
     */
    suspend fun getWithdrawHelpConfig(): ApiResponse<MutableList<WithdrawHelpConfig>> =
        withContext(Dispatchers.IO) {
            apiService.getWithdrawHelpConfig()
        }

    /**
     * 添加用户权益
     */
    suspend fun addPrivilege(ever: Int): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            apiService.addPrivilege(ever)
        }

    /**
     * 上报广告展示结果
     */
    suspend fun adShowReport(
        adMsg: AdReportBean
    ): ApiResponse<AdReportResponse> = withContext(Dispatchers.IO) {
        apiService.adShowReport(adMsg)
    }

    /**
     * 上报广告关闭结果
     */
    suspend fun adCloseReport(
        adMsg: AdReportBean
    ): ApiResponse<AdReportResponse> = withContext(Dispatchers.IO) {
        apiService.adCloseReport(adMsg)
    }

    /**
     * 核销用户权益（使用次数）
     */

    suspend fun usePrivilege(ever: Int, count: Int): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            apiService.usePrivilege(ever, count)
        }

    /**
     * 提交建议反馈接口
     */
    suspend fun submitSuggestion(bean: SubmitSuggestionBean): ApiResponse<Any> = withContext(Dispatchers.IO) {
        apiService.submitSuggestion(bean = bean)
    }

    /**
     * 获取用户权益列表
     */
    suspend fun getUserPrivilegeList(): ApiResponse<UserScanPrivilegeBean> = withContext(Dispatchers.IO) {
        apiService.getUserPrivilegeList()
    }

    /**
     * 获取活动规则配置
     */
    suspend fun getActivityRuleConfig(activityId: String): ApiResponse<ActivityRuleBean> =
        withContext(Dispatchers.IO) {
            apiService.getActivityRuleConfig(activityId)
        }

    /**
     * 获取当前天气信息
     */
    suspend fun getCurrentWeather(latLon: String): WeatherApiResponse<CurrentWeatherBean> {
        return withContext(Dispatchers.IO) {
            apiService.getCurrentWeather(latLon)
        }
    }

    /**
     * 获取未来15天天气预报
     */
    suspend fun getWeather15Day(stationIds: String, dailySteps: String = ""): WeatherApiResponse<FifteenDayWeatherBean> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                apiService.getWeather15Day(stationIds, dailySteps)
            }
        }
    }

    /**
     * 获取15天空气质量数据
     */
    suspend fun getAirQuality15Day(stationIds: String): ApiResponse<AirQuality15DayBean> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                apiService.getAirQuality15Day(stationIds)
            }
        }
    }




    suspend fun getTrainTicketNumberData(trainNo: String, departDate: String, arriveDate: String): ApiResponse<TrainSchedulesResponse> {
        return withContext(Dispatchers.IO) {
            apiService.getTrainTicketNumberData(trainNo, departDate, arriveDate)
        }
    }

    suspend fun fetchTrainTicketNumberData(trainNo: String, station: String): ApiResponse<TrainNoResponse> {
        return withContext(Dispatchers.IO) {
            apiService.fetchTrainTicketNumberData(trainNo, station)
        }
    }




}
