/*
 * Serializable response wrapper holding a nullable, mutable list of VipInfoBean entries.
 */
package amva.vltn.hcgtlttx.data.model.bean

import util.text.codec.StringDecoder
import java.io.Serializable

data class VipInfoRspData(val vipInfoList: MutableList<VipInfoBean>?) : Serializable {
    override fun toString(): String {
        // A null list prints as "null".
        return StringDecoder.decode("", "") + vipInfoList + ""
    }
}
