/*
 * Suspending call that fetches the sign status from httpRequestCoroutine.
 * RequestPayModel.requestAlipaySignStatus passes it to request, which routes the response to the
 * success or the error handler.
 */
package amva.vltn.hcgtlttx.viewmodel.request

import amva.vltn.hcgtlttx.data.model.bean.AlipaySignStatusBean
import amva.vltn.hcgtlttx.data.repository.request.httpRequestCoroutine

import me.hgj.jetpackmvvm.network.BaseResponse

internal suspend fun alipaySignStatusRequest(): BaseResponse<AlipaySignStatusBean> {
    return  httpRequestCoroutine.getAlipaySignStatus()
}
