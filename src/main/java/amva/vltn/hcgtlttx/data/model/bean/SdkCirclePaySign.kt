/*
 * Wraps one API service call, passing cardId, signType and activateDiscounts through unchanged and
 * suspending until the ApiResponse arrives.
 */
package amva.vltn.hcgtlttx.data.model.bean

import mobile.client.core.app.network.getApiService
import amva.vltn.hcgtlttx.data.model.bean.AlipayVipSignBean
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getSdkCirclePaySign(cardId: Int, signType: Int, activateDiscounts: Int): ApiResponse<AlipayVipSignBean> =
    coroutineScope {
        // The async child runs in the caller's context, and await rethrows any exception from the
        // call.
        async {
            getApiService().getSdkCirclePaySign(cardId, signType, activateDiscounts)
        }.await()
    }
