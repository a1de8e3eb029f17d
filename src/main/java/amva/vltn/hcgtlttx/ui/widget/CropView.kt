/*
 * Draws a draggable crop rectangle: frameRect holds the frame in view pixels, onDraw paints its
 * border and four corner handles, and touches move one corner at a time. ACTION_DOWN picks a
 * corner within touchSlop of the finger, each ACTION_MOVE rebuilds the rectangle with that corner
 * at the finger and the opposite corner fixed, and ACTION_UP releases it. onMeasure, setBitmap and
 * setFrameRect set the frame from outside, while updateFrame keeps drags within the margin and
 * above a minimum size.
 */
package amva.vltn.hcgtlttx.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.min
import util.text.codec.StringDecoder

class CropView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val borderPaint = Paint()
    private val handlePaint = Paint()
    /**
     * Converted from dp to pixels once; at density 2.0 the stroke is 4px, the handle radius 12px,
     * the margin 16px and the touch slop 40px.
     */
    private val strokeWidth =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics)
    private val handleRadius =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics)
    private val margin =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics)
    private val touchSlop =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics)

    /**
     * Shared by drawing, hit testing and dragging; setFrameRect swaps in the caller's RectF, so
     * later drags mutate that object.
     */
    private var frameRect: RectF = RectF()

    init {
        borderPaint.isAntiAlias = true
        borderPaint.color = Color.parseColor(
            StringDecoder.decode("", "")
        )
        borderPaint.strokeWidth = strokeWidth
        borderPaint.style = Paint.Style.STROKE

        handlePaint.isAntiAlias = true
        handlePaint.color = Color.WHITE
        handlePaint.strokeWidth = strokeWidth
        handlePaint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Nothing is drawn for an empty frame, such as before the first measure pass.
        if (frameRect.height() == 0f || frameRect.isEmpty) return

        // Draw border
        canvas.drawRect(frameRect, borderPaint)

        // Draw corner handles
        canvas.drawCircle(frameRect.left, frameRect.top, handleRadius, handlePaint)
        canvas.drawCircle(frameRect.right, frameRect.top, handleRadius, handlePaint)
        canvas.drawCircle(frameRect.left, frameRect.bottom, handleRadius, handlePaint)
        canvas.drawCircle(frameRect.right, frameRect.bottom, handleRadius, handlePaint)

        // Draw handle borders
        canvas.drawCircle(frameRect.left, frameRect.top, handleRadius, borderPaint)
        canvas.drawCircle(frameRect.right, frameRect.top, handleRadius, borderPaint)
        canvas.drawCircle(frameRect.left, frameRect.bottom, handleRadius, borderPaint)
        canvas.drawCircle(frameRect.right, frameRect.bottom, handleRadius, borderPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        // Only a still-empty frame gets the default inset, so a frame that has been set or dragged
        // survives re-measuring; with a width of 1080px and a 16px margin it spans 16 to 1064.
        if (frameRect.isEmpty) frameRect.set(margin, margin, width - margin, height - margin)
    }

    /**
     * Corner handle currently being dragged (0 = none)
     */
    private var dragHandle = 0

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val touchX = event.x
        val touchY = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The corner chosen here stays fixed until ACTION_UP, so a fast move that leaves
                // the slop area still drags the same corner.
                dragHandle = hitHandle(touchX, touchY)
            }

            MotionEvent.ACTION_MOVE -> {
                when (dragHandle) {
                    1 -> { // Top-left
                        // The top-left corner follows the finger while right and bottom stay put;
                        // the other cases fix the opposite corner in the same way.
                        updateFrame(touchX, touchY, frameRect.right, frameRect.bottom)
                    }

                    2 -> { // Top-right
                        updateFrame(frameRect.left, touchY, touchX, frameRect.bottom)
                    }

                    3 -> { // Bottom-left
                        updateFrame(touchX, frameRect.top, frameRect.right, touchY)
                    }

                    4 -> { // Bottom-right
                        updateFrame(frameRect.left, frameRect.top, touchX, touchY)
                    }

                    else -> return false
                }
                invalidate()
            }

            MotionEvent.ACTION_UP -> dragHandle = 0
        }
        return true
    }

    /**
     * Update crop frame bounds and enforce minimum size rules
     */
    private fun updateFrame(left: Float, top: Float, right: Float, bottom: Float) {
        // A rejected move leaves the whole frame unchanged rather than clamping it: with a 40px
        // slop, left 100 and right 130 is refused because the width of 30 is under 40.
        if (right - left < touchSlop || bottom - top < touchSlop) return
        if (left < margin || top < margin) return
        // Right and bottom may reach the view edge itself, while left and top must stay at least
        // margin away from it.
        if (right > width || bottom > height) return
        frameRect.set(left, top, right, bottom)
    }

    /**
     * Detect which corner handle is near the current finger position
     */
    private fun hitHandle(x: Float, y: Float): Int {
        // Corners are tested in this order, so when a small frame puts the finger near several
        // corners, the earliest match wins.
        if (isNear(x, y, frameRect.left, frameRect.top)) return 1
        if (isNear(x, y, frameRect.right, frameRect.top)) return 2
        if (isNear(x, y, frameRect.left, frameRect.bottom)) return 3
        if (isNear(x, y, frameRect.right, frameRect.bottom)) return 4
        return 0
    }

    /**
     * Check whether the point lies within touch slop of the given corner
     */
    private fun isNear(x: Float, y: Float, px: Float, py: Float): Boolean {
        return abs(x - px) < touchSlop && abs(y - py) < touchSlop
    }

    fun setBitmap(resized: Bitmap) {
        // The frame fits the smaller of bitmap and view on each axis: an 800x600 bitmap in a
        // 1080x1920 view with a 16px margin gives 16,16 to 784,584.
        val w = min(resized.width, width)
        val h = min(resized.height, height)
        frameRect.set(margin, margin, w - margin, h - margin)
        invalidate()
    }

    fun setFrameRect(frameRect: RectF) {
        this.frameRect = frameRect
        invalidate()
    }

    companion object
}
