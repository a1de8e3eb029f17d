/*
 * Serializable template with min/max extract amounts, an id and an integer exchange rate.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

data class YuanBaoTemplate(
    val extractMaxAmount: Double,
    val extractMinAmount: Double,
    val id: Int,
    val yuanBaoExchangeRate: Int
): Serializable
