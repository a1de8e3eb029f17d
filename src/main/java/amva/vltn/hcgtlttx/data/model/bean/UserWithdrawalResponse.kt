package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

data class UserWithdrawalResponse(
    val type: Int,
    val riskPunishRecord: List<RiskPunishRecordBean>
) : Serializable
