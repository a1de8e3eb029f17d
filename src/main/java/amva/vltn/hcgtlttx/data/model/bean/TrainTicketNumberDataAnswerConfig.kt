/*
 * Queries train schedules between start and end on a date, passing the three strings unchanged to
 * the API service and suspending until the response arrives.
 */
package amva.vltn.hcgtlttx.data.model.bean

import mobile.client.core.app.network.getApiService
import amva.vltn.hcgtlttx.data.TrainSchedulesResponse
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getTrainTicketNumberData(start: String, end: String, date: String): ApiResponse<TrainSchedulesResponse> {
    return coroutineScope {
        // The scope waits for this child, and a failure in it cancels the scope and is thrown to
        // the caller.
        async {
            getApiService().queryTrainSchedules(start, end, date)
        }.await()
    }
}
