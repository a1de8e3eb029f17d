/*
 * Holds one nullable task id, which Gson reads from the JSON key task_id.
 */
package amva.vltn.hcgtlttx.data.model.bean

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("task_id")
    val taskId: String?
)
