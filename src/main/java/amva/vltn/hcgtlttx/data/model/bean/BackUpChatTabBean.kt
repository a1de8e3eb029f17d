/*
 * Describes one chat tab: its label, whether it is selected, and a count with a flag for showing
 * it; every field has a default, so it can be built with no arguments.
 */
package amva.vltn.hcgtlttx.data.model.bean

import util.text.codec.StringDecoder

data class BackUpChatTabBean(
    val text: String = "",
    var selected: Boolean = false,
    var count: Int = 0,
    var showCount: Boolean = false
) {
    override fun toString(): String {
        return StringDecoder.decode("", "") + text +
                StringDecoder.decode("", "") + selected + StringDecoder.decode("", "") +
                count + StringDecoder.decode("", "") + showCount + ""
    }
}
