/*
 * Serializable reward of amount, material and content, plus mutable id defaulting to zero.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

data class LowGiftYuanBaoRewardBean(
        val awardAmount: Int,
        val awardMaterial: String,
        val awardContent: Int
):Serializable {
    // Not part of equals/hashCode/copy
    var id: Int = 0
}
