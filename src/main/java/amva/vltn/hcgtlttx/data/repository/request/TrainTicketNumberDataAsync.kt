/*
 * Runs getTrainTicketNumberData(start, end, date) as a child of the receiver scope and awaits it
 * at once, so nothing runs concurrently; a failure is rethrown here and can also cancel that
 * scope.
 */
package amva.vltn.hcgtlttx.data.repository.request

import amva.vltn.hcgtlttx.data.TrainSchedulesResponse
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import amva.vltn.hcgtlttx.data.model.bean.getTrainTicketNumberData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.trainTicketNumberDataAsync(
    start: String,
    end: String,
    date: String
): ApiResponse<TrainSchedulesResponse> = async { getTrainTicketNumberData(start, end, date) }.await()
