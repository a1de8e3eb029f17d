// Stand-in for the event-report SDK's Retrofit API (its batch upload and its A/B experiments), with the answer
// beans its reporter reads. Retrofit implements it at run time; the paths are this stand-in's own (the SDK's
// are not known).
package sdk.report.net.api

import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ApiService {
    @POST("report/uploadEvents")
    suspend fun uploadEvents(@Body body: RequestBody): Response<UploadResult>

    @POST("report/getExperiments")
    suspend fun getExperiments(@Header("appKey") appKey: String, @Body body: RequestBody): ExperimentsResult

    data class UploadResult(val code: Int = 0, val message: String? = null)

    data class ExperimentsResult(val responseSuccess: Boolean = false, val data: Experiments? = null)

    data class Experiments(val experiments: List<Experiment>? = null)

    data class Experiment(val id: Int = 0, val group: JsonObject? = null)
}
