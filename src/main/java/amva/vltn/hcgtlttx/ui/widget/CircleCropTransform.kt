/*
 * Glide transformation that crops bitmaps to a circle. All instances count as equal and share one
 * cache key built from the class name, so Glide reuses cached results across them.
 */
package amva.vltn.hcgtlttx.ui.widget

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * 圆形裁剪头像
 */
class CircleCropTransform : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)

    /**
     * If the output changes but this key stays the same, Glide will serve previously cached
     * bitmaps.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is CircleCropTransform

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        val ID = CircleCropTransform::class.java.name
    }
}
