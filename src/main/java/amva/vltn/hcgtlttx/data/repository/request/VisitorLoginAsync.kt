/*
 * Performs a visitor login through the API service and returns the response carrying the login
 * info.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.getApiService
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import amva.vltn.hcgtlttx.data.model.bean.UserLoginInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.visitorLoginAsync(): ApiResponse<UserLoginInfo> {
    // Awaited immediately, so the call adds no concurrency and runs on the receiver scope's
    // dispatcher.
    return   async { getApiService().visitorLogin() }.await()

}
