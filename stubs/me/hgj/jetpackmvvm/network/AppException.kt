// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): the error `request` reports, with the server's code
// and message, plus the envelope's append info, time stamp and data (JSON) when the server answered a failure.
package me.hgj.jetpackmvvm.network

class AppException(
    val errCode: String,
    val errorMsg: String,
    val appendInfo: String? = null,
    val time: Long = System.currentTimeMillis(),
    val responseData: String? = null,
    cause: Throwable? = null
) : Exception(errorMsg, cause)

/** Turns any failure of a request into an AppException. */
object ExceptionHandle {

    fun handleException(e: Throwable): AppException = when (e) {
        is AppException -> e
        is retrofit2.HttpException -> AppException(e.code().toString(), e.message(), cause = e)
        is com.google.gson.JsonParseException, is org.json.JSONException, is android.net.ParseException ->
            AppException(PARSE_ERROR, e.message ?: "", cause = e)
        is java.net.ConnectException, is java.net.UnknownHostException -> AppException(NETWORK_ERROR, e.message ?: "", cause = e)
        is javax.net.ssl.SSLException -> AppException(SSL_ERROR, e.message ?: "", cause = e)
        is java.net.SocketTimeoutException -> AppException(TIMEOUT_ERROR, e.message ?: "", cause = e)
        else -> AppException(UNKNOWN, e.message ?: "", cause = e)
    }

    const val UNKNOWN = "1000"
    const val PARSE_ERROR = "1001"
    const val NETWORK_ERROR = "1002"
    const val SSL_ERROR = "1004"
    const val TIMEOUT_ERROR = "1006"
}
