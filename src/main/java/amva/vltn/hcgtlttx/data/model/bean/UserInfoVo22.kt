package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

/**
 * 登录返回的用户信息（可变、带默认值的 UserInfoVo）
 */
data class UserInfoVo22(
    var account: Any? = "",
    var createTime: Any? = "",
    var currentAppVersion: Any? = "",
    var currentChannel: Any? = "",
    var currentImei: Any? = "",
    var currentIp: Any? = "",
    var email: Any? = "",
    var headImageUrl: String? = "",
    var id: Int = 0,
    var nickName: String = "",
    var password: Any? = "",
    var phone: Any? = "",
    var phoneCode: Any? = "",
    var registerAppVersion: Any? = "",
    var registerChannel: Any? = "",
    var registerImei: Any? = "",
    var registerIp: Any? = "",
    var salt: Any? = "",
    var state: Any? = "",
    var token: String? = "",
    var updateTime: Any? = "",
    var memberType: Int = 0,
    var expireTime: String = ""
) : Serializable
