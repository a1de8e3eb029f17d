// Stand-in for the event-report SDK's service holder: the report API made by the SDK's own [RetrofitClient2]
// (whose base URL is BaseUrlConfig's).
package com.zennoro.yoyoreport.util

import com.zennoro.yoyoreport.net.RetrofitClient2
import sdk.report.net.api.ApiService

object RetrofitServiceManager {
    fun yoyoReportApi(): ApiService = RetrofitClient2.getRetrofit().create(ApiService::class.java)
}
