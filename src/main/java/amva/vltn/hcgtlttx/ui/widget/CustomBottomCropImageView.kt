/*
 * Replaces ImageView's own drawing so that the drawable fills the whole view. The larger of the
 * two fit scales is used and the image is pinned to the top. Overflow is cut off at the bottom, or
 * split evenly between left and right.
 */
package amva.vltn.hcgtlttx.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CustomBottomCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(
    context,
    attrs,
    defStyleAttr
) {

    override fun onDraw(canvas: Canvas) {
        val drawable = drawable ?: return

        if (width == 0 || height == 0) return

        val dWidth = drawable.intrinsicWidth
        val dHeight = drawable.intrinsicHeight

        val scale: Float
        val dx: Float

        // Cross-multiplying compares aspect ratios without division: a 1000x500 drawable in a
        // 300x300 view gives 300000 > 150000, so the scale is 0.6, the width 600, and dx of -150
        // crops 150px from each side.
        if (height * dWidth > width * dHeight) {
            // Fit by height, centered horizontally
            scale = height.toFloat() / dHeight.toFloat()
            dx = (width - dWidth * scale) * 0.5f
        } else {
            // Fit by Width
            scale = width.toFloat() / dWidth.toFloat()
            dx = 0f
        }

        canvas.save()
        canvas.translate(dx, 0f)
        canvas.scale(scale, scale)
        drawable.draw(canvas)
        canvas.restore()
    }
}
