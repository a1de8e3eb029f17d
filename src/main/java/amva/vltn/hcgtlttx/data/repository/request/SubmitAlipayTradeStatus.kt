/*
 * Submits an integer Alipay trade status and returns the API response.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.getApiService
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun submitAlipayTradeStatus(status:Int): ApiResponse<Any> {
    return coroutineScope {
        // Awaited at once, so an exception from the call reaches the caller.
        async {
            getApiService().submitTradeStatus(
                status
            )
        }.await()
    }
}
