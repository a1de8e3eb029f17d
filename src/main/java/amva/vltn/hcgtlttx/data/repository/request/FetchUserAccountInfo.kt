/*
 * Returns the response of apiService.getUserInfo() unchanged, with no mapping or error handling.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.apiService
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import amva.vltn.hcgtlttx.data.model.bean.CommonUserInfo

suspend fun requestUserAccountInfo():ApiResponse<CommonUserInfo> {
    return apiService.getUserInfo()
}
