package amva.vltn.hcgtlttx.data.model.bean

/**
 * 下单 / 周期签约的结果：orderString 交给支付宝 SDK 拉起支付
 */
data class AlipayVipSignBean(
    val tradeNo: String?,
    val cardId: Int,
    val amount: Double,
    val payStatus: Int,
    val signStatus: Boolean,
    val orderString: String?
)
