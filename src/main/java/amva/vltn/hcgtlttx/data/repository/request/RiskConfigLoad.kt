/*
 * Loads the risk config by starting the request in the caller's scope and awaiting it.
 */
package amva.vltn.hcgtlttx.data.repository.request

import com.client.app.commonfunction.antifraud.bean.RiskConfigBean
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 风控配置
 */
suspend fun CoroutineScope.loadRiskConfig(): ApiResponse<RiskConfigBean> {
    // Failures from the request surface at the await.
    return async {
        requestRiskConfig()
    }.await()
}
