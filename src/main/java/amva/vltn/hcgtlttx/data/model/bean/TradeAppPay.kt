/*
 * Forwards six integer fields to the API service's tradeAppPay call and suspends until its
 * ApiResponse returns.
 */
package amva.vltn.hcgtlttx.data.model.bean

import mobile.client.core.app.network.getApiService
import amva.vltn.hcgtlttx.data.model.bean.AlipayVipSignBean
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getTradeAppPay(goodsType: Int, payType: Int, cardId: Int, goodsId: Int, unlockVideoType: Int,activateDiscounts: Int): ApiResponse<AlipayVipSignBean> =
    coroutineScope {
        async {
            // The arguments must stay in this order, because swapping any two Ints still compiles
            // but sends the wrong values.
            getApiService().tradeAppPay(goodsType, payType, cardId, goodsId, unlockVideoType,activateDiscounts)
        }.await()
    }
