/*
 * Sends an ad-close report by passing an AdReportBean's fields to apiService.reportAdClose and
 * returns that call's result.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.apiService
import amva.vltn.hcgtlttx.data.model.bean.AdReportBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// 广告关闭上报接口
suspend fun adCloseReport(adReportBean: AdReportBean) = coroutineScope {
    // The call runs on the Default dispatcher while the caller suspends until it finishes.
    withContext(Dispatchers.Default) {
        // Null optional fields become empty strings; clickNum and exposureDuration are sent only
        // by this close report.
        apiService.reportAdClose(
            adReportBean.adType,
            adReportBean.adPlacement,
            adReportBean.adId,
            adReportBean.platformAdId ?: "",
            adReportBean.adSource,
            adReportBean.biddingType,
            adReportBean.ecpm ?: "",
            adReportBean.displayMode,
            adReportBean.pkgChannel ?: "",
            adReportBean.requestId ?: "",
            adReportBean.clickNum,
            adReportBean.exposureDuration
        )
    }
}
