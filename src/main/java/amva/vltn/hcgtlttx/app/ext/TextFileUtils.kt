/*
 * Reads the first line of a text file whose path is two decoded strings placed around an integer
 * id, and trims it. It returns null when the file cannot be opened or read, or has no lines. Any
 * failure is printed and swallowed rather than thrown, and the reader is closed in every case.
 * isNotEmptyList treats null the same as an empty list.
 */
package amva.vltn.hcgtlttx.app.ext

import android.text.TextUtils

import util.text.codec.StringDecoder

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

object TextFileUtils {
  @JvmStatic
  fun readTrimmedLine(itemId: Int): String? {
    var reader: BufferedReader? = null
    var line: String? = null
    try {
      reader = BufferedReader(
        FileReader(
          StringDecoder.decode(
            "",
            ""
          ) + itemId + StringDecoder.decode("", "")
        )
      )
      line = reader.readLine()
      // Trims characters up to and including space, the same rule as Java's String.trim; an empty
      // or null line is returned unchanged.
      if (!TextUtils.isEmpty(line)) line = line?.trim { it <= ' ' }
    } catch (ex: Throwable) {
      ex.printStackTrace()
    } finally {
      if (reader != null) {
        try {
          reader.close()
        } catch (e: IOException) {
          e.printStackTrace()
        }
      }
    }
    return line
  }

  @JvmStatic
  fun isNotEmptyList(list: List<*>?): Boolean {
    return list != null && !list.isEmpty()
  }
}
