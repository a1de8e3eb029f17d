/*
 * Holds one VIP card plan: id, name, prices, duration and renewal settings, payment methods and an
 * optional privileges template, plus a UI selection flag.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

/**
 * Java serialization skips the transient isSelect, so a deserialized copy reads false; a non-null
 * vipPrivilegesTemplateVO must itself be serializable.
 */
data class VipCardConfigVO(
    val id: Long,
    val name: String,
    val vipBuyType: Int?,
    val vipCardActualPrice: Double,
    val vipCardBuyLimit: Int?,
    val vipCardCornerText: String?,
    val vipCardDisplayText: String?,
    val vipCardOriginalPrice: Double?,
    val vipDuration: Long?,
    val vipLaterSubscribeAdvancedDeductDuration: Long?,
    val vipPaymentMethod: List<Int>,
    val vipPrivilegesTemplateID: Long?,
    val vipPrivilegesTemplateVO: VipPrivilegesTemplateVO?,
    val vipProductID: String?,
    val vipRenewDuration: Int?,
    val vipRenewUnit: Int?,
    val vipStyle: Int,
    val vipSubscriptionAmount: Double?,
    val vipType: Int?,
    val vipUnitTime: Int?,
    // UI 选中状态（非接口字段）
    @Transient var isSelect: Boolean = false
) : Serializable
