/*
 * Local file record: path, time, MIME type, size, duration.
 */
package amva.vltn.hcgtlttx.data.model.bean

data class LocalChatFile(
        val absolutePath: String,
        val time: Long,
        val mimeType: String,
        val size: Long,
        val duration: Long,
)
