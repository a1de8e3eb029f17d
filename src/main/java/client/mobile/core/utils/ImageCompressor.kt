/*
 * Reads the EXIF rotation of an image behind a URI, and turns a bitmap into a Base64 string. For
 * the string, a bitmap larger than 4096 pixels on either side is first scaled so its longer side
 * is 4096, then compressed by quality toward a byte limit and encoded. Sizes are logged at each
 * stage.
 */
package client.mobile.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64

import androidx.exifinterface.media.ExifInterface

import com.blankj.utilcode.util.ImageUtils
import com.yoyo.common.utils.YLog

import util.text.codec.StringDecoder

import java.io.IOException

import kotlin.math.max

object ImageCompressor {
    private val TAG = StringDecoder.decode("", "")

    /**
     * 读取图片的旋转角度
     */
    fun readRotationDegrees(context: Context, imageUri: Uri): Int {
        // The result stays 0 when reading throws IOException; a null stream fails at !! with
        // NullPointerException, which reaches the caller.
        var degree = 0
        try {
            val inputStream = context.contentResolver.openInputStream(imageUri)
            // ExifInterface parses the stream while it is being constructed, so closing the stream
            // through use keeps the attributes readable.
            val exifInterface = inputStream!!.use { ExifInterface(it) }
            val orientation = exifInterface.getAttributeInt(
                StringDecoder.decode("", ""), ExifInterface.ORIENTATION_NORMAL
            )
            // Mirrored and transposed orientations, and a missing tag read as normal, all give 0.
            degree = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return degree
    }

    /**
     * 压缩原始图片并转为 Base64
     */
    fun compressBase64(bitmap: Bitmap): String {
        YLog.i(
            TAG,
            StringDecoder.decode("", "") + bitmap.width + StringDecoder.decode("", "") + bitmap.height
        )
        val maxSize = 4096
        // 第一层缩放，主要避免图片本身过大的问题
        val newBitmap: Bitmap = if (bitmap.width > maxSize || bitmap.height > maxSize) {
            // The longer side sets the factor: 8192 x 6000 gives 4096 / 8192 = 0.5, so the result
            // is 4096 x 3000.
            val scale =
                max(maxSize.toFloat(), maxSize.toFloat()) / max(
                    bitmap.width.toFloat(),
                    bitmap.height.toFloat()
                )
            ImageUtils.scale(bitmap, scale, scale)
        } else {
            bitmap
        }
        YLog.i(
            TAG,
            StringDecoder.decode("", "") + newBitmap.width + StringDecoder.decode("", "") + newBitmap.height
        )
        val maxByteSize = 3000000L
        var compressedImg = ImageUtils.compressByQuality(newBitmap, maxByteSize)
        // Base64 makes the data about a third larger and DEFAULT adds line breaks, so the string
        // is longer than the byte limit.
        var base64Img = Base64.encodeToString(compressedImg, Base64.DEFAULT)
        YLog.i(
            TAG,
            StringDecoder.decode("", "") + base64Img.length + StringDecoder.decode(
                "",
                ""
            ) + (base64Img.length / 1024 / 1024f)
        )
        return base64Img
    }


}
