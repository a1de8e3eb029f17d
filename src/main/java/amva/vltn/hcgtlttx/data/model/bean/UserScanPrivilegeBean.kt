package amva.vltn.hcgtlttx.data.model.bean

/**
 * 用户的扫描权益列表
 */
data class UserScanPrivilegeBean(
    val privileges: List<Privilege>?
)
