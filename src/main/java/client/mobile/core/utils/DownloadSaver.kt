/*
 * Copies a file into the shared Downloads area and returns a Uri for the copy, or null when the
 * save fails. On Android 10 (Q) and later it inserts a MediaStore.Downloads row and streams the
 * file into it. On older versions it writes straight into the public Downloads directory and asks
 * the media scanner to index the new file. When an exception is thrown, both paths delete the row
 * or file they created.
 */
package client.mobile.core.utils

import android.annotation.TargetApi
import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import util.text.codec.StringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object DownloadSaver {

    /**
     * The branch is chosen only by SDK level; mimeType is passed only to the MediaStore path.
     */
    fun saveImageToDownloads(
        context: Context, sourceFile: File,
        mimeType: String, displayName: String,
    ): Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        saveViaMediaStore(context, sourceFile, mimeType, displayName)
    } else {
        saveViaLegacyStorage(context, sourceFile, displayName)
    }

    @TargetApi(Build.VERSION_CODES.Q)
    private fun saveViaMediaStore(
        context: Context, sourceFile: File,
        mimeType: String, displayName: String,
    ): Uri? {
        val resolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(StringDecoder.decode("", ""), displayName)
            put(StringDecoder.decode("", ""), mimeType)
            put(StringDecoder.decode("", ""), Environment.DIRECTORY_DOWNLOADS)
            // The row's column values, built from decoded keys, are set before insert; after the
            // copy the values are cleared and one decoded column is written as 0 in a separate
            // update, so that update happens only once the bytes are in place.
            put(StringDecoder.decode("", ""), 1)
        }

        var uri: Uri? = null
        return try {
            uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
            // A null insert result means no row exists, so there is nothing to delete and the
            // method returns null at once.
            if (uri == null) return null

            // The source file is copied into the stream opened on the new row; use closes both
            // streams, including when the copy throws, before the catch runs.
            resolver.openOutputStream(uri)?.use { outputStream ->
                FileInputStream(sourceFile).use { inputStream ->
                    inputStream.copyTo(outputStream)
                    contentValues.clear()
                    contentValues.put(StringDecoder.decode("", ""), 0)
                    resolver.update(uri, contentValues, null, null)
                }
            } ?: return null

            uri
        } catch (e: Exception) {
            e.printStackTrace()
            // uri is declared outside the try so that this cleanup can remove a row inserted
            // before the failure.
            if (uri != null) resolver.delete(uri, null, null)
            null
        }
    }

    /**
     * FileOutputStream truncates, so an existing file in Downloads with the same displayName is
     * overwritten.
     */
    private fun saveViaLegacyStorage(context: Context, sourceFile: File, displayName: String): Uri? {
        val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        if (!downloadsDir.exists()) {
            // Returns null when the directory is missing and mkdirs cannot create it.
            if (!downloadsDir.mkdirs()) return null
        }
        val destinationFile = File(downloadsDir, displayName)

        return try {
            FileInputStream(sourceFile).use { inputStream ->
                FileOutputStream(destinationFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                    // Passing no callback means the scan is only requested; this method does not
                    // wait for it to finish.
                    MediaScannerConnection.scanFile(context, arrayOf(destinationFile.absolutePath), null, null)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // From Android 7 (N), a FileProvider content Uri is returned, built from
                        // an authority of the package name plus a decoded suffix, which must match
                        // a provider the app declares or getUriForFile throws; older versions get
                        // a file Uri.
                        FileProvider.getUriForFile(context, context.packageName + StringDecoder.decode("", ""), destinationFile)
                    } else {
                        Uri.fromFile(destinationFile)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Removes a partly written copy so that a failed save leaves no truncated file behind.
            destinationFile.delete()
            null
        }
    }
}
