/*
 * Declares the app's HTTP endpoints as a Retrofit interface, where each suspend function describes
 * one request and its parsed reply. Retrofit builds a proxy from these declarations. Each call
 * turns its arguments into query parameters, form fields or a raw body, sends the request against
 * the Retrofit instance's base URL, and converts the reply with that instance's converter into
 * ApiResponse or, for two weather queries, WeatherApiResponse. Most endpoints are GETs under
 * yoyo-earn: account login and binding, withdrawals, ad and risk reporting, VIP payment and
 * configuration. The rest cover user login and registration, train lookups and weather. The
 * interface keeps no state and imposes no call order of its own.
 */
package mobile.client.core.app.network

import com.client.app.commonfunction.antifraud.bean.RiskConfigBean
import amva.vltn.hcgtlttx.data.AirQuality15DayBean
import amva.vltn.hcgtlttx.data.CurrentWeatherBean
import amva.vltn.hcgtlttx.data.FifteenDayWeatherBean
import amva.vltn.hcgtlttx.data.NewUserGuideStartCityBean
import amva.vltn.hcgtlttx.data.TrainNoResponse
import amva.vltn.hcgtlttx.data.TrainSchedulesResponse
import amva.vltn.hcgtlttx.data.WeatherApiResponse
import amva.vltn.hcgtlttx.data.model.bean.AbTestConfigBean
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

import com.peltenia.ptphoto.data.model.bean.ActivityRuleBean

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths with a leading slash, such as /yoyo-earn/account/bindWx, resolve from the host root of the
 * base URL, while paths without one are appended after the base URL's own path. The two forms
 * reach the same address only when the base URL has no path beyond the host. Because the functions
 * are suspend and return the body type directly, a non-2xx status surfaces as a thrown
 * HttpException rather than as an ApiResponse value.
 */
interface ApiService  {
    /**
     * 查询自己账户的信息
     */
    @GET("yoyo-earn/account/getUserInfo")
    suspend fun getUserInfo(): ApiResponse<CommonUserInfo>

    /**
     * 广告展示上报
     */
    @GET("yoyo-earn/report/adShowReport")
    suspend fun reportAdShow(
        @Query("adType") adType: Int,           // 广告类型
        @Query("adPlacement") adPlacement: Int,     // 广告位置
        @Query("adId") adId: Int,        // 广告位id
        @Query("platformAdId") platformAdId: String,         // 广告id
        @Query("adSource") adSource: Int,          // 广告平台
        @Query("biddingType") biddingType: Int,     // 竞价类型
        @Query("ecpm") ecpm: String,           // ecpm
        @Query("displayMode") displayMode: Int,      // 展示模式
        @Query("pkgChannel") pkgChannel: String,       // 渠道
        @Query("adRequestId") adRequestId: String,  // 广告请求id
        ): ApiResponse<AdReportResponse>

    /**
     * 广告关闭上报
     */
    @GET("yoyo-earn/report/adCloseReport")
    suspend fun reportAdClose(
        @Query("adType") adType: Int,           // 广告类型
        @Query("adPlacement") adPlacement: Int,     // 广告位置
        @Query("adId") adId: Int,        // 广告位id
        @Query("platformAdId") platformAdId: String,         // 广告id
        @Query("adSource") adSource: Int,          // 广告平台
        @Query("biddingType") biddingType: Int,     // 竞价类型
        @Query("ecpm") ecpm: String,           // ecpm
        @Query("displayMode") displayMode: Int,      // 展示模式
        @Query("pkgChannel") pkgChannel: String,       // 渠道
        @Query("adRequestId") adRequestId: String,   // 请求id
        @Query("clickNum") clickNum:Int,//点击次数
        @Query("exposureDuration") exposureDuration: Long, // 曝光时长
        ): ApiResponse<AdReportResponse>
    /**
     *     记录风控
     */
    @GET("yoyo-earn/report/reportRisk")
    suspend fun reportRisk(
        @Query("type") type : Int,      // 类型
        @Query("minute") minute: Int,   // 距离上次登录的间隔时间  分钟
        @Query("rickConfigId") rickConfigId: Int,  // 风控id
        @Query("rickRuleId") rickRuleId : Int,     // 风险规则id
    ): ApiResponse<Any>

