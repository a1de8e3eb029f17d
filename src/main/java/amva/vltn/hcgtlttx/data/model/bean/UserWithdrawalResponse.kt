/*
 * Serializable result holding a restriction type code and a non-null list of records.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

data class UserWithdrawalResponse(
    //提现受限类型
    val type: Int,
    val riskPunishRecord: List<RiskPunishRecordBean>
) : Serializable
