/*
 * Generic response envelope that exposes its fields through BaseResponse's accessors. isSuccess
 * compares respStatus with the value StringDecoder.decode returns, and every other getter returns
 * its field unchanged.
 */
package amva.vltn.hcgtlttx.data

import me.hgj.jetpackmvvm.network.BaseResponse
import util.text.codec.StringDecoder
import java.io.Serializable

/**
 * 天气接口的返回外壳（与 ApiResponse 同形）
 */
data class WeatherApiResponse<T>(
    val respStatus: String,
    val respInfo: String,
    val respData: T,
    var appendInfo: String?,
    val timeStamp: Long
) : BaseResponse<T>(), Serializable {

    override fun isSuccess(): Boolean = respStatus == StringDecoder.decode("", "")

    override fun getResponseCode(): String = respStatus

    override fun getResponseMsg(): String = respInfo

    override fun getResponseData(): T = respData

    override fun getAppendInfos(): String? = appendInfo

    override fun getTimeStamps(): Long = timeStamp
}