    /**
     * 用户反馈上报
     */
    @GET("/yoyo-earn/report/submitSuggestion")
    suspend fun submitSuggestion(
        @Query("experienceEvaluation") experienceEvaluation: Int,
        @Query("problemType") problemType: String,
        @Query("problemDescription") problemDescription: String,
        @Query("contact") contact: String,
        ): ApiResponse<Any>
    /**
     *     获取service配置
     */
    @GET("yoyo-earn/config/getCustomerServiceCenterConfig")
    suspend fun getCustomerServiceCenterConfig() : ApiResponse<ServiceConfigBean>

    /**
     *      微信登录
     */

    @GET("yoyo-earn/account/wxLogin")
    suspend fun wxLogin(
        @Query("code") code: String,
    ): ApiResponse<UserLoginInfo>

    /**
     *     绑定微信
     */
    @GET("/yoyo-earn/account/bindWx")
    suspend fun bindWx(
        @Query("code") code: String,
    ): ApiResponse<UserLoginInfo>

    /**
     *     绑定支付宝
     */
    @GET("/yoyo-earn/account/bindAliPay")
    suspend fun bindAliPay(
        @Query("code") code: String,
    ): ApiResponse<UserLoginInfo>

    /**
     *     完成提现
     */
    @GET("yoyo-earn/account/extract")
    suspend fun withdraw(
        @Query("amount") amount: Double,
        @Query("type") type: Int,
        @Query("payType") payType: Int,
        @Query("attachAmount") attachAmount: Int,
        @Query("configId") configId: Int,
    ): ApiResponse<UserWithdrawalResponse>

    /**
     *上报用户app信息
     */
    @GET("/yoyo-earn/report/submitUserAppInfo")
    suspend fun reportUserAppInfo(
        @Query("appInfo") appInfo: String,
        ): ApiResponse<Any>

    /**
     *上报任务现金奖励
     */
    @GET("yoyo-earn/task/report")
    suspend fun reportTaskCashReward(
        @Query("taskId") taskId: Int,
        @Query("cashReward") cashReward: Double,
    ): ApiResponse<UserCashInfo>

    /**
     *     绑定ali账号
     */
    @GET("yoyo-earn/account/addAliAccount")
    suspend fun bindAliAccount(
        @Query("aliUserId") aliUserId: String,
    ): ApiResponse<Any>

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("user/login")
    suspend fun login(
        @Field("username") username: String,
        @Field("password") password: String
    ): ApiResponse<UserInfo>

