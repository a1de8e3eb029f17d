/*
 * Fetches one page of extract records through apiService, passing pageNum and pageSize on with no
 * range checks.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.apiService
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import amva.vltn.hcgtlttx.data.model.bean.ExtractBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun HttpRequestManger.getExtractRecord(
    pageNum: Int,
    pageSize: Int
): ApiResponse<ExtractBean> {
    return coroutineScope {
        // Awaited right away, so this acts as a plain suspend call.
        async {
            apiService.getExtractRecord(pageNum, pageSize)
        }.await()
    }
}
