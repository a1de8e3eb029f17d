/*
 * Draws one day's slot of a multi-day temperature chart as a custom View: a high-temperature curve
 * and a low-temperature curve, each marked with a bitmap and a filled dot. setData records the
 * shared vertical scale, this day's high and low, and the neighbouring days, while onMeasure turns
 * the view height into a pixels-per-degree factor. Either call may come first, because each one
 * recomputes the factor once the other's input is there. onDraw maps temperatures to y with that
 * factor and ends each curve at the midpoint between this day's y and the neighbour's y, so
 * adjacent slots drawn with the same scale meet at the same height. Which curve shapes are drawn
 * depends on whether a left neighbour, a right neighbour or both are set.
 */
package amva.vltn.hcgtlttx.ui.widget

import amva.vltn.hcgtlttx.data.FifteenDayWeatherItem
import client.mobile.core.utils.AppPrefs
import client.mobile.core.utils.TextHolder
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.util.Pair
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.tjxrrj.hcgtlttx.R
import com.yoyo.common.utils.YLog
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.ext.util.dp2px

class TempChart @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    /**
     * Vertical pixels left for the curves after reserving padding and one text line at the top and
     * bottom; set in onMeasure and zero until the first measure.
     */
    private var chartHeight = 0
    /**
     * Degrees spanned by the shared scale (maxScale - minScale); zero until setData runs.
     */
    private var dayRange = 0
    /**
     * Pixels per degree. When dayRange is 0, the float division gives Infinity or NaN instead of
     * throwing.
     */
    private var pixelsPerDegree = 0f
    /**
     * Neighbouring days. A null value marks the first or last slot and selects the curve shape in
     * onDraw.
     */
    private var leftItem: FifteenDayWeatherItem? = null
    private var rightItem: FifteenDayWeatherItem? = null
    /**
     * maxScale is the temperature drawn at the top of the chart band; minScale is used only to
     * compute dayRange.
     */
    private var minScale = 0
    private var maxScale = 0
    /**
     * This day's high and low, truncated to Int; a missing value becomes 0.
     */
    private var minTemp = 0
    private var maxTemp = 0
    /**
     * Half the measured width. onDraw translates by it, so the slot edges sit at x = -centerX and
     * x = centerX.
     */
    private var centerX = 0f
    private var viewHeight = 0f

    /**
     * A single path is reused for every curve, so it is reset before each one; without the reset,
     * the segments of earlier curves would be drawn again.
     */
    private val path = Path()

    private val padding = dp2px(0)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = SizeUtils.sp2px(12f).toFloat()
        color = resources.getColor(R.color.color_666666)
    }
    /**
     * Height of one text line, taken from the font metrics; it is reserved as a band above and
     * below the chart area.
     */
    private val textHeight = (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top).toInt()
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Pixel widths of minText and maxText in textPaint, measured in setData.
     */
    private var minLabelWidth = 0
    private var maxLabelWidth = 0
    private val labelPadding = dp2px(2)

    private var minLinePaint: Paint? = null
    private var minDotPaint: Paint? = null

    private var maxLinePaint: Paint? = null
    private var maxDotPaint: Paint? = null
    private var gridPaint: Paint? = null
    private var dotRadius = 0f
    private var pointBitmap: Bitmap? = null

    /**
     * Allocated once and reused by onDraw to find the point halfway along a curve, so drawing
     * creates no new measure objects.
     */
    private var pathMeasure: PathMeasure? = null
    private var pathPos: FloatArray? = null

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, which would
     * make construction fail.
     */
    init {
        minLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = dp2px(1).toFloat()
            color = Color.parseColor(StringDecoder.decode("", ""))
        }

        minDotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecoder.decode("", ""))
        }

        maxLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = dp2px(1).toFloat()
            color = Color.parseColor(StringDecoder.decode("", ""))
        }

        maxDotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecoder.decode("", ""))
        }

        dotRadius = dp2px(2).toFloat()

        gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = dp2px(1).toFloat()
            color = Color.parseColor(StringDecoder.decode("", ""))
        }

        // Marker image drawn centred on each highlighted point, with the coloured dot drawn over
        // it.
        pointBitmap = BitmapFactory.decodeResource(
            context?.resources, R.drawable.ic_forecast_chart_point
        )

        pathPos = FloatArray(2)
        pathMeasure = PathMeasure()
    }

    /**
     * Maps a day's high and low to view y values with the same formula onDraw uses for this day: y
     * = (maxScale - temp) * pixelsPerDegree + padding + textHeight. For example, with maxScale 30,
     * pixelsPerDegree 8.4, padding 0 and textHeight 16, a high of 25 gives 5 * 8.4 + 16 = 58.
     * Pair.first is the high and Pair.second the low; a null temperature counts as 0.
     */
    private fun getTempPoints(item: FifteenDayWeatherItem): Pair<Int, Int> {
        YLog.i(
            TAG,
            StringDecoder.decode("", "") + pixelsPerDegree +
                    StringDecoder.decode("", "") + maxScale +
                    StringDecoder.decode("", "") + chartHeight +
                    StringDecoder.decode("", "") + dayRange
        )
        val maxY =
            ((maxScale - (item.maxTemperature?.toInt() ?: 0)) * pixelsPerDegree + padding + textHeight).toInt()
        val minY =
            ((maxScale - (item.minTemperature?.toInt() ?: 0)) * pixelsPerDegree + padding + textHeight).toInt()
        return Pair(maxY, minY)
    }

    private var minText = ""
    private var maxText = ""

    /**
     * Parses s as an Int and returns round(s * 1.8 + 32): "25" gives 77 and "-40" gives -40. Any
     * parse failure is swallowed and 0 is returned, so a bad string yields 0 rather than an error.
     */
    fun celsiusToFahrenheit(s: String): Long {
        var fahrenheit = 0L
        try {
            var celsius = s.toInt().toLong()
            var factor = 1.8

            fahrenheit = Math.round(celsius * factor + 32)
        } catch (e: Exception) {
        }
        return fahrenheit
    }

    /**
     * Stores the scale and the days, rebuilds the label texts and their widths, and recomputes
     * pixelsPerDegree if the view has already been measured; otherwise onMeasure does it. current
     * is the day to the left of center and next the day to the right; either may be null.
     */
    fun setData(
        scaleMin: Int,
        scaleMax: Int,
        current: FifteenDayWeatherItem?,
        center: FifteenDayWeatherItem,
        next: FifteenDayWeatherItem?
    ) {
        YLog.i(TAG, StringDecoder.decode("", "") + scaleMin + StringDecoder.decode("", "") + scaleMax)
        minScale = scaleMin
        maxScale = scaleMax
        minTemp = center.minTemperature?.toInt() ?: 0
        maxTemp = center.maxTemperature?.toInt() ?: 0

        leftItem = current
        rightItem = next

        // The converted branch runs when the cached preference equals TextHolder.Empty.text;
        // otherwise the stored integers are used unchanged. In both branches a decoded suffix is
        // appended.
        if (AppPrefs.cachedValue == TextHolder.Empty.text) {
            val minFahrenheit = celsiusToFahrenheit(minTemp.toString())
            val maxFahrenheit = celsiusToFahrenheit(maxTemp.toString())
            minText = minFahrenheit.toString() + StringDecoder.decode("", "")
            maxText = maxFahrenheit.toString() + StringDecoder.decode("", "")
        } else {
            minText = minTemp.toString() + StringDecoder.decode("", "")
            maxText = maxTemp.toString() + StringDecoder.decode("", "")
        }

        minLabelWidth = textPaint.measureText(minText).toInt()
        maxLabelWidth = textPaint.measureText(maxText).toInt()
        // Example: a scale of 10..30 gives dayRange 20, and with chartHeight 168 that gives
        // pixelsPerDegree 8.4.
        dayRange = maxScale - minScale
        if (chartHeight != 0) {
            pixelsPerDegree = chartHeight / dayRange.toFloat()
        }
    }

    /**
     * After translating to the slot centre, draws the high curve and then the low curve in one of
     * three shapes chosen by which neighbours exist. When both neighbours are null, no branch
     * matches and nothing is drawn.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // From here on x = 0 is the slot centre, which is where this day's own point sits.
        canvas.translate(centerX, 0f)
        // Same formula as getTempPoints, applied to this day's stored high and low.
        val maxY = ((maxScale - maxTemp) * pixelsPerDegree + padding + textHeight).toInt()
        val minY = ((maxScale - minTemp) * pixelsPerDegree + padding + textHeight).toInt()


        val currentPoint = pointBitmap
        val bitmapHalfWidth = currentPoint?.width?.div(2) ?: 0
        val bitmapHalfHeight = currentPoint?.height?.div(2) ?: 0


        leftItem?.run {
            val tempPoints = getTempPoints(this)
        }

        rightItem?.run {
            val tempPoints = getTempPoints(this)
        }

        // Middle slot: each curve runs from the left edge to the right edge, and its marker goes
        // at the curve's midpoint by arc length.
        if (leftItem != null && rightItem != null) {
            //中间，左右两边都有
            val leftItemTempPoints = getTempPoints(leftItem!!)
            val rightItemTempPoints = getTempPoints(rightItem!!)
            //绘制max线start
            path.reset()
            // Edge heights are averages with the neighbour. With this day at 58 and the left day
            // at 90, the curve starts at 74, which is also where the left slot's curve ends at its
            // right edge.
            path.moveTo(-centerX, (leftItemTempPoints.first + maxY) / 2F)
            // The control points sit at x = -centerX/2 and x = centerX/2, each halfway in height
            // between an edge value and this day's y, which bends the curve toward this day's
            // value near the centre.
            path.cubicTo(
                (0F - centerX) / 2,
                ((leftItemTempPoints.first + maxY) / 2F + maxY) / 2,
                (centerX + 0F) / 2,
                (maxY + (rightItemTempPoints.first + maxY) / 2F) / 2,
                centerX,
                (rightItemTempPoints.first + maxY) / 2F
            )
            // 绘制贝塞尔曲线
            maxLinePaint?.let {
                canvas.drawPath(path, it)
            }
            // The position halfway along the curve's length is written into pathPos. This point
            // marks the day, because the curve need not pass exactly through (0, maxY).
            pathMeasure?.setPath(path, false)
            pathMeasure?.let {
                val length = it.length
                pathMeasure?.getPosTan(length / 2, pathPos, null)
                pathPos?.let { pos ->
                    val measureMaxX = pos[0]
                    val measureMaxY = pos[1]
                    pointBitmap?.let { bitmap ->
                        canvas.drawBitmap(
                            bitmap,
                            measureMaxX - bitmap.width / 2F,
                            measureMaxY - bitmap.height / 2,
                            bitmapPaint
                        )
                        maxDotPaint?.let { maxDotPaint ->
                            canvas.drawCircle(measureMaxX, measureMaxY, dotRadius, maxDotPaint)
                        }
                    }
                }
            }
            //绘制max线end

            //绘制min线start
            path.reset()
            // The low curve repeats the same construction, using Pair.second and minY.
            path.moveTo(-centerX, (leftItemTempPoints.second + minY) / 2F)
            path.cubicTo(
                (0F - centerX) / 2,
                ((leftItemTempPoints.second + minY) / 2F + minY) / 2,
                (centerX + 0F) / 2,
                (minY + (rightItemTempPoints.second + minY) / 2F) / 2,
                centerX,
                (rightItemTempPoints.second + minY) / 2F
            )
            // 绘制贝塞尔曲线
            minLinePaint?.let {
                canvas.drawPath(path, it)
            }
            pathMeasure?.setPath(path, false)
            pathMeasure?.let {
                val length = it.length
                pathMeasure?.getPosTan(length / 2, pathPos, null)
                pathPos?.let { pos ->
                    val measureMinX = pos[0]
                    val measureMinY = pos[1]
                    pointBitmap?.let { bitmap ->
                        canvas.drawBitmap(
                            bitmap,
                            measureMinX - bitmap.width / 2F,
                            measureMinY - bitmap.height / 2,
                            bitmapPaint
                        )
                        minDotPaint?.let { minDotPaint ->
                            canvas.drawCircle(measureMinX, measureMinY, dotRadius, minDotPaint)
                        }
                    }
                }
            }
            //绘制min线end
        }

        // First slot: there is nothing to the left, so each curve starts at the centre on this
        // day's own y and ends at the right edge on the shared midpoint. The marker sits exactly
        // at (0, y).
        if (leftItem == null && rightItem != null) {
            //最左，绘制
            val rightItemTempPoints = getTempPoints(rightItem!!)
            //绘制max线start
            path.reset()
            path.moveTo(0F, maxY.toFloat())
            path.cubicTo(
                (centerX + 0F) / 2,
                (((rightItemTempPoints.first + maxY) / 2F) + maxY.toFloat()) / 2,
                ((centerX + 0F) / 2 + centerX) / 2,
                ((((rightItemTempPoints.first + maxY) / 2F) + maxY.toFloat()) / 2 + (rightItemTempPoints.first + maxY) / 2F) / 2,
                centerX,
                (rightItemTempPoints.first + maxY) / 2F
            )
            // 绘制贝塞尔曲线
            maxLinePaint?.let {
                canvas.drawPath(path, it)
            }
            pointBitmap?.let {
                // The bitmap is centred horizontally on x = 0, the translated slot centre.
                val pointX = -it.width / 2F
                val pointY = maxY.toFloat() - it.height / 2
                canvas.drawBitmap(
                    it,
                    pointX,
                    pointY,
                    bitmapPaint
                )
                maxDotPaint?.let { maxDotPaint ->
                    canvas.drawCircle(0F, maxY.toFloat(), dotRadius, maxDotPaint)
                }
            }
            //绘制max线end


            //绘制min线start
            path.reset()
            // Same shape as the high curve, using the low values.
            path.moveTo(0F, minY.toFloat())
            path.cubicTo(
                (centerX + 0F) / 2,
                (((rightItemTempPoints.second + minY) / 2F) + minY.toFloat()) / 2,
                ((centerX + 0F) / 2 + centerX) / 2,
                ((((rightItemTempPoints.second + minY) / 2F) + minY.toFloat()) / 2 + (rightItemTempPoints.second + minY) / 2F) / 2,
                centerX,
                (rightItemTempPoints.second + minY) / 2F
            )
            // 绘制贝塞尔曲线
            minLinePaint?.let {
                canvas.drawPath(path, it)
            }
            pointBitmap?.let {
                val pointX = -it.width / 2F
                val pointY = minY.toFloat() - it.height / 2
                canvas.drawBitmap(
                    it,
                    pointX,
                    pointY,
                    bitmapPaint
                )
                minDotPaint?.let { minDotPaint ->
                    canvas.drawCircle(0F, minY.toFloat(), dotRadius, minDotPaint)
                }

            }

            //绘制min线end
        }

        // Last slot, the mirror case: each curve starts at the left edge on the midpoint shared
        // with the previous slot and ends at the centre on this day's y, where the marker is
        // drawn.
        if (leftItem != null && rightItem == null) {
            //最右
            val leftItemTempPoints = getTempPoints(leftItem!!)

            //绘制max线start
            path.reset()
            path.moveTo(-centerX, (leftItemTempPoints.first + maxY) / 2F)
            path.cubicTo(
                (0F - centerX) / 2,
                (((leftItemTempPoints.first + maxY) / 2F) + maxY.toFloat()) / 2,
                ((0F - centerX) / 2 - centerX) / 2,
                (((leftItemTempPoints.first + maxY) / 2F) + (((leftItemTempPoints.first + maxY) / 2F) + maxY.toFloat()) / 2) / 2,
                0F,
                maxY.toFloat()
            )

            // 绘制贝塞尔曲线
            maxLinePaint?.let {
                canvas.drawPath(path, it)
            }
            pointBitmap?.let {
                val pointX = -it.width / 2F
                val pointY = maxY.toFloat() - it.height / 2
                canvas.drawBitmap(
                    it,
                    pointX,
                    pointY,
                    bitmapPaint
                )
                maxDotPaint?.let { maxDotPaint ->
                    canvas.drawCircle(0F, maxY.toFloat(), dotRadius, maxDotPaint)
                }
            }
            //绘制max线end

            //绘制min线start
            path.reset()
            path.moveTo(-centerX, (leftItemTempPoints.second + minY) / 2F)
            path.cubicTo(
                (0F - centerX) / 2,
                ((leftItemTempPoints.second + minY) / 2F + (leftItemTempPoints.second + minY) / 2F) / 2,
                ((0F - centerX) / 2 + 0F) / 2,
                (minY.toFloat() + ((leftItemTempPoints.second + minY) / 2F + (leftItemTempPoints.second + minY) / 2F) / 2) / 2,
                0F,
                minY.toFloat()
            )

            // 绘制贝塞尔曲线
            minLinePaint?.let {
                canvas.drawPath(path, it)
            }
            pointBitmap?.let {
                val pointX = -it.width / 2F
                val pointY = minY.toFloat() - it.height / 2
                canvas.drawBitmap(
                    it,
                    pointX,
                    pointY,
                    bitmapPaint
                )
                minDotPaint?.let { minDotPaint ->
                    canvas.drawCircle(0F, minY.toFloat(), dotRadius, minDotPaint)
                }
            }
            //绘制min线end
        }

    }

    /**
     * Once the superclass has set the measured size, derives centerX and the chart band. Example:
     * a height of 200 with textHeight 16 and padding 0 gives chartHeight 200 - 32 = 168.
     * pixelsPerDegree is recomputed every time, so if setData has not run yet, dayRange is 0 and
     * the factor stays Infinity or NaN until setData supplies a range.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        centerX = measuredWidth / 2F
        viewHeight = measuredHeight.toFloat()
        chartHeight = (viewHeight - padding * 2 - textHeight * 2).toInt()
        pixelsPerDegree = chartHeight / dayRange.toFloat()
    }

    companion object {
        /**
         * Log tag used by the YLog calls in getTempPoints and setData.
         */
        val TAG = StringDecoder.decode("", "")
    }
}
