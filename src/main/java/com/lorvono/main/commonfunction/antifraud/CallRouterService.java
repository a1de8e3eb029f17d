/*
 * Retrofit service for two POST endpoints, each sending a sign value and crypt version as query
 * parameters and returning an RxJava Observable of the parsed response.
 */
package com.lorvono.main.commonfunction.antifraud;

import com.client.app.commonfunction.antifraud.bean.CallResultResp;
import amva.vltn.hcgtlttx.data.model.bean.MobileControlledStatusResp;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CallRouterService {
    @POST("/yy-rc/router/call")
    Observable<CallResultResp> call(@Query("sign") String sign, @Query("cryptVersion") String cryptVersion);


    @POST("/clean-master/transmit")
    Observable<MobileControlledStatusResp> transmit(@Query("sign") String sign, @Query("cryptVersion") String cryptVersion);

}
