/*
 * Holds a titled content entry with a mutable date and an isSpread flag that is false by default,
 * and toString joins them with labels.
 */
package amva.vltn.hcgtlttx.data

import util.text.codec.StringDecoder

data class Subcategory(
    val title: String,
    val content: String,
    var date: String,
    var isSpread: Boolean = false

) {
    override fun toString(): String {
        return StringDecoder.decode("", "") + title +
            StringDecoder.decode("", "") + content + StringDecoder.decode("", "") +
            date + StringDecoder.decode("", "") + isSpread + ""
    }
}
