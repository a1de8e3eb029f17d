/*
 * Gson maps the snake_case JSON keys onto these nullable properties, so a missing key leaves null.
 */
package amva.vltn.hcgtlttx.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 文档格式转换请求：成功时返回任务 id
 */
data class DocRequestResponse(
    @SerializedName("log_id")
    val logId: Long?,
    @SerializedName("error_code")
    val errorCode: Int?,
    @SerializedName("error_msg")
    val errorMsg: String?,
    @SerializedName("result")
    val result: Result?
) {
    /**
     * Null when result or its task_id is absent.
     */
    val requestId: String?
        get() = result?.taskId

    data class Result(
        @SerializedName("task_id")
        val taskId: String?
    )
}
