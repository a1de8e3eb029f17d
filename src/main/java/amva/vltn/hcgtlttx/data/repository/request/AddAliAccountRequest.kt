/*
 * Binds the given user id through apiService.bindAliAccount and returns its result.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.apiService
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// 添加支付宝账号请求
suspend fun addAliAccount(aliUserId: String) = coroutineScope {
    val response = async { apiService.bindAliAccount(aliUserId) }
    // Awaiting at once makes this sequential; failures reach the caller.
    response.await()
}
