/*
 * Loads Rta info on Dispatchers.Default, so callers need no scope receiver.
 */
package amva.vltn.hcgtlttx.data.repository.request

import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import amva.vltn.hcgtlttx.data.model.bean.RtaBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadRtaInfo(): ApiResponse<RtaBean> {
    // Failures from the request are rethrown to the caller.
    return withContext(Dispatchers.Default) {
        requestRtaInfo()
    }
}
