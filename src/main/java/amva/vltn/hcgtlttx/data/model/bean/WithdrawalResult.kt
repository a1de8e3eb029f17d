/*
 * Serializable withdrawal outcome: timestamp, code, message, optional extra info and type.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

data class WithdrawalResult(
    val timeStamps: Long,
    val code: String,
    //该码的文案描述
    val msg: String,
    val appendInfo: String?,
    val type: Int

): Serializable
