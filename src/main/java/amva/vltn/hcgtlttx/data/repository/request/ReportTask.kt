/*
 * Reports the cash reward for a task id and returns the server's response, which carries
 * UserCashInfo.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.getApiService
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import amva.vltn.hcgtlttx.home.play.entity.UserCashInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun reportTask( taskId:Int, cashReward: Double): ApiResponse<UserCashInfo> {
    return coroutineScope {
        // Awaiting right after async keeps the call sequential in the caller's scope.
        async {
            getApiService().reportTaskCashReward(
                taskId, cashReward
            )
        }.await()
    }
}
