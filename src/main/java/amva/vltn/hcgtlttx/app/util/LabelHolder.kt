/*
 * Reads two strings from KvStore and keeps the last value read of each.
 */
package amva.vltn.hcgtlttx.app.util

import util.text.codec.StringDecoder

object LabelHolder {

    private var label: String = ""
    private var subLabel: String = ""
    
    fun getLabel(): String {
        // Each call reads the store again and overwrites the cached field, so a changed stored
        // value shows up on the next call.
        label = KvStore.getString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            .toString()
        return label
    }
    
    fun getSubLabel(): String {
        subLabel = KvStore.getString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            .toString()
        return subLabel
    }

    /**
     * This resets only the cached fields; the next getter call reads the store again.
     */
    fun clearLabels() {
        label = ""
        subLabel = ""
    }
}
