/*
 * Calls cancelAccount without arguments; the payload is typed Any, so only the wrapper matters.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.getApiService
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse

/**
 * 注销账号
 */
suspend fun cancellationReportTask(): ApiResponse<Any> {
    return getApiService().cancelAccount()
}
