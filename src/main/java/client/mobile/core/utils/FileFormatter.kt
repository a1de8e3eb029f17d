/*
 * Turns byte counts into size text in KB, MB or GB, and timestamps into date text through one
 * shared date formatter. formatFileSize picks the unit and hands off to the matching per-unit
 * formatter.
 */
package client.mobile.core.utils

import util.text.codec.StringDecoder

import java.text.SimpleDateFormat
import java.util.Locale

object FileFormatter {

    /**
     * Created once with Locale.ENGLISH, so any month or day names do not follow the device locale.
     */
    private val dateFormat = SimpleDateFormat(StringDecoder.decode("", ""), Locale.ENGLISH)

    fun formatFileSize(size: Long): String {
        // Thresholds are powers of 1024: 5242880 bytes is not below 1048576 but is below
        // 1073741824, so formatMegabytes gets it and computes 5.0.
        return if (size < 1048576) {
            "${formatKilobytes(size)}${StringDecoder.decode("", "")}"
        } else if (size < 1073741824) {
            "${formatMegabytes(size)}${StringDecoder.decode("", "")}"
        } else {
            "${formatGigabytes(size)}${StringDecoder.decode("", "")}"
        }
    }

    fun formatGigabytes(bytes: Long): String {
        val gb = bytes / 1073741824.0
        return String.format(StringDecoder.decode("", ""), gb)
    }

    fun formatKilobytes(bytes: Long): String {
        val kb = bytes / 1024.0
        return String.format(StringDecoder.decode("", ""), kb)
    }

    fun formatMegabytes(bytes: Long): String {
        val mb = bytes / 1048576.0
        return String.format(StringDecoder.decode("", ""), mb)
    }

    fun formatDate(timestamp: Long): String {
        // Values of at most ten digits are treated as seconds
        val time = if (timestamp.toString().length > 10) timestamp else timestamp * 1000
        // A ten-digit value such as 1700000000 becomes 1700000000000 ms, while a thirteen-digit
        // value is formatted unchanged.
        return dateFormat.format(time)
    }
}
