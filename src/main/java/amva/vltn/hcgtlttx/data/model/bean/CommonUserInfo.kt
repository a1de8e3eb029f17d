package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

/**
 * 通用用户信息
 */
data class CommonUserInfo(
    val userInfoVo: UserInfoVo,
    //用户现金数
    val userHaveCashNum: Double,
    //用户元宝数
    val userHaveYuanBaoNum: Int,
    //当前等级
    val userLevel: Int,
    //答题天数
    val userRightAnswerDay: Int,
    val userContinuationLoginDay: Int,
    //用户积分
    val userHaveScoreNum: Int,
    val riskPunishRecord: MutableList<RiskPunishRecordBean>,
    //用户来源
    val attributeSource: Int = -1,
    //微信提现状态
    val wxStatus: Int,
    val wxMoneyHave: String,
    val adVideoCount: Int,
    //阿里支付
    val aliPayUserId: String,
    val userShortVideoTotal1: Int,
    val userShortVideoTotal2: Int,
    val answerProgress: Int,
    val lowGiftYuanBaoType: Int,
    val userHaveScore1Num: String?,
    val userHaveScoreTwoNum: Double
) : Serializable
