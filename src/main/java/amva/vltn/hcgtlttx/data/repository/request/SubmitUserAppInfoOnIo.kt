/*
 * Reports an app-info string to the API service, switching to the IO dispatcher for the call and
 * returning its response.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.getApiService
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun submitUserAppInfoOnIo(appInfo: String): ApiResponse<Any> {
    return withContext(Dispatchers.IO) { getApiService().reportUserAppInfo(appInfo) }
}
