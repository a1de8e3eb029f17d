/*
 * Queries queryTrainLine with the train number and date, both passed through as given.
 */
package amva.vltn.hcgtlttx.data.repository.request

import mobile.client.core.app.network.getApiService
import amva.vltn.hcgtlttx.data.TrainNoResponse
import amva.vltn.hcgtlttx.data.model.bean.ApiResponse

suspend fun fetchTrainTicketAnswerConfig(
    trainno: String,
    date: String,
): ApiResponse<TrainNoResponse> {
    // Argument order matters: trainno first, then date.
    return getApiService().queryTrainLine(trainno,date)
}
