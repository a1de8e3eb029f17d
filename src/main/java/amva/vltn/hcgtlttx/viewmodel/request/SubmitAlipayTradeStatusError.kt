/*
 * Error callback for the trade-status report. It only logs the exception message under a decoded
 * tag and leaves all view-model LiveData untouched.
 */
package amva.vltn.hcgtlttx.viewmodel.request

import com.blankj.utilcode.util.LogUtils

import util.text.codec.StringDecoder

import me.hgj.jetpackmvvm.network.AppException

internal object SubmitAlipayTradeStatusError : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
    }

}
