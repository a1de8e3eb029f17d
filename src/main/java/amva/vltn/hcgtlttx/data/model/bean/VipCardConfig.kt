/*
 * Holds one VIP card plan's settings as an immutable value: display and corner texts, original and
 * actual prices, payment channel codes, purchase limit, subscription renewal period and a nested
 * privileges template.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

/**
 * Only id, vipStyle and vipPaymentMethod are non-null, so readers must handle null for every other
 * field; Java serialization succeeds only if a non-null privileges template is itself
 * Serializable.
 */
data class VipCardConfig(
    /** id */
    val id: Long,

    /** VIP卡样式 */
    val vipStyle: Int,

    /** 会员周期单位 */
    val vipUnitTime: Int?,

    /** 会员周期 */
    val vipDuration: Long?,

    /** VIP特权模板id */
    val vipPrivilegesTemplateId: Long?,

    /** VIP卡显示文案 */
    val vipCardDisplayText: String?,

    /** VIP卡角标文案 */
    val vipCardCornerText: String?,

    /** VIP卡购买次数限制 */
    val vipCardBuyLimit: Int?,

    /** VIP卡支付通道 */
    val vipPaymentMethod: List<Int>,

    /** VIP购买类型 */
    val vipBuyType: Int?,

    /** VIP订阅金额 */
    val vipSubscriptionAmount: Double?,

    /** VIP续费周期单位 */
    val vipRenewUnit: Int?,

    /** VIP续费周期 */
    val vipRenewDuration: Int?,

    /** VIP稍后订阅提前扣费时长 */
    val vipLaterSubscribeAdvancedDeductDuration: Long?,

    /** VIP套餐原价 */
    val vipCardOriginalPrice: Double?,

    /** VIP套餐现价 */
    val vipCardActualPrice: Double?,

    /** VIP商品id */
    val vipProductID: String?,

    /** 会员类型 */
    val vipType: Int?,

    /** VIP特权模板详情 */
    val vipPrivilegesTemplateDTO: VipPrivilegesTemplateVO?
) : Serializable
