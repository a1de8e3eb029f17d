/*
 * Adds a payment account by user id. A suspend call forwards the id to the shared coroutine HTTP
 * client. The success callback logs the response and publishes it into a LiveData owned by the
 * caller. The error callback shows a toast and logs the error.
 */
package amva.vltn.hcgtlttx.viewmodel.request

import amva.vltn.hcgtlttx.data.repository.request.httpRequestCoroutine
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 添加支付宝账号
 */
suspend fun requestAddAliAccount(aliUserId: String): BaseResponse<Any> {
    return httpRequestCoroutine.addAliAccount(aliUserId)
}

/**
 * 添加账号成功
 */
fun onAddAliAccountSuccess(userWithdrawalResponse: MutableLiveData<Any>, data: Any) {
    LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + data)
    // Uses setValue, so this callback must run on the main thread.
    userWithdrawalResponse.value = data
}

/**
 * 添加账号失败
 */
fun onAddAliAccountError(error: AppException) {
    // Shows the error's own message when it is non-empty; a null or empty message falls back to a
    // decoded string.
    ToastUtils.showShort(if (!TextUtils.isEmpty(error.message)) error.message else StringDecoder.decode("", ""))
    LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + error.message)
}
