/*
 * Fills the whole view with one bitmap repeated in both directions. setWatermark wraps the bitmap
 * in a shader and requests a redraw, and onDraw paints nothing until it has been called.
 */
package amva.vltn.hcgtlttx.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class WatermarkView : View {

    private var watermarkShader: Shader? = null
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        watermarkShader?.let {
            val paint = Paint()
            paint.shader = it
            paint.isAntiAlias = true
            // The rectangle covers the view, and the shader tiles the bitmap from the top-left
            // corner to fill it.
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        }
    }


    /**
     * Each call replaces the previous shader.
     */
    fun setWatermark(bitmap: Bitmap) {
        watermarkShader = BitmapShader(
            bitmap,
            Shader.TileMode.REPEAT,
            Shader.TileMode.REPEAT
        )
        invalidate()
    }
}
