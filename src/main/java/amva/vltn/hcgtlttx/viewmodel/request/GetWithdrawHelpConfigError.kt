/*
 * Failure callback for the withdraw-help config request; it only logs the exception message at
 * debug level under a decoded tag.
 */
package amva.vltn.hcgtlttx.viewmodel.request

import com.blankj.utilcode.util.LogUtils

import util.text.codec.StringDecoder

import me.hgj.jetpackmvvm.network.AppException

object GetWithdrawHelpConfigError : (AppException) -> Unit {
    override fun invoke(exception: AppException) {
        LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + exception.message)
    }
}
