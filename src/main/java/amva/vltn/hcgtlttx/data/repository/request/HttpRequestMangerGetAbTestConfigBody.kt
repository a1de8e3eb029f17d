/*
 * Requests the config stored under one parameter key through apiService; the async call is awaited
 * at once, so any failure reaches the caller.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.apiService
import amva.vltn.hcgtlttx.data.model.bean.AbTestConfigBean
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getAbTestConfigBody(paramKey: String): ApiResponse<AbTestConfigBean> = coroutineScope {
    val answerConfig = async {
        apiService.getAbTestConfig(paramKey)
    }
    answerConfig.await()

}
