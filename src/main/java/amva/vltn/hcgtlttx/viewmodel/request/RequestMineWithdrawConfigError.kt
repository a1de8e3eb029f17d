/*
 * Failure callback for the withdraw page config request; it only logs the exception message and
 * leaves the view model's LiveData unchanged.
 */
package amva.vltn.hcgtlttx.viewmodel.request

import com.blankj.utilcode.util.LogUtils

import util.text.codec.StringDecoder

import me.hgj.jetpackmvvm.network.AppException

object RequestMineWithdrawConfigError : (AppException) -> Unit {
    override fun invoke(exception: AppException) {
        //请求失败
        LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + exception.message)
    }
}
