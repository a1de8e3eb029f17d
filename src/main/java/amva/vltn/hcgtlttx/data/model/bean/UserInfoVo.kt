/*
 * Holds one user's profile record as a value object; only memberType and expireTime can be
 * reassigned after construction, and all other fields are read-only.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

/**
 * Java serialization of this class succeeds only if the runtime value in each Any field is itself
 * Serializable; memberType defaults to 0 when the caller omits it.
 */
data class UserInfoVo(
    val account: Any,
    val createTime: Any,
    val currentAppVersion: Any,
    val currentChannel: Any,
    val currentImei: Any,
    val currentIp: Any,
    val email: Any,
    val headImageUrl: Any,
    val id: Int,
    val nickName: String,
    val password: Any,
    val phone: Any,
    val phoneCode: Any,
    val registerAppVersion: Any,
    val registerChannel: Any,
    val registerImei: Any,
    val registerIp: Any,
    val salt: Any,
    val state: Any,
    val token: Any,
    val updateTime: Any,
    var memberType:Int = 0,
    var expireTime: String
) : Serializable
