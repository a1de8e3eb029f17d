/*
 * Gson-decoded bank card result. Both result and each field inside it are nullable, so callers
 * check them before use.
 */
package amva.vltn.hcgtlttx.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 银行卡识别
 */
data class OcrBankResponse(
    @SerializedName("log_id")
    val logId: Long?,
    @SerializedName("result")
    val result: Result?
) {
    /**
     * validDate stays a string, and nothing here parses it.
     */
    data class Result(
        @SerializedName("bank_card_number")
        val bankCardNumber: String?,
        @SerializedName("bank_name")
        val bankName: String?,
        @SerializedName("holder_name")
        val holderName: String?,
        @SerializedName("valid_date")
        val validDate: String?
    )
}
