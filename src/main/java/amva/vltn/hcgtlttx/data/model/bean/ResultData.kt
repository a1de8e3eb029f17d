/*
 * Holds two nullable strings that Gson fills from the JSON keys excel and word.
 */
package amva.vltn.hcgtlttx.data.model.bean

import com.google.gson.annotations.SerializedName

data class ResultData(
    @SerializedName("excel")
    val excel: String?,
    @SerializedName("word")
    val word: String?
)
