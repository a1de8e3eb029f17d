/*
 * Serializable countdown and award number, plus mutable luckNumId defaulting to zero.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

data class LowGiftYuanBaoConfig(
        val drawCountdown: Int,
        val awardNum: Int
) : Serializable {
    // Not part of equals/hashCode/copy
    var luckNumId: Int = 0
}
