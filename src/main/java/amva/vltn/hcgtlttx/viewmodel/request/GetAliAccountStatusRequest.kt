/*
 * Fetches the payment account status through the shared coroutine HTTP client and handles the
 * outcome. On success the AliAccountBean is logged and published into the caller's LiveData. On
 * failure it is only logged and the LiveData is left untouched.
 */
package amva.vltn.hcgtlttx.viewmodel.request

import amva.vltn.hcgtlttx.data.model.bean.AliAccountBean
import amva.vltn.hcgtlttx.data.repository.request.httpRequestCoroutine
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 获取支付宝账号状态
 */
suspend fun requestAliAccountStatus(): BaseResponse<AliAccountBean> {
    return httpRequestCoroutine.getAliAccountStaus()
}

/**
 * 获取账号login成功
 */
fun onAliAccountStatusSuccess(
    userWithdrawalResponse: MutableLiveData<AliAccountBean>,
    data: AliAccountBean
) {
    LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + data)
    userWithdrawalResponse.value = data
}

/**
 * Unlike the add-account error handler, this shows no toast, so a failure gives no visible
 * feedback.
 */
fun onAliAccountStatusError(error: AppException) {
    LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + error.message)
}
