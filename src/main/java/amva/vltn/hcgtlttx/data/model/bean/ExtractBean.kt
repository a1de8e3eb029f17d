/*
 * Wraps a list of Serializable RecordBean records with amounts, codes and timestamps.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

data class ExtractBean(
    val extractRecord: ArrayList<RecordBean>
) {
    /**
     * Only ecpmScore may be null; the var fields can still change after construction.
     */
    data class RecordBean(
        var belongDate: String,
        var consumeCurrency: Int,
        val createTime: String,
        val ecpmScore: Long?,
        val id: Long,
        val money: Double,
        var status: Int,
        var type: Int,
        var payType: Int,
        var remark: String,
        var uid: String =""
    ): Serializable
}
