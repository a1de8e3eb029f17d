/*
 * Serializable holder for an optional mutable list of VIP card configs, with a decoded-label
 * toString.
 */
package amva.vltn.hcgtlttx.data.model.bean

import util.text.codec.StringDecoder
import java.io.Serializable

data class VipConfigBean(
    val vipCardConfigVOList: MutableList<VipCardConfigVO>?
) : Serializable {
    override fun toString(): String = StringDecoder.decode("", "") + vipCardConfigVOList + ""
}
