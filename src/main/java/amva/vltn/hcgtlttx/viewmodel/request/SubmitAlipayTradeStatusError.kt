package amva.vltn.hcgtlttx.viewmodel.request

import com.blankj.utilcode.util.s

import util.text.codec.StringDecoder

import me.hgj.jetpackmvvm.network.AppException

internal object SubmitAlipayTradeStatusError : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        s.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
    }

}
