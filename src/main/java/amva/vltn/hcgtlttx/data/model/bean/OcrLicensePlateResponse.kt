/*
 * Gson-decoded plate result: a nullable list, possibly with null entries, each giving one plate's
 * colour and number as strings.
 */
package amva.vltn.hcgtlttx.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 车牌识别
 */
data class OcrLicensePlateResponse(
    @SerializedName("log_id")
    val logId: Long?,
    @SerializedName("words_result")
    val wordsResult: List<WordsResult?>?
) {
    data class WordsResult(
        @SerializedName("color")
        val color: String?,
        @SerializedName("number")
        val number: String?
    )
}
