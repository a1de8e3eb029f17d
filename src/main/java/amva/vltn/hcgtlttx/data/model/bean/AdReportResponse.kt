/*
 * Serializable response with an id and its list of punish records.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

data class AdReportResponse(
    val id: Int,
    val riskPunishRecord: List<RiskPunishRecordBean>
) : Serializable