    /**
     * Sends its values as an application/x-www-form-urlencoded body instead of in the URL. The
     * Kotlin parameter confirmPassword travels under the field name repassword, so renaming the
     * parameter changes nothing on the wire, but changing the annotation does.
     */
    @FormUrlEncoded
    @POST("user/register")
    suspend fun register(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("repassword") confirmPassword: String
    ): ApiResponse<Any>
    /**
     *     查询提现记录页
     */
    @GET("yoyo-earn/account/getExtractRecord")
    suspend fun getExtractRecord(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<ExtractBean>
/*
* 获取提现配置
*/
    @GET("yoyo-earn/config/getExtractConfig")
    suspend fun getExtractConfig(
    ): ApiResponse<MineWithdrawBean>

    /*提现配置页，帮助中心*/
    @GET("/yoyo-earn/config/getHelp")
    suspend fun getWithdrawHelp(): ApiResponse<List<WithdrawHelpConfig>?>

    /*权益列表*/
    @GET("yoyo-earn/member/privilegeList")
    suspend fun getPrivilegeList(): ApiResponse<UserScanPrivilegeBean?>

    /*使用权益*/
    @GET("yoyo-earn/member/usePrivilege")
    suspend fun usePrivilege(
        @Query("type") authType: Int,
        @Query("num") num: Int
    ): ApiResponse<Any>

    /*添加权益*/
    @GET("yoyo-earn/vip/addPrivilege")
    suspend fun addVipPrivilege(
        @Query("privilegeId") privilegeId: Int
    ): ApiResponse<Any>


    /*广告子配置*/
    @GET("yoyo-earn/config/getCommonAdConfig")
    suspend fun getCommonAdConfig(): ApiResponse<ConfigBean>

    /**
     * Every argument is non-null, so all six parameters are always present in the query string.
     * lcuidTime is written as its decimal digits: a value of 12345 becomes lcuidTime=12345.
     */
    @GET("yoyo-earn/report/addCriticalBehavior")
    suspend fun reportCriticalBehavior(
        @Query("type") type: Int,
        @Query("value1") value1: String,
        @Query("value2") value2: String,
        @Query("value3") value3: String,
        @Query("lcuid") lcuid: String,
        @Query("lcuidTime") lcuidTime: Long
    ): ApiResponse<Any>

    /**
     * Takes no arguments and returns the same UserLoginInfo type as wxLogin, bindWx and
     * bindAliPay, so a caller can handle visitor and WeChat logins with one code path.
     */
    @GET("/yoyo-earn/account/visitorLogin")
    suspend fun visitorLogin(): ApiResponse<UserLoginInfo>

    /**
     * A parameterless GET under the absolute /yoyo-earn path; the reply is parsed into RtaBean
     * inside the usual ApiResponse wrapper.
     */
    @GET("/yoyo-earn/config/getRtaInfo")
    suspend fun getRtaInfo(): ApiResponse<RtaBean>

    /**
     * Returns a single VipInfoRspData object rather than a list, even though the path names a
     * list.
     */
    @GET("yoyo-earn/vip/getVipInfoListEffective")
    suspend fun getEffectiveVipInfoList(): ApiResponse<VipInfoRspData>

    /**
     * Parameterless. This is a different endpoint and type from getPayVipConfig further down, so
     * the two are not interchangeable.
     */
    @GET("yoyo-earn/vip/getVipConfig")
    suspend fun getVipConfig(): ApiResponse<VipConfigBean>

    /**
     * Callers that omit tradeType send tradeType=2, because Kotlin fills in the default before
     * Retrofit sees the call. Passing a value overrides it. All seven parameters are always sent.
     */
    @GET("yoyo-earn/router/tradeAppPay")
    suspend fun tradeAppPay(
        @Query("goodsType") goodsType: Int,
        @Query("payType") payType: Int,
        @Query("cardId") cardId: Int,
        @Query("goodsId") goodsId: Int,
        @Query("unlockVideoType") unlockVideoType: Int,
        @Query("activateDiscounts") activateDiscounts: Int,
        @Query("tradeType") tradeType: Int = 2, //交易类型
    ): ApiResponse<AlipayVipSignBean>

    /**
     * Returns the same AlipayVipSignBean type as tradeAppPay, so the same parsing and
     * sign-handling code can serve both. This call carries only the card, the sign type and the
     * discount flag.
     */
    @GET("yoyo-earn/router/sdkCirclePaySign")
    suspend fun getSdkCirclePaySign(
        @Query("cardId") cardId: Int,
        @Query("signType") signType: Int,
        @Query("activateDiscounts") activateDiscounts: Int,
    ): ApiResponse<AlipayVipSignBean>

    /**
     * Replies with one VipPriceConfigItemBean, not a collection of price items.
     */
    @GET("yoyo-earn/config/getPayVipConfig")
    suspend fun getPayVipConfig(): ApiResponse<VipPriceConfigItemBean>

    /**
     * paramKey is nullable. When it is null, Retrofit leaves the paramKey parameter out of the URL
     * entirely instead of sending an empty value. The fixed Domain-Name header goes out on every
     * call to this endpoint; the interface itself still builds the URL from the base URL.
     */
    @GET("yoyo-earn/config/getTestings")
    @Headers("Domain-Name: https://api.service-host.example")
    suspend fun getAbTestConfig(
        @Query("paramKey") paramKey: String?,
    ): ApiResponse<AbTestConfigBean>

    /**
     * Reports a single integer status with no trade identifier in the request, so the server has
     * to relate it to a trade by other means, such as the session.
     */
    @GET("yoyo-earn/router/submitTradeStatus")
    suspend fun submitTradeStatus(
        @Query("status") status: Int,
    ): ApiResponse<Any>

    /**
     * Parameterless query whose reply is parsed into AlipaySignStatusBean.
     */
    @GET("yoyo-earn/alipay/signStatusQuery")
    suspend fun getAlipaySignStatus(): ApiResponse<AlipaySignStatusBean>

    /**
     * Declared as a GET with no parameters, so repeating the call sends an identical request each
     * time. The reply body is typed as Any.
     */
    @GET("yoyo-earn/account/cancellation")
    suspend fun cancelAccount(): ApiResponse<Any>

    /**
     * Returns an AliSignBean inside the standard wrapper; takes no input.
     */
    @GET("yoyo-earn/account/getAliSignature")
    suspend fun getAliSignature(): ApiResponse<AliSignBean>

    /**
     * Parameterless; the reply is parsed into AliAccountBean.
     */
    @GET("yoyo-earn/account/getAliAccountStaus")
    suspend fun getAliAccountStatus(): ApiResponse<AliAccountBean>

    /**
     * Uses an absolute path, unlike its neighbouring config endpoints, so it resolves from the
     * host root of the base URL.
     */
    @GET("/yoyo-earn/config/getTabConfig")
    suspend fun getTabConfig(): ApiResponse<TabConfig>

    /**
     * The reply is parsed into RiskConfigBean, a type from a different package than the other
     * beans.
     */
    @GET("yoyo-earn/config/getRiskConfig")
    suspend fun getRiskConfig(): ApiResponse<RiskConfigBean>

    /**
     * Parameterless GET returning NewcomerProcessConfigBean.
     */
    @GET("yoyo-earn/config/getNewcomerProcessConfig")
    suspend fun getNewcomerProcessConfig(): ApiResponse<NewcomerProcessConfigBean>

    /**
     * The type argument is nullable, so a successful ApiResponse may still carry no
     * ActivityRuleBean, and callers must handle a null payload. ruleType is sent as a plain
     * string.
     */
    @GET("yoyo-earn/config/getActivityRuleConfig")
    suspend fun getActivityRuleConfig(
        @Query("ruleType") ruleType: String,
    ): ApiResponse<ActivityRuleBean?>

    /**
     * The path sits outside the yoyo-earn prefix and has no leading slash, so it is appended to
     * the base URL's own path.
     */
    @GET("train/newUserGuideStartCity")
    suspend fun getNewUserGuideStartCity(): ApiResponse<NewUserGuideStartCityBean>

    /**
     * 查询解析车次号
     */
    @GET("/yoyo-earn/comprehensive/aliYunTrainLine")
    suspend fun queryTrainLine(
        @Query("trainno") trainno: String,
        @Query("date") date: String,
    ): ApiResponse<TrainNoResponse>

    /**
     * start, end and date are plain strings that are only URL-encoded. Their type enforces no date
     * format or station format, so any checking has to happen before the call.
     */
    @GET("/yoyo-earn/comprehensive/aliYunTrainTicket")
    suspend fun queryTrainSchedules(
        @Query("start") start: String,
        @Query("end") end: String,
        @Query("date") date: String,
    ): ApiResponse<TrainSchedulesResponse>

    /**
     * 查询当前天气
     */
    @POST("/weather/forecast/queryCurrent")
    suspend fun queryCurrentWeather(@Body body: RequestBody): WeatherApiResponse<CurrentWeatherBean>

    /**
     * 查询15天未来多天天气
     */
    @POST("/weather/forecast/query15d")
    suspend fun queryFifteenDayWeather(@Body body: RequestBody): WeatherApiResponse<FifteenDayWeatherBean>

    /**
     * The RequestBody is sent exactly as the caller built it, with no converter applied. Unlike
     * the two weather queries above, the reply is parsed into ApiResponse rather than
     * WeatherApiResponse.
     */
    @POST("/weather/forecast/queryAir7d")
    suspend fun queryAirQuality15Day(@Body body: RequestBody): ApiResponse<AirQuality15DayBean>

}
