/*
 * Unpacks a SubmitSuggestionBean into four separate arguments for the API service and returns its
 * response.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.getApiService
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import amva.vltn.hcgtlttx.data.model.bean.SubmitSuggestionBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// 提交意见反馈
suspend fun submitSuggestion(bean: SubmitSuggestionBean): ApiResponse<Any> {
    return coroutineScope {
        async {
            // The arguments are positional, so their order (evaluation, problem type, description,
            // contact) must match the service method's parameters.
            getApiService().submitSuggestion(bean.experienceEvaluation, bean.problemType, bean.problemDescription, bean.contact)
        }.await()
    }
}
