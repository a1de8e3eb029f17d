/*
 * Loads the newcomer process config as a child coroutine of the caller's scope.
 */
package amva.vltn.hcgtlttx.data.repository.request

import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import amva.vltn.hcgtlttx.data.model.bean.NewcomerProcessConfigBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.loadNewcomerProcessConfig(): ApiResponse<NewcomerProcessConfigBean> {
    // The await suspends the caller and rethrows any failure from the request.
    return async {
        requestNewcomerProcessConfig()
    }.await()
}
