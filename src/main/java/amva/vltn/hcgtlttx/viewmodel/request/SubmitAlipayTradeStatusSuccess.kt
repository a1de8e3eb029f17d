/*
 * Success callback for the trade-status report. It ignores the response and shows a short toast
 * with fixed decoded text.
 */
package amva.vltn.hcgtlttx.viewmodel.request

import com.blankj.utilcode.util.ToastUtils

import util.text.codec.StringDecoder

internal object SubmitAlipayTradeStatusSuccess : (Any) -> Unit {

    override fun invoke(it: Any) {
        ToastUtils.showShort(StringDecoder.decode("", ""))
    }

}
