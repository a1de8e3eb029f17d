package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

/**
 * 注册接口返回的账号信息
 */
data class UserInfo(
    val id: Int,
    val username: String?,
    val token: String?
) : Serializable
