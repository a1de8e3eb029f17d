/*
 * Requests a withdrawal from the API service, passing all five arguments unchanged and suspending
 * within the caller's scope until the typed withdrawal response arrives.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.getApiService
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import amva.vltn.hcgtlttx.data.model.bean.UserWithdrawalResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Submits a withdrawal request with [amount], [type], [payType], [attachAmount] and [configId].
 */
suspend fun CoroutineScope.userWithdrawalAsync(
    amount: Double,
    type: Int,
    payType: Int,
    attachAmount: Int,
    configId: Int
): ApiResponse<UserWithdrawalResponse> {

    // async inherits the receiver scope's context, so no IO switch happens here, and await
    // rethrows any failure of the call.
    return async {
        getApiService().withdraw(amount, type, payType, attachAmount, configId)
    }.await()

}
