/*
 * Runs the suggestion submission on the IO dispatcher, so a caller suspends instead of blocking
 * its thread while it completes.
 */
package amva.vltn.hcgtlttx.data.repository.request

import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import amva.vltn.hcgtlttx.data.model.bean.SubmitSuggestionBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun submitSuggestionOnIo(mSuggestionBean: SubmitSuggestionBean): ApiResponse<Any> =
    withContext(Dispatchers.IO) {
        submitSuggestion(mSuggestionBean)
    }
