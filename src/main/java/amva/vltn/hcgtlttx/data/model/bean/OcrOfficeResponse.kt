/*
 * Holds a Gson-parsed office document OCR reply, where each result pairs a Words item (text plus
 * its box) with a wordsType string. Nesting runs from the response through Result and Words down
 * to WordsLocation, and each level overrides toString, so a whole reply prints as one nested
 * string. logId is a String here, unlike the Long in the number reply, so the two types cannot
 * share id handling.
 */
package amva.vltn.hcgtlttx.data.model.bean

import com.google.gson.annotations.SerializedName

import util.text.codec.StringDecoder

/**
 * 办公文档 OCR 识别
 */
data class OcrOfficeResponse(
    @SerializedName("log_id")
    val logId: String?,
    @SerializedName("results")
    val results: List<Result>?,
    @SerializedName("results_num")
    val resultsNum: Int?
) {
    /**
     * Every field may be null when its key is absent; string concatenation prints such values as
     * "null" rather than failing.
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") + logId +
                StringDecoder.decode("", "") + results +
                StringDecoder.decode("", "") + resultsNum +
                ""
    }

    data class Result(
        @SerializedName("words")
        val words: Words?,
        @SerializedName("words_type")
        val wordsType: String?
    ) {
        override fun toString(): String {
            return StringDecoder.decode("", "") + words +
                    StringDecoder.decode("", "") + wordsType +
                    ""
        }

        data class Words(
            @SerializedName("word")
            val word: String?,
            @SerializedName("words_location")
            val wordsLocation: WordsLocation?
        ) {
            override fun toString(): String {
                return StringDecoder.decode("", "") + word +
                        StringDecoder.decode("", "") + wordsLocation +
                        ""
            }

            /**
             * toString prints the fields in declaration order: height, left, top, width.
             */
            data class WordsLocation(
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
}
