/*
 * Handles a successful sign-status query. It stores true under the same kind of decoded key the
 * error handler writes, then publishes the returned signStatus on RequestPayModel's LiveData.
 */
package amva.vltn.hcgtlttx.viewmodel.request

import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.data.model.bean.AlipaySignStatusBean

import util.text.codec.StringDecoder

internal class AlipaySignStatusSuccess(private val viewModel: RequestPayModel) : (AlipaySignStatusBean) -> Unit {

    override fun invoke(it: AlipaySignStatusBean) {
        KvStore.putBoolean(StringDecoder.decode("", ""), true)
        viewModel.signStatus.value = it.signStatus
    }

}
