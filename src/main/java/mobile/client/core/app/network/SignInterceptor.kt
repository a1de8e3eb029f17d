/*
 * Signs each request by hashing its timestamp, its UTF-8 body text and the secret with MD5. The
 * timestamp and the signature are then added as headers whose names come from StringDecoder, and a
 * header whose name is empty is skipped.
 */
package mobile.client.core.app.network

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import util.text.codec.StringDecoder
import java.security.MessageDigest

/**
 * 请求签名：md5(时间戳 + 请求体 + secret)，随时间戳放入请求头
 */
class SignInterceptor(private val secret: String = StringDecoder.decode("", "")) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val timestamp = System.currentTimeMillis().toString()
        val buffer = Buffer()
        request.body?.writeTo(buffer)
        // A request without a body hashes only the timestamp plus the secret. The hex form has 32
        // lowercase characters, two per digest byte.
        val sign = md5(timestamp + buffer.readUtf8() + secret)
        val builder = request.newBuilder()
        val timeHeader = StringDecoder.decode("", "")
        val signHeader = StringDecoder.decode("", "")
        if (timeHeader.isNotEmpty()) builder.header(timeHeader, timestamp)
        if (signHeader.isNotEmpty()) builder.header(signHeader, sign)
        return chain.proceed(builder.build())
    }

    private fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
