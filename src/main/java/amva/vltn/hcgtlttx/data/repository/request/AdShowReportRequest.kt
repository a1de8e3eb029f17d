/*
 * Sends an ad-show report by passing an AdReportBean's fields to apiService.reportAdShow and
 * returns that call's result.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.apiService
import amva.vltn.hcgtlttx.data.model.bean.AdReportBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// 广告展示上报接口
suspend fun adShowReport(adReportBean: AdReportBean) = coroutineScope {
    withContext(Dispatchers.Default) {
        // Same arguments as the close report except clickNum and exposureDuration; null optional
        // fields become empty strings.
        apiService.reportAdShow(
            adReportBean.adType,
            adReportBean.adPlacement,
            adReportBean.adId,
            adReportBean.platformAdId ?: "",
            adReportBean.adSource,
            adReportBean.biddingType,
            adReportBean.ecpm ?: "",
            adReportBean.displayMode,
            adReportBean.pkgChannel ?: "",
            adReportBean.requestId ?: ""
        )
    }
}
