/*
 * Describes a chat media file and its backup state; as a data class it compares and copies by
 * constructor fields.
 */
package amva.vltn.hcgtlttx.data

data class BackUpChatFile(
    val path: String,
    val type: Int,
    var duration: Long = 0,
    var hasBackup: Boolean = false,
    val dateAdded: Long = 0,
    val mimeType: String = "",
    val size: Long = 0,
    val appType: Int = 0,
    val dateBackUp: Long = 0
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy all ignore the
     * selection flag.
     */
    var selected: Boolean = false
}
