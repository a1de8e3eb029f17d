/*
 * Suspends until the API service returns the customer service center configuration, fetched as an
 * async child of a new coroutine scope.
 */
package amva.vltn.hcgtlttx.data.model.bean

import mobile.client.core.app.network.getApiService
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import amva.vltn.hcgtlttx.data.model.bean.ServiceConfigBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getServiceConfig(): ApiResponse<ServiceConfigBean> {
    return coroutineScope {
        async {
            getApiService().getCustomerServiceCenterConfig()
        }.await()
    }
}
