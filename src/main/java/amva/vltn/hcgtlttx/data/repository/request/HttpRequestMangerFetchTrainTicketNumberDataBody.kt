/*
 * Fetches ticket-number data for one train and date by starting the request as an async child of a
 * coroutineScope and awaiting it straight away.
 */
package amva.vltn.hcgtlttx.data.repository.request

import amva.vltn.hcgtlttx.data.TrainNoResponse
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun fetchTrainTicketNumberDataBody(trainno:String,date:String): ApiResponse<TrainNoResponse> = coroutineScope {
    val answerConfig = async {
        httpRequestCoroutine.fetchTrainTicketNumberData(trainno,date)
    }
    answerConfig.await()
}
