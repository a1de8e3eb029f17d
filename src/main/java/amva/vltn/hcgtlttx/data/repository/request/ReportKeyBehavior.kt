/*
 * Sends a key-behavior report (a type code, three string values, an lcuid and its time) to the API
 * service and returns the server's response.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.getApiService
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun reportKeyBehavior(type: Int, value1: String, value2: String, value3: String,lcuid:String,lcuidTime:Long): ApiResponse<Any> {
    return coroutineScope {
        // Awaited at once, so the call runs in sequence, and any exception it throws reaches the
        // caller.
        async {
            getApiService().reportCriticalBehavior(type, value1, value2, value3,lcuid, lcuidTime)
        }.await()
    }
}
