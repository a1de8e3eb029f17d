/*
 * Looks up the activity rule config for a rule type through apiService, awaiting the async call at
 * once; the response payload type allows null.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.apiService
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.ActivityRuleBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getActivityRuleConfigBody(ruleType: String): ApiResponse<ActivityRuleBean?> = coroutineScope {
    val answerConfig = async {
        apiService.getActivityRuleConfig(ruleType)
    }
    answerConfig.await()
}
