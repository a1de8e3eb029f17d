/*
 * Rewrites successful responses. A 200 body is gzip-decompressed with GzipUtils and then passed to
 * NativeLib.d with the application context and the argument 5. A non-200 or bodiless response
 * passes through unchanged, and any exception falls back to the raw text under the original media
 * type.
 */
package mobile.client.core.app.network

import client.mobile.core.utils.GzipUtils
import com.android.nativelib.NativeLib
import com.yoyo.common.utils.YLog
import mobile.client.main.app.AppApplication
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import util.text.codec.StringDecoder

/**
 * 正式环境响应解密：先解压，再经 NativeLib 解密；失败时原样返回
 */
class CryptoInterceptor : Interceptor {

    private val TAG = StringDecoder.decode("", "")

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body
        if (response.code != 200 || body == null) return response
        val mediaType = body.contentType()
        // string() consumes the body, so the response must be rebuilt with a new body even when
        // the text is unchanged.
        val raw = body.string()
        val out = try {
            val unzipped = GzipUtils.decompressString(raw)
            if (unzipped != null) NativeLib.d(AppApplication.instance.applicationContext, unzipped, 5) else raw
        } catch (e: Exception) {
            YLog.e(TAG, StringDecoder.decode("", "") + e)
            raw
        }
        return response.newBuilder().body((out ?: raw).toResponseBody(mediaType)).build()
    }
}
