/*
 * Loads the common config through apiService's getCommonAdConfig call and returns the ApiResponse
 * untouched.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.apiService
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import amva.vltn.hcgtlttx.data.model.bean.ConfigBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun HttpRequestManger.getCommonConfig(): ApiResponse<ConfigBean> {
    return coroutineScope {
        // Awaited at once inside coroutineScope, so a failure surfaces here.
        async {
            apiService.getCommonAdConfig()
        }.await()
    }
}
