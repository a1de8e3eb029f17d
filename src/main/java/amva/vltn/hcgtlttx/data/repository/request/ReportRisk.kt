/*
 * Sends a risk report (type, minute count, config id and rule id) to the API service and returns
 * its response.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.getApiService
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun reportRisk(type: Int, minute: Int, rickConfigId: Int, rickRuleId: Int): ApiResponse<Any> {
    return coroutineScope {
        // Moves the call onto the Default dispatcher, and returns its result unchanged.
        withContext(Dispatchers.Default){

            getApiService().reportRisk(
                type,  minute, rickConfigId, rickRuleId
            )

        }
    }
}
