package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

/**
 * 登录/绑定接口的返回：用户信息、用户等级、注销截止时间
 */
data class UserLoginInfo(
    val userInfoVo: UserInfoVo22?,
    val userLevel: Int,
    val cutOffTime: Long
) : Serializable
