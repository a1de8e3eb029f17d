package amva.vltn.hcgtlttx.data.model.bean

//支付宝签约状态
data class AlipaySignStatusBean(
    var signStatus: Boolean//是否已经签约成功
)
