/*
 * Holds one network reply (status code, message, typed payload, optional extra info and a
 * timestamp) and returns each through the BaseResponse getters, so code that knows only the base
 * type can read these fields.
 */
package amva.vltn.hcgtlttx.data.model.bean

import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.network.BaseResponse
import java.io.Serializable

data class ApiResponse<T>(
    val respStatus: String,
    val respInfo: String,
    val respData: T,
    var appendInfo: String?,
    val timeStamp: Long
) : BaseResponse<T>(), Serializable {
    /**
     * Success depends only on exact string equality between respStatus and a decoded constant;
     * respInfo and respData play no part in it.
     */
    override fun isSuccess(): Boolean = respStatus == StringDecoder.decode("", "")
    override fun toString(): String {
        return StringDecoder.decode("", "") + respStatus +
                StringDecoder.decode("", "") + respInfo +
                StringDecoder.decode("", "") + respData +
                StringDecoder.decode("", "") + appendInfo +
                StringDecoder.decode("", "") + timeStamp + ""
    }


    override fun getResponseCode(): String {
        return respStatus
    }

    override fun getResponseMsg(): String {
        return respInfo
    }

    override fun getResponseData(): T {
        return respData
    }

    override fun getAppendInfos(): String? {
        return appendInfo
    }

    override fun getTimeStamps(): Long {
        return timeStamp
    }

}
