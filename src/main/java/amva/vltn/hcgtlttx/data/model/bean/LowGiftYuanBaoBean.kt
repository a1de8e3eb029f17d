/*
 * Serializable bundle of config, template, reward ArrayList and status; the list reference is
 * fixed but its contents stay mutable.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable
import java.util.ArrayList

data class LowGiftYuanBaoBean(
        val lowGiftYuanBaoConfig: LowGiftYuanBaoConfig,
        val lowGiftYuanBaoTemplate: LowGiftYuanBaoTemplate,
        val lowGiftYuanBaoRewardList: ArrayList<LowGiftYuanBaoRewardBean>,
        val rewardStatus: Int
): Serializable
