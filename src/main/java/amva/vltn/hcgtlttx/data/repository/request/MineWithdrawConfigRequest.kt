/*
 * Issues the withdraw config call through the shared apiService and returns its wrapped response
 * unchanged.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.apiService
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import amva.vltn.hcgtlttx.data.model.bean.MineWithdrawBean

internal suspend fun requestMineWithdrawConfig(): ApiResponse<MineWithdrawBean> {
    return apiService.getExtractConfig()
}
