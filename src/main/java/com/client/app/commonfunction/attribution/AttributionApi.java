/*
 * Declares the attribution service calls for Retrofit. Two POSTs carry only sign and cryptVersion
 * as query parameters, one returning AttributionSourceResp and one a plain BaseBean, while
 * checkSwitch posts a raw body and returns the unparsed response. Each returns an RxJava
 * Observable, so no request is sent until it is subscribed.
 */
package com.client.app.commonfunction.attribution;

import com.client.app.commonfunction.antifraud.bean.BaseBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AttributionApi {

    /**
     * 获取用户归因来源
     */
    @POST("/yy-monitor/router/userAttributeSource")
    Observable<AttributionSourceResp> getUserAttributionSource(@Query("sign") String sign, @Query("cryptVersion") String cryptVersion);

    /**
     * 归因上报
     */
    @POST("/yy-monitor/router/operateAttribute")
    Observable<BaseBean> operateAttribute(@Query("sign") String sign, @Query("cryptVersion") String cryptVersion);

    /**
     * 检测是否开启该功能
     */
    @POST("/datacenter/thinkingData/checkSwitch")
    Observable<ResponseBody> checkSwitch(@Body RequestBody body);

}
