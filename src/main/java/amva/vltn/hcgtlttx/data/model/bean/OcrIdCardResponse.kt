/*
 * Gson-decoded multi-card result: a nullable list whose entries may themselves be null, each
 * wrapping one card's image string. wordsResultNum comes from the server and is not checked
 * against the list size.
 */
package amva.vltn.hcgtlttx.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 多身份证识别：每张卡的切图（base64）
 */
data class OcrIdCardResponse(
    @SerializedName("log_id")
    val logId: Long?,
    @SerializedName("words_result")
    val wordsResult: List<WordsResult?>?,
    @SerializedName("words_result_num")
    val wordsResultNum: Int?
) {
    data class WordsResult(
        @SerializedName("card_info")
        val cardInfo: CardInfo?
    ) {
        data class CardInfo(
            @SerializedName("card_image")
            val cardImage: String?
        )
    }
}
