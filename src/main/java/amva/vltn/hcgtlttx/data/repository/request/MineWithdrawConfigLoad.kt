/*
 * Loads the withdraw config inside the caller's coroutine scope.
 */
package amva.vltn.hcgtlttx.data.repository.request

import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import amva.vltn.hcgtlttx.data.model.bean.MineWithdrawBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.loadMineWithdrawConfig(): ApiResponse<MineWithdrawBean> {
    // Awaiting at once suspends until the request ends and rethrows any failure from it.
    return async {
        requestMineWithdrawConfig()
    }.await()
}
