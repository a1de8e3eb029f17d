/*
 * Fetches the risk config from the shared apiService, with no extra handling around the call.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.apiService
import com.client.app.commonfunction.antifraud.bean.RiskConfigBean
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse

/**
 * 风控配置
 */
suspend fun requestRiskConfig(): ApiResponse<RiskConfigBean> {
    return apiService.getRiskConfig()
}
