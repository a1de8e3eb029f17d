/*
 * Runs aliSignatureRequest as a child coroutine inside its own scope and returns that response.
 */
package amva.vltn.hcgtlttx.data.repository.request

import amva.vltn.hcgtlttx.data.model.bean.AliSignBean
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun aliSignatureScope(): ApiResponse<AliSignBean> {
    return coroutineScope {
        val deferred = async {
            aliSignatureRequest()
        }
        // Awaiting right after launch makes this wait like a direct call, and request errors
        // propagate out.
        deferred.await()
    }
}
