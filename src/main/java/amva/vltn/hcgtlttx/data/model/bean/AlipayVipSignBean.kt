/*
 * Serializable pair of a trade number and an order string, both nullable.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

data class AlipayVipSignBean(
    val tradeNo: String?,
    val orderString: String?
) : Serializable
