/*
 * Handles a failed sign-status query for RequestPayModel. It stores true under a decoded key, sets
 * signStatus to false so observers see the account as unsigned, and logs the error message.
 */
package amva.vltn.hcgtlttx.viewmodel.request

import amva.vltn.hcgtlttx.app.util.KvStore

import com.blankj.utilcode.util.LogUtils

import util.text.codec.StringDecoder

import me.hgj.jetpackmvvm.network.AppException

internal class AlipaySignStatusError(private val viewModel: RequestPayModel) : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        KvStore.putBoolean(StringDecoder.decode("", ""), true)
        viewModel.signStatus.value = false
        LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
    }

}
