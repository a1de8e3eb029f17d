/*
 * Serializable privilege template holding a numeric id, an optional name and an optional mutable
 * list of Privilege entries.
 */
package amva.vltn.hcgtlttx.data.model.bean

import util.text.codec.StringDecoder
import java.io.Serializable

data class VipPrivilegesTemplateVO(
    val id: Long,
    val name: String?,
    val privileges: MutableList<Privilege>?
) : Serializable {
    /**
     * A null name or list prints as "null".
     */
    override fun toString(): String =
        StringDecoder.decode("", "") + id +
            StringDecoder.decode("", "") + name + StringDecoder.decode("", "") +
            privileges + ""
}
