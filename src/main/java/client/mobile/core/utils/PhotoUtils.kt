/*
 * Renders a View into an ARGB_8888 bitmap, writes it as a full-quality JPEG into a directory under
 * external storage, and asks the media scanner to index the file. The work runs on the IO
 * dispatcher, but drawing and the callback switch to Main, so the view is drawn on the UI thread
 * and callers get the result there. The callback receives true only after the file is written and
 * the scan is requested; any exception reports false.
 */
package client.mobile.core.utils

import mobile.client.main.app.AppApplication
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.os.Environment
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.text.codec.StringDecoder
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 保存View截图到外部存储
 * @param view View
 * @param saveDir String
 * @param callback 保存结果
 */
suspend fun saveImageToExternalStorage(
    view: View,
    saveDir: String,
    callback: (Boolean) -> Unit
) {
    withContext(Dispatchers.IO) {
        try {
            // createBitmap throws for a zero width or height, for example on a view not yet laid
            // out. That case reaches the outer catch and reports false.
            val genBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(genBitmap)
            withContext(Dispatchers.Main) { view.draw(canvas) }
            try {
                val mediaStorageDir = File("${Environment.getExternalStorageDirectory()}${StringDecoder.decode("", "")}$saveDir")
                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdir()
                }
                val dateFormat = SimpleDateFormat(StringDecoder.decode("", ""))
                // The file name embeds the current time, so saves made at different times get
                // different files.
                val date = dateFormat.format(Date())
                val photoFile: String = StringDecoder.decode("", "") + date + StringDecoder.decode("", "")
                val file = File(mediaStorageDir, photoFile)
                val fos = FileOutputStream(file)
                // use closes the stream even when compress throws, before control reaches the
                // inner catch.
                fos.use {
                    // 压缩
                    genBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }

                MediaScannerConnection.scanFile(
                    AppApplication.getAppContext(),
                    arrayOf(file.toString()),
                    arrayOf(StringDecoder.decode("", "")), null
                )
                withContext(Dispatchers.Main) { callback.invoke(true) }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) { callback.invoke(false) }
            } finally {
                // Runs whether the write succeeded or failed, freeing the pixel memory once the
                // file is done.
                genBitmap.recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) { callback.invoke(false) }
        }
    }
}
