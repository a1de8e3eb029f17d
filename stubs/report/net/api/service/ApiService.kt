// Stand-in for the event-report SDK's single-event Retrofit API (YoyoRequestUtils.putData). Retrofit implements
// it at run time; the path is this stand-in's own (the SDK's is not known).
package report.net.api.service

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {
    @POST("report/postData")
    suspend fun postData(@Body body: RequestBody): Response<PostResult>

    data class PostResult(val code: Int = 0, val message: String? = null)
}
