/*
 * Runs cancellationReportTask in a child coroutine and returns its response once it completes.
 */
package amva.vltn.hcgtlttx.data.repository.request

import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 注销账号
 */
suspend fun cancellationScope(): ApiResponse<Any> {
    return coroutineScope {
        val deferred = async {
            cancellationReportTask()
        }
        // Cancelling the caller also cancels this child request.
        deferred.await()
    }
}
