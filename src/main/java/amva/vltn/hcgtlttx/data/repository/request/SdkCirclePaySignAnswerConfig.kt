/*
 * Requests Alipay signing content from the shared apiService with the caller's three integers.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.apiService
import amva.vltn.hcgtlttx.data.model.bean.AlipayVipSignBean
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse

/**
 * 支付宝签约内容
 */
suspend fun getAnswerConfig(
    cardId: Int,
    signType: Int,
    activateDiscounts: Int
): ApiResponse<AlipayVipSignBean> {
    // The arguments pass through in the same order, unchecked.
    return apiService.getSdkCirclePaySign(cardId, signType, activateDiscounts)
}
