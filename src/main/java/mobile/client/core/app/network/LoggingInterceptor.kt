/*
 * An OkHttp interceptor that, for requests whose method equals a decoded constant, swaps the URL
 * for a decoded prefix plus the original encoded path before sending it on. For a 200 response it
 * reads the whole body as text. In debug mode that text is logged and kept. Otherwise it goes
 * through GzipUtils.decompressString and then NativeLib.d, and the result replaces the body. Other
 * status codes pass through unchanged, and logRequest and logLongString are the helpers it uses to
 * write the request body and long text to YLog.
 */
package mobile.client.core.app.network

import mobile.client.main.app.AppApplication
import client.mobile.core.utils.GzipUtils

import com.android.nativelib.NativeLib
import com.yoyo.common.constant.BaseConstant
import com.yoyo.common.utils.YLog

import util.text.codec.StringDecoder

import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import okio.Buffer

class LoggingInterceptor : Interceptor {

    /**
     * Tag for every YLog call made by this class, decoded once when the instance is built.
     */
    private val TAG = StringDecoder.decode(
        "",
        ""
    )

    /**
     * 分段打印长日志
     */
    fun logLongString(tag: String, longString: String) {
        val chunkSize = 1000  // 每行最大字符数
        val chunkCount = longString.length / chunkSize  // 总共需要打印的次数

        // The loop runs chunkCount + 1 times. For a 2500-character string, chunkCount is 2, so it
        // prints [0,1000), [1000,2000) and [2000,2500).
        for (i in 0..chunkCount) {
            val max = chunkSize * (i + 1)
            // The last chunk ends at the string's length instead of at max, so substring never
            // reads past the end.
            if (max >= longString.length) {
                YLog.d(tag, longString.substring(chunkSize * i, longString.length))
            } else {
                YLog.d(tag, longString.substring(chunkSize * i, max))
            }
        }


    }

    /**
     * Logs the request body as text after the given tag. A null request does nothing, a request
     * without a body logs empty text, and any exception is only printed, so a logging failure
     * never breaks the call.
     */
    fun logRequest(tag: String, request: Request?) {
        try {
            request?.let {
                val copy = request.body
                val buffer = Buffer()
                // Writing the body into a local Buffer lets it be read as a string here without
                // sending anything.
                copy?.writeTo(buffer)
                // The charset name is decoded on each call. Charset.forName throws for an unknown
                // name, and the catch below absorbs that.
                val charset = Charset.forName(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
                val json = buffer.readString(charset)
                YLog.i(
                    TAG,
                    StringDecoder.decode(
                        "",
                        ""
                    ) + tag + StringDecoder.decode(
                        "",
                        ""
                    ) + json
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            YLog.i(
                TAG, StringDecoder.decode(
                    "",
                    ""
                )
            )

            // This is a var because the rewritten request replaces it. Both chain.proceed and
            // logRequest below then use the replacement.
            var request = chain.request()
            // Content type for the replacement body. toMediaTypeOrNull gives null for text it
            // can't parse, and the new body then has no content type.
            val mediaType = StringDecoder.decode(
                "",
                "",
            ).toMediaTypeOrNull()


            // This stays empty when the method does not match, so the log lines below show an
            // empty url in that case.
            var url = ""
            // 按请求方法改写请求地址
            if (StringDecoder.decode(
                    "",
                    ""
                ) == request.method
            ) {
                val commonBuilder = request.newBuilder()
                val path = request.url.encodedPath
                val stringBuilder = StringBuilder()
                // In debug mode url is a prefix, then the path, then two more decoded parts. In
                // release mode it is a different prefix, then the path only. Only encodedPath is
                // read, so the original query string is not carried over.
                if (BaseConstant.isDebugMode()) {//测试环境
                    stringBuilder.append(
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                    stringBuilder.append(path)
                    stringBuilder.append(
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                    stringBuilder.append(
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                } else {//正式环境
                    stringBuilder.append(
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                    stringBuilder.append(path)
                }

                url = stringBuilder.toString()

                YLog.i(
                    TAG, StringDecoder.decode(
                        "",
                        ""
                    ) + url
                )

                // url(String) throws IllegalArgumentException when the built text is not a valid
                // http or https URL. The outer Throwable handler catches that.
                val newBuilder = commonBuilder.url(url).build()
                request = newBuilder
                commonBuilder.build()
            }
            // Only a 200 response is rewritten below. Any other code returns this response as it
            // is, at the end.
            val response = chain.proceed(request)

            val code = response.code
            if (code == 200) {
                val body = response.body
                // string() reads the whole body into memory and consumes it, so the body can't be
                // read again and has to be replaced.
                val buffer = body?.string()
                var out: String? = null
                if (buffer != null) {
                    if (BaseConstant.isDebugMode()) {//是否是正式还是测试环境
                        logRequest(url, request)
                        YLog.i(
                            TAG,
                            StringDecoder.decode(
                                "",
                                ""
                            ) + url + StringDecoder.decode(
                                "",
                                ""
                            ) + buffer
                        )
                        out = buffer
                    } else {
                        // If decompression throws, out stays null and the raw text is returned. If
                        // NativeLib.d throws, out keeps the decompressed text. Either failure is
                        // only logged.
                        try {
                            //解压数据
                            out = GzipUtils.decompressString(buffer)
                            YLog.i(
                                TAG,
                                StringDecoder.decode(
                                    "",
                                    ""
                                ) + url + StringDecoder.decode(
                                    "",
                                    ""
                                ) + out
                            )
                            if (out != null) {
                                // Takes the application context, the decompressed text and the
                                // argument 5; its result becomes the body that callers receive.
                                val json = NativeLib.d(
                                    AppApplication.instance.applicationContext,
                                    out,
                                    5
                                )
                                out = json
                                logRequest(url, request)
                                YLog.i(
                                    TAG,
                                    StringDecoder.decode(
                                        "",
                                        ""
                                    ) + url + StringDecoder.decode(
                                        "",
                                        ""
                                    ) + json
                                )
                                // The same line is also written in 1000-character pieces.
                                logLongString(
                                    TAG,
                                    StringDecoder.decode(
                                        "",
                                        ""
                                    ) + url + StringDecoder.decode(
                                        "",
                                        ""
                                    ) + json
                                )
                            } else {
                                // A null result from decompression logs a fixed decoded message
                                // and leaves out null, so the raw text is used.
                                YLog.i(
                                    TAG, StringDecoder.decode(
                                        "",
                                        ""
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            YLog.e(
                                TAG,
                                StringDecoder.decode(
                                    "",
                                    ""
                                ) + e
                            )
                        }
                    }
                }
                body?.close()
                // The new body holds out when it is set, and otherwise the raw text, with the
                // media type decoded above.
                val builds = response.newBuilder()
                    .body((out ?: buffer)?.toResponseBody(mediaType))
                    .build()

                builds.close()
                return builds
            }
            return response
        } catch (e: Throwable) {
            // Any throwable is logged with its message, and the chain proceeds with the original
            // request, skipping the URL rewrite and the body handling.
            YLog.i(
                TAG, StringDecoder.decode(
                    "",
                    ""
                ) + e.message
            )
            return chain.proceed(chain.request())
        }
    }
}
