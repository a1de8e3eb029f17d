/*
 * Suspending call that reports a trade status code through httpRequestCoroutine. The response body
 * is typed Any and is never read.
 */
package amva.vltn.hcgtlttx.viewmodel.request

import amva.vltn.hcgtlttx.data.repository.request.httpRequestCoroutine

import me.hgj.jetpackmvvm.network.BaseResponse

internal suspend fun submitAlipayTradeStatusRequest(status: Int): BaseResponse<Any> {
    return  httpRequestCoroutine.submitAlipayTradeStatus(status)
}
