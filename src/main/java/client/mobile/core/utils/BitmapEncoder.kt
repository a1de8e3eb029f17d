/*
 * Compresses a Bitmap to JPEG and returns it as Base64, lowering the quality until the compressed
 * bytes are at most 4 MB, or returns null if no tried quality fits.
 */
package client.mobile.core.utils

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

object BitmapEncoder {

    fun encodeToBase64Jpeg(bitmap: Bitmap): String? {
        var quality = 100
        var baos: ByteArrayOutputStream
        var imageBytes: ByteArray
        do {
            baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            imageBytes = baos.toByteArray()
            val sizeInBytes = imageBytes.size
            val sizeInMB = sizeInBytes.toDouble() / (1024 * 1024)

            if (sizeInMB <= 4) {
                return Base64.encodeToString(imageBytes, Base64.DEFAULT)
            }
            // Qualities tried are 100, 95, …, 55, which is ten attempts; when 55 still exceeds 4
            // MB, quality drops to 50, the loop condition fails, and the method returns null.
            quality -= 5
        } while (quality > 50)

        return null
    }
}
