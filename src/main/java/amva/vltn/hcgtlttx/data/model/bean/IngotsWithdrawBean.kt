/*
 * Immutable withdrawal data: cash, held and extractable amounts plus a template; Serializable.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

data class IngotsWithdrawBean(
    val userHaveCashNum: Double,
    val userHaveYuanBaoNum: Int,
    val canExtractYuanBaoNum: Double,
    val yuanBaoTemplate: YuanBaoTemplate
) : Serializable
