/*
 * Polled result of a conversion task, decoded by Gson. url picks the produced file's address out
 * of the nested result data.
 */
package amva.vltn.hcgtlttx.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 文档格式转换结果：retCode 0 未处理，1、2 处理中，3 完成（resultData 为文件地址）
 */
data class DocResultResponse(
    @SerializedName("log_id")
    val logId: Long?,
    @SerializedName("error_code")
    val errorCode: Int?,
    @SerializedName("error_msg")
    val errorMsg: String?,
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("result")
    val result: Result?
) {
    /**
     * Prefers word when it is non-blank and otherwise takes excel as it is. For example, word ""
     * with excel "a" yields "a", and both null yields null.
     */
    val url: String?
        get() = result?.resultData?.word?.takeIf { it.isNotBlank() } ?: result?.resultData?.excel

    data class Result(
        @SerializedName("task_id")
        val taskId: String?,
        @SerializedName("ret_code")
        val retCode: Int?,
        @SerializedName("ret_msg")
        val retMsg: String?,
        @SerializedName("result_data")
        val resultData: ResultData?
    )

    /**
     * Either address may be null, and url reads only these two keys.
     */
    data class ResultData(
        @SerializedName("word")
        val word: String?,
        @SerializedName("excel")
        val excel: String?
    )
}
