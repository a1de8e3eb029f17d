/*
 * Rotates images by a fixed number of degrees as a Glide transformation. The rotation angle also
 * goes into the disk cache key, so the same source rotated by different amounts is cached as
 * separate entries.
 */
package amva.vltn.hcgtlttx.ui.widget

import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import util.text.codec.StringDecoder
import java.security.MessageDigest

class RotateTransformation(private val rotationDegrees: Int) : BitmapTransformation() {
    
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // A fixed prefix goes in first, then the degrees as text, so 90 and 180 produce different
        // keys.
        messageDigest.update(StringDecoder.decode("", "").toByteArray())
        messageDigest.update(rotationDegrees.toString().toByteArray())
    }
    
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // Zero degrees returns the input itself, with no new bitmap.
        if (rotationDegrees == 0) return toTransform
        
        val matrix = Matrix()
        matrix.postRotate(rotationDegrees.toFloat())
        // The result takes the size of the rotated bounds, so a 200x100 bitmap turned 90 degrees
        // comes back 100x200, and true filters the pixels while rotating.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.width, toTransform.height, matrix, true)
    }
}
