/*
 * Returns the response of apiService.getVipConfig() as is, with no caching, mapping or exception
 * handling.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.apiService
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import amva.vltn.hcgtlttx.data.model.bean.VipConfigBean

// 获取VIP配置
suspend fun fetchVipConfig(): ApiResponse<VipConfigBean> {
    return apiService.getVipConfig()
}
