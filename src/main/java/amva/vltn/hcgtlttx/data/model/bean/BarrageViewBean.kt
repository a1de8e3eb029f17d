/*
 * A serializable barrage entry: sender name, amount, a head picture reference typed as Any, and an
 * own-entry flag.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

class BarrageViewBean(
    var userName: String,
    var amount: String,
    var headPictureId: Any,
    var isMine: Boolean = false
) :
    Serializable {
}
