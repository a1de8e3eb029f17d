// Stand-in for PictureSelector (Kotlin edition)'s DateUtils, FileUtils and MediaUtils (the members the app calls).
package com.luck.picture.lib.utils

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /** [time] in seconds or milliseconds, as yyyy-MM-dd. */
    @JvmStatic
    fun getYearDataFormat(time: Long): String {
        val millis = if (time.toString().length > 10) time else time * 1000
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(millis))
    }
}

object FileUtils {
    /** Copies a file path or content:// Uri to [destPath]; false when it could not. */
    @JvmStatic
    fun copyFile(context: Context, path: String?, destPath: String?): Boolean {
        if (path.isNullOrEmpty() || destPath.isNullOrEmpty()) return false
        return try {
            val input = if (MediaUtils.isContent(path)) context.contentResolver.openInputStream(Uri.parse(path)) else FileInputStream(path)
            input?.use { i -> File(destPath).outputStream().use { i.copyTo(it) } } != null
        } catch (e: Exception) {
            false
        }
    }
}

object MediaUtils {
    @JvmStatic
    fun isContent(url: String?): Boolean = url?.startsWith("content://") == true
}
