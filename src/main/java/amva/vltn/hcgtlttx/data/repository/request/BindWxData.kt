/*
 * Sends the given code to the service's bindWx endpoint and returns the ApiResponse carrying
 * UserLoginInfo.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.getApiService
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import amva.vltn.hcgtlttx.data.model.bean.UserLoginInfo

suspend fun bindWxData(code: String): ApiResponse<UserLoginInfo> {
    return getApiService().bindWx(code)
}
