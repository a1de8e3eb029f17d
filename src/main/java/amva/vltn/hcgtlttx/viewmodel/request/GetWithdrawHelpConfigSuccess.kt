/*
 * Success callback that publishes the fetched withdraw-help list, which may be null, into the
 * owning view model's LiveData.
 */
package amva.vltn.hcgtlttx.viewmodel.request

import amva.vltn.hcgtlttx.data.model.bean.WithdrawHelpConfig

class GetWithdrawHelpConfigSuccess(val model: RequestMineViewModel) : (List<WithdrawHelpConfig>?) -> Unit {
    override fun invoke(list: List<WithdrawHelpConfig>?) {
        model.withdrawHelpConfigs.value = list
    }
}
