/*
 * Serializable record of one VIP entry: id, date and status fields plus the linked card config,
 * with every field except id nullable.
 */
package amva.vltn.hcgtlttx.data.model.bean

import util.text.codec.StringDecoder
import java.io.Serializable

data class VipInfoBean(
    val id: Long,
    val belongDate: String?,
    val other: String?,
    val productType: Int?,
    val status: Int?,
    val vipCardConfigId: Long?,
    val expireTime: String?,
    val vipCardConfig: VipCardConfig?,
) : Serializable {
    override fun toString(): String {
        // Alternates a decoded label with each field in declaration order; null fields print as
        // "null" through string concatenation.
        return StringDecoder.decode("", "") + id +
            StringDecoder.decode("", "") + belongDate +
            StringDecoder.decode("", "") + other + StringDecoder.decode("", "") +
            productType + StringDecoder.decode("", "") + status +
            StringDecoder.decode("", "") + vipCardConfigId +
            StringDecoder.decode("", "") + expireTime +
            StringDecoder.decode("", "") + vipCardConfig + ""
    }
}
