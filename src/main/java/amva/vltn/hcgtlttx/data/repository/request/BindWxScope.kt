/*
 * Runs bindWxData with the caller's code in a child coroutine and returns its response.
 */
package amva.vltn.hcgtlttx.data.repository.request

import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import amva.vltn.hcgtlttx.data.model.bean.UserLoginInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun bindWxScope(code: String): ApiResponse<UserLoginInfo> {
    return coroutineScope {
        val deferred = async {
            bindWxData(code)
        }
        // Suspends until the bind finishes; an exception in the child fails and leaves the whole
        // coroutineScope.
        deferred.await()
    }
}
