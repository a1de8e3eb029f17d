/*
 * Holds a Gson-parsed response whose words_result entries stay raw JsonObject values for callers
 * to read. No SerializedName is used, so property names must equal the JSON keys.
 */
package amva.vltn.hcgtlttx.data.model.bean

import com.google.gson.JsonObject

import util.text.codec.StringDecoder

data class OcrSmartFacialResponse(
    val words_result: List<JsonObject>,
    val words_result_num: Int,
    val log_id: Long?
) {
    override fun toString(): String {
        return StringDecoder.decode("", "") +
                "$words_result" +
                StringDecoder.decode("", "") +
                "$words_result_num" +
                StringDecoder.decode("", "") +
                "$log_id" +
                ""
    }
}
