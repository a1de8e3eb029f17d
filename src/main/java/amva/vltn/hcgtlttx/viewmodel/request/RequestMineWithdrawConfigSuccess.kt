/*
 * Turns the withdraw page response into UI state. It caches the withdraw amounts and marks used
 * and exhausted options as received. It then preselects the first card still available and
 * publishes copies of the lists and the bean to the view model.
 */
package amva.vltn.hcgtlttx.viewmodel.request

import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.data.model.bean.ExtractCards
import amva.vltn.hcgtlttx.data.model.bean.ExtractConfig
import amva.vltn.hcgtlttx.data.model.bean.MineWithdrawBean

import com.blankj.utilcode.util.LogUtils

import util.text.codec.StringDecoder

class RequestMineWithdrawConfigSuccess(val model:RequestMineViewModel) : (MineWithdrawBean) -> Unit {
    override fun invoke(bean: MineWithdrawBean) {
        LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + bean)
        // If extractConfig is null, mapTo is skipped and also still stores null.
        bean.extractConfig?.mapTo(arrayListOf<Double>()) {
            it.money
        }.also {
            KvStore.putObject(StringDecoder.decode("", ""), it)
        }

        // Each id is converted with toInt() and flags the config with that id; ids with no match
        // are skipped.
        for (number in bean.newUserUsedExtract) {
            val intValue = number.toInt()
            val config = bean.extractConfig?.firstOrNull { it.id == intValue }
            config?.received = true
        }

        try {
            bean.extractCards?.filter { it.haveReceiveNumber == 0 }?.forEach { it.received = true }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Only the first card not yet received is selected; if all are received, none is.
        bean.extractCards.firstOrNull { !it.received }?.selected = true
        val extractConfigList = arrayListOf<ExtractConfig>()
        extractConfigList.addAll(bean.extractConfig!!)
        val extractCards = arrayListOf<ExtractCards>()
        extractCards.addAll(bean.extractCards)
        model.extractConfigList.value = extractConfigList
        model.extractCards.value = extractCards
        model.extractExplainText.value = bean.extractExplainText
        model.mineWithdrawData.value = bean
        KvStore.putObject(StringDecoder.decode("", ""), bean.extractConfig)
        KvStore.putObject(StringDecoder.decode("", ""), bean.extractCards)

    }
}
