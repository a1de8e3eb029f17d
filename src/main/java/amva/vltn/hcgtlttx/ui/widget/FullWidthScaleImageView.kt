/*
 * Draws its drawable scaled to the full view width with its aspect ratio kept. It shifts the image
 * up by half of any overflow, so the image is centred vertically and cropped at top and bottom.
 */
package amva.vltn.hcgtlttx.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

class FullWidthScaleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyle) {
    override fun onDraw(canvas: Canvas) {
        val drawable = drawable ?: return
        if (width == 0 || height == 0) return
        //获取 drawable 原始尺寸
        val dw = drawable.intrinsicWidth.toFloat()
        val dh = drawable.intrinsicHeight.toFloat()

        var sw = width.toFloat()
        var sh = height.toFloat()
        // 填充宽度
        var scaleRatio = sw / dw
        // 垂直居中
        dh.times(scaleRatio).let {
            // sh is reused to hold half the gap between the scaled drawable height and the view
            // height. For example, a 1080x600 view and a 540x400 drawable give scale 2, a scaled
            // height of 800 and a shift of 100.
            sh = (it - sh) / 2
        }

        canvas.save()
        // The translate comes before the scale, so the shift is in view pixels rather than
        // drawable pixels.
        canvas.translate(0f, -sh)
        canvas.scale(scaleRatio, scaleRatio)
        drawable.draw(canvas)
        canvas.restore()
    }
}
