/*
 * Suspending call that fetches the Ali signature from the service returned by getApiService and
 * returns its ApiResponse unchanged.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.getApiService
import amva.vltn.hcgtlttx.data.model.bean.AliSignBean
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse

suspend fun aliSignatureRequest(): ApiResponse<AliSignBean> {
    return getApiService().getAliSignature()
}
