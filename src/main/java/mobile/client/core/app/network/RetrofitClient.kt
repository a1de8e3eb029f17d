/*
 * Keeps a separate Retrofit service for OcrApiService, built on first access with its own
 * OkHttpClient. That client adds only HTTP logging, at BODY level in debug mode and NONE
 * otherwise, so it has no cache, cookies or custom timeouts. It also uses Gson's default converter
 * rather than GsonProvider's.
 */
package mobile.client.core.app.network

import app.config.HostConfig
import com.yoyo.common.constant.BaseConstant
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    private val tag = ""
    const val baseUrl = ""

    private fun buildHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            HttpLoggingInterceptor().apply {
                if (BaseConstant.isDebugMode()) this.level = HttpLoggingInterceptor.Level.BODY
                else this.level = HttpLoggingInterceptor.Level.NONE

            }.also { interceptor -> addInterceptor(interceptor) }
        }.build()
    }

    val apiService: OcrApiService by lazy {
        Retrofit.Builder()
            .baseUrl(HostConfig.host(baseUrl))
            .client(buildHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(OcrApiService::class.java)
    }
}
