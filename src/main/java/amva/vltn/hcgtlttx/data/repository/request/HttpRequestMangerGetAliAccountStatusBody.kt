/*
 * Queries the account status with no parameters, running the apiService call as an async child of
 * a coroutineScope and returning the awaited response.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.apiService
import amva.vltn.hcgtlttx.data.model.bean.AliAccountBean
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getAliAccountStatusBody(): ApiResponse<AliAccountBean> = coroutineScope {
    val aliAccountStatus = async {
        apiService.getAliAccountStatus()
    }

    aliAccountStatus.await()
}
