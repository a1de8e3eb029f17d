/*
 * Serializable reward result with current balances and this reward.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

data class AdRewardResponse(
    val userHaveCashNum: String,
    val userHaveYuanBaoNum: Int,//当前元宝数
    val yuanBao: Int,//本次奖励数
    var isCheckIn: Boolean = false //是否签到
) : Serializable {
    /**
     * Body property, so equals, hashCode and copy ignore it.
     */
    var adPlace = 0
    var scene = 0
}
