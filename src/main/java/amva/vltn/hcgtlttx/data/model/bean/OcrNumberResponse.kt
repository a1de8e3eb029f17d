/*
 * Holds a number-recognition OCR reply as parsed by Gson: a log id and a result count wrap a list
 * of recognized strings, each with its box. SerializedName maps the snake_case JSON keys to
 * camelCase properties, so the Kotlin names can change without breaking parsing.
 */
package amva.vltn.hcgtlttx.data.model.bean

import com.google.gson.annotations.SerializedName

import util.text.codec.StringDecoder

data class OcrNumberResponse(
    @SerializedName("log_id")
    val logId: Long?,
    @SerializedName("words_result")
    val wordsResult: List<WordsResult>?,
    @SerializedName("words_result_num")
    val wordsResultNum: Int?
) {
    /**
     * Concatenates decoded label pieces with each field's value; the nested list and objects print
     * through their own toString overrides, so the output nests.
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") + logId +
                StringDecoder.decode("", "") + wordsResult +
                StringDecoder.decode("", "") + wordsResultNum +
                ""
    }

    data class WordsResult(
        @SerializedName("location")
        val location: Location?,
        @SerializedName("words")
        val words: String?
    ) {
        override fun toString(): String {
            return StringDecoder.decode("", "") + location +
                    StringDecoder.decode("", "") + words +
                    ""
        }

        /**
         * Box of the recognized text, given as a top-left corner plus a width and a height.
         */
        data class Location(
            @SerializedName("height")
            val height: Int?,
            @SerializedName("left")
            val left: Int?,
            @SerializedName("top")
            val top: Int?,
            @SerializedName("width")
            val width: Int?
        ) {
            override fun toString(): String {
                return StringDecoder.decode("", "") + height +
                        StringDecoder.decode("", "") + left +
                        StringDecoder.decode("", "") + top +
                        StringDecoder.decode("", "") + width +
                        ""
            }
        }
    }
}
