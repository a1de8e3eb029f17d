/*
 * Adds a privilege by id through apiService.addVipPrivilege and returns its result.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.apiService
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// 添加权益接口
suspend fun addPrivilege(privilegeId: Int) = coroutineScope {
    val answerConfig = async { apiService.addVipPrivilege(privilegeId) }
    // Awaited immediately, so any failure propagates to the caller.
    answerConfig.await()
}
