/*
 * Property names are the JSON keys themselves, so parsing needs no SerializedName; only
 * words_result_num is non-nullable.
 */
package amva.vltn.hcgtlttx.data.model.bean

import util.text.codec.StringDecoder

data class OcrResponse(
    val log_id: Long?,
    val words_result: List<WordsResult>?,
    val words_result_num: Int
) {
    override fun toString(): String {
        return StringDecoder.decode("", "") + log_id +
                StringDecoder.decode("", "") + words_result +
                StringDecoder.decode("", "") + words_result_num +
                ""
    }
}
