/*
 * Passes a type and a count to the API service's usePrivilege call and returns its response.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.getApiService
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.usePrivilegeAsync(type:Int,num:Int): ApiResponse<Any> {

    // The call runs on the receiver scope's dispatcher, not IO, and awaiting at once keeps it
    // sequential.
    return  async { getApiService().usePrivilege(type,num) }.await()

}
