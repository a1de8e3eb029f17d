/*
 * Fetches the Alipay sign status through apiService as a suspend extension on HttpRequestManger
 * and returns its ApiResponse as is.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.apiService
import amva.vltn.hcgtlttx.data.model.bean.AlipaySignStatusBean
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun HttpRequestManger.getAlipaySignStatus(): ApiResponse<AlipaySignStatusBean> {
    return coroutineScope {
        // Awaited at once, so nothing runs in parallel and any failure is rethrown to the caller.
        async {
            apiService.getAlipaySignStatus()
        }.await()
    }
}
