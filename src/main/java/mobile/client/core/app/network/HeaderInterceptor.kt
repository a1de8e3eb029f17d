/*
 * Adds headers to every outgoing request: the common parameters from httpRequestCoroutine, with
 * each value turned into a string, plus a token read from KvStore.
 */
package mobile.client.core.app.network

import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.data.repository.request.httpRequestCoroutine
import okhttp3.Interceptor
import okhttp3.Response
import util.text.codec.StringDecoder

/**
 * 公共请求头：设备/渠道公共参数与登录 token
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val headers = HashMap<String, String>()
        // 公共参数取不到时（如设备信息未就绪）只发 token
        runCatching { httpRequestCoroutine.getCommonRequestHashMap() }.getOrNull()
            ?.forEach { (name, value) -> headers[name] = value.toString() }
        // Written after the common parameters, so it replaces a common entry with the same name. A
        // missing token is sent as an empty string.
        headers[StringDecoder.decode("", "")] = KvStore.getString(StringDecoder.decode("", ""), "").orEmpty()
        headers.forEach { (name, value) ->
            // 名称为空或含非法字符的头不发送
            if (name.isNotEmpty()) runCatching { builder.header(name, value) }
        }
        return chain.proceed(builder.build())
    }
}
