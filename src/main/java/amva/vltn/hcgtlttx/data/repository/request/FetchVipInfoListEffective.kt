/*
 * Returns apiService.getEffectiveVipInfoList() unchanged; nothing here catches an exception it
 * throws, so it reaches the caller.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.apiService
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import amva.vltn.hcgtlttx.data.model.bean.VipInfoRspData

//获取会员信息列表-生效中
suspend fun fetchVipInfoListEffective(): ApiResponse<VipInfoRspData> {
    return apiService.getEffectiveVipInfoList()
}
