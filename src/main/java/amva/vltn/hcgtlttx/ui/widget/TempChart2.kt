/*
 * Draws one column of a daily high/low temperature chart: a high curve and a low curve across the
 * view's width, each with a marker bitmap and a dot. onMeasure derives the vertical scale from the
 * view height and tempRange. onDraw maps this column's maxTemp and minTemp to y values through
 * tempCeiling and that scale, and does the same for currentItem on the left edge and nextItem on
 * the right. Each curve ends at an edge halfway between two days' values, and a column with only
 * one neighbor draws only the half facing it.
 */
package amva.vltn.hcgtlttx.ui.widget

import amva.vltn.hcgtlttx.data.FifteenDayWeatherItem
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

class TempChart2 : View {
    /**
     * Plot height in pixels, set in onMeasure: the measured height minus padding on both sides and
     * one text height above and below.
     */
    private var chartHeight = 0
    /**
     * Span in degrees that chartHeight represents; onMeasure divides by it, so it has to be
     * nonzero before layout, or pixelsPerDegree becomes infinite or NaN.
     */
    private var tempRange = 0
    /**
     * Vertical pixels per degree, e.g. a chartHeight of 320 over a tempRange of 16 gives 20.
     */
    private var pixelsPerDegree = 0f


    companion object {
        private val logTag = StringDecoder.decode("", "")
    }

    private var currentItem: FifteenDayWeatherItem? = null
    private var nextItem: FifteenDayWeatherItem? = null


    /**
     * Temperature at the top of the plot area; every y is measured down from it, so warmer values
     * get smaller y and sit higher.
     */
    private var tempCeiling = 0

    /**
     * This column's own low and high, which onDraw turns into yLow and yHigh.
     */
    private var minTemp = 0
    private var maxTemp = 0
    /**
     * Half the measured width; onDraw moves the origin here, so the curves span -halfWidth to
     * +halfWidth.
     */
    private var halfWidth = 0F
    private var viewHeight = 0F
    /**
     * One Path reused for every curve; it is reset before each new segment is built.
     */
    private var curvePath: Path

    // 高低温度
    private var highLabel = ""
    private var lowLabel = ""

    /**
     * Vertical padding in pixels, counted in chartHeight and in every y offset; it is 0 dp as set.
     */
    private var paddingPx = 0 // 内边距

    private var bitmapPaint: Paint?
    private var textPaint: Paint
    /**
     * Full line height from the font metrics, reserved once above and once below the plot.
     */
    private var textHeight: Int //字体高度

    private var minLinePaint: Paint?
    private var minDotPaint: Paint?
    private var maxLinePaint: Paint?
    private var maxDotPaint: Paint?
    private var dotRadius: Float = 0f

    private var gridPaint: Paint?
    private var pointBitmap: Bitmap? = null
    /**
     * Receives x at index 0 and y at index 1 from PathMeasure.getPosTan, reused so drawing
     * allocates nothing.
     */
    private var positionBuffer = FloatArray(2)

    private var pathMeasure = PathMeasure()

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        paddingPx = SizeUtils.dp2px(0f)
        bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG); // 初始化画笔
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.textSize = SizeUtils.sp2px(12f).toFloat()
        textPaint.color = resources.getColor(R.color.color_666666)

        textHeight = (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top).toInt()
        SizeUtils.dp2px(2f)

        curvePath = Path()
        minLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        minLinePaint?.style = Paint.Style.STROKE
        minLinePaint?.strokeWidth = SizeUtils.dp2px(1f).toFloat()
        minLinePaint?.color = Color.parseColor(StringDecoder.decode("", ""))
        minDotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        minDotPaint?.style = Paint.Style.FILL
        minDotPaint?.color = Color.parseColor(StringDecoder.decode("", ""))
        maxLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        maxLinePaint?.style = Paint.Style.STROKE
        maxLinePaint?.strokeWidth = SizeUtils.dp2px(1f).toFloat()
        maxLinePaint?.color = Color.parseColor(StringDecoder.decode("", ""))
        maxDotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        maxDotPaint?.style = Paint.Style.FILL
        maxDotPaint?.color =
                Color.parseColor(StringDecoder.decode("", ""))
        dotRadius = SizeUtils.dp2px(2f).toFloat()
        gridPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        gridPaint?.style = Paint.Style.STROKE
        gridPaint?.strokeWidth = SizeUtils.dp2px(1f).toFloat()
        gridPaint?.color =
                Color.parseColor(StringDecoder.decode("", ""))

        // Marker image drawn centered on each day point, beneath the colored dot.
        pointBitmap =
                BitmapFactory.decodeResource(context?.resources, R.drawable.ic_forecast_chart_point);
    }


    /**
     * Maps an item's high and low to y pixels as (tempCeiling - temp) * pixelsPerDegree +
     * paddingPx + textHeight, returned as (high, low); a null temperature counts as 0 degrees.
     * E.g. ceiling 30, temp 25, 20 px per degree, padding 0 and text height 40 give 140.
     */
    private fun computePoints(item: FifteenDayWeatherItem): android.util.Pair<Int, Int> {
        YLog.i(logTag, StringDecoder.decode("", "") + pixelsPerDegree + StringDecoder.decode("", "") + tempCeiling + StringDecoder.decode("", "") + chartHeight + StringDecoder.decode("", "") + tempRange)
        val maxTemp = tempCeiling - (item.maxTemperature?.toInt() ?: 0)
        val minTemp = tempCeiling - (item.minTemperature?.toInt() ?: 0)
        val yHigh = (maxTemp * pixelsPerDegree + paddingPx + textHeight).toInt()
        val yLow = (minTemp * pixelsPerDegree + paddingPx + textHeight).toInt()
        return Pair(yHigh, yLow)
    }

    /**
     * Picks one of three layouts from which neighbors are set: both, only nextItem, or only
     * currentItem; with neither, only the superclass draws.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.let {
            // After this shift, x = 0 is the horizontal center, where this column's own point
            // lies.
            canvas.translate(halfWidth, 0f)
            val maxTemp = tempCeiling - maxTemp
            val yHigh = (maxTemp * pixelsPerDegree + paddingPx + textHeight).toInt()
            val minTemp = tempCeiling - minTemp
            val yLow = (minTemp * pixelsPerDegree + paddingPx + textHeight).toInt()

            pointBitmap?.let { bitmap ->
                val halfWidth = bitmap.width / 2
                val halfHeight = bitmap.height / 2
            }

            currentItem?.let {
                computePoints(it)
            }

            nextItem?.let {
                computePoints(it)
            }


            if (currentItem != null && nextItem != null) {
                val currentItem = currentItem!!
                val nextItem = nextItem!!
                val currentPos = computePoints(currentItem)
                val nextPos = computePoints(nextItem)

                val x1 = 0 - halfWidth
                val y1 = yHigh
                val x2 = 0 + halfWidth
                val y2 = yHigh



                // The curve starts at the left edge halfway between the left neighbor's y and this
                // column's y, and it ends at the right edge halfway to nextItem's y. E.g. yHigh
                // 90, left 110 and next 70 give a start at (-halfWidth, 100) and an end at
                // (halfWidth, 80).
                val currentY1 = (currentPos.first + y1) / 2f
                val currentY2 = y1.toFloat()
                val nextY1 = y2.toFloat()
                val nextY2 = (nextPos.first + y2) / 2f
                curvePath.reset()
                curvePath.moveTo(x1.toFloat(), currentY1)
                // The control points sit at x = -halfWidth/2 and +halfWidth/2; each y averages one
                // end's y with this column's y. With the example above and halfWidth 50, they are
                // (-25, 95) and (25, 85).
                curvePath.cubicTo(
                        (x1 + 0) / 2F, (currentY1 + currentY2) / 2F,
                        (0 + x2) / 2F, (nextY1 + nextY2) / 2F,
                        x2.toFloat(), nextY2
                )
                maxLinePaint?.let {
                    canvas.drawPath(curvePath, maxLinePaint!!)
                }

                // The marker goes at half the curve's arc length rather than at x = 0, so it stays
                // on the drawn line.
                pathMeasure?.setPath(curvePath, false)
                pathMeasure?.let {
                    var x: Float
                    var y: Float
                    var length = pathMeasure!!.length

                    pathMeasure!!.getPosTan(length / 2, positionBuffer, null)

                    if (positionBuffer != null) {
                        x = positionBuffer[0]
                        y = positionBuffer[1]
                        pointBitmap?.let {
                            canvas.drawBitmap(it, x - it.width / 2f, y - it.height / 2, bitmapPaint);
                            maxDotPaint?.let {
                                canvas.drawCircle(x, y, dotRadius, it);
                            }
                        }
                    }
                }

                // The low curve is built the same way from the second value of each pair.
                val x01 = 0 - halfWidth
                val y01 = yLow
                val x02 = 0 + halfWidth
                val y02 = yLow



                val currentY01 = (currentPos.second + y01) / 2f
                val currentY02 = y01.toFloat()
                val nextY01 = y02.toFloat()
                val nextY02 = (nextPos.second + y02) / 2f
                curvePath.reset()
                curvePath.moveTo(x01.toFloat(), currentY01)
                curvePath.cubicTo(
                        (x01 + 0) / 2F, (currentY01 + currentY02) / 2F,
                        (0 + x02) / 2F, (nextY01 + nextY02) / 2F,
                        x02.toFloat(), nextY02
                )
                minLinePaint?.let {
                    canvas.drawPath(curvePath!!, minLinePaint!!)
                }

                pathMeasure?.setPath(curvePath, false)
                pathMeasure?.let {
                    var x: Float
                    var y: Float
                    var length = pathMeasure!!.length

                    pathMeasure!!.getPosTan(length / 2, positionBuffer, null)

                    if (positionBuffer != null) {
                        x = positionBuffer[0]
                        y = positionBuffer[1]
                        pointBitmap?.let {
                            canvas.drawBitmap(it, x - it.width / 2f, y - it.height / 2, bitmapPaint);
                            minDotPaint?.let {
                                canvas.drawCircle(x, y, dotRadius, it);
                            }
                        }
                    }
                }
            }


            // With only nextItem, the curves start at the center on this column's point and run to
            // the right edge, halfway to nextItem's y, leaving the left half empty.
            if (currentItem == null && nextItem != null) {
                val nextItem = nextItem!!
                val nextPos = computePoints(nextItem)


                curvePath.reset()
                curvePath.moveTo(0f, yHigh.toFloat())
                // The control points lie at a quarter and three quarters of halfWidth, with y
                // stepping from yHigh toward the end. E.g. yHigh 90, next 70 and halfWidth 50 give
                // the end (50, 80) and controls (25, 85) and (37.5, 82.5).
                curvePath.cubicTo(
                        (0 + halfWidth) / 2F, ((yHigh + nextPos.first) / 2f + yHigh) / 2F,
                        ((0 + halfWidth) / 2F + halfWidth) / 2f, (((yHigh + nextPos.first) / 2f + yHigh) / 2F + (yHigh + nextPos.first) / 2f) / 2F,
                        halfWidth, (yHigh + nextPos.first) / 2f
                )

                maxLinePaint?.let {
                    canvas.drawPath(curvePath!!, maxLinePaint!!)
                }


                // The marker and dot go exactly at (0, yHigh), where the curve begins.
                pointBitmap?.let {
                    canvas.drawBitmap(it, -it.width.toFloat() / 2f, yHigh.toFloat() - it.height / 2, bitmapPaint);
                    maxDotPaint?.let {
                        canvas.drawCircle(0f, yHigh.toFloat(), dotRadius, it);
                    }
                }

                curvePath.reset()
                curvePath.moveTo(0f, yLow.toFloat())
                curvePath.cubicTo(
                        (0 + halfWidth) / 2F, ((yLow + nextPos.second) / 2f + yLow) / 2F,
                        ((0 + halfWidth) / 2F + halfWidth) / 2f, (((yLow + nextPos.second) / 2f + yLow) / 2F + (yLow + nextPos.second) / 2f) / 2F,
                        halfWidth, (yLow + nextPos.second) / 2f
                )


                minLinePaint?.let {
                    canvas.drawPath(curvePath!!, minLinePaint!!)
                }


                pointBitmap?.let {
                    canvas.drawBitmap(it, -it.width.toFloat() / 2f, yLow.toFloat() - it.height / 2, bitmapPaint);
                    minDotPaint?.let {
                        canvas.drawCircle(0f, yLow.toFloat(), dotRadius, it);
                    }
                }
            }


            // With only currentItem, the curves run from the left edge, halfway to the left
            // neighbor's y, and end at the center on this column's point; the right half stays
            // empty.
            if (currentItem != null && nextItem == null) {
                val currentItem = currentItem!!
                val currentPos = computePoints(currentItem)

                val x1 = 0 - halfWidth
                val y2 = yHigh



                val currentY1 = (currentPos.first + y2) / 2f
                val currentY2 = y2.toFloat()
                curvePath.reset()
                curvePath.moveTo(x1.toFloat(), currentY1)
                curvePath.cubicTo(
                        (x1 + 0) / 2F, (currentY1 + currentY2) / 2F,
                        ((x1 + 0) / 2F - halfWidth) / 2F, (currentY1 + (currentY1 + currentY2) / 2F) / 2f,
                        0f, yHigh.toFloat()
                )
                maxLinePaint?.let {
                    canvas.drawPath(curvePath, maxLinePaint!!)
                }


                pointBitmap?.let {
                    canvas.drawBitmap(it, -it.width.toFloat() / 2f, yHigh.toFloat() - it.height / 2, bitmapPaint);
                    maxDotPaint?.let {
                        canvas.drawCircle(0f, yHigh.toFloat(), dotRadius, it);
                    }
                }

                val x01 = 0 - halfWidth
                val y02 = yLow



                // The low curve has its own control points, but its ends mirror the high curve's:
                // left edge midpoint to (0, yLow).
                val currentY01 = (currentPos.second + y02) / 2f
                val currentY02 = y02.toFloat()
                curvePath.reset()
                curvePath.moveTo(x01.toFloat(), currentY01)
                curvePath.cubicTo(
                        (x01 + 0) / 2F, (currentY01 + currentY01) / 2F,
                        ((x01 + 0) / 2F + 0) / 2F, (currentY02 + (currentY01 + currentY01) / 2F) / 2f,
                        0f, yLow.toFloat()
                )

                minLinePaint?.let {
                    canvas.drawPath(curvePath!!, minLinePaint!!)
                }


                pointBitmap?.let {
                    canvas.drawBitmap(it, -it.width.toFloat() / 2f, yLow.toFloat() - it.height / 2, bitmapPaint);
                    minDotPaint?.let {
                        canvas.drawCircle(0f, yLow.toFloat(), dotRadius, it);
                    }
                }
            }


        }


    }

    /**
     * Recomputes the scale once the superclass has set the measured size, e.g. height 400, text
     * height 40 and padding 0 give a chartHeight of 320.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        halfWidth = measuredWidth / 2f
        viewHeight = measuredHeight.toFloat()
        chartHeight = (viewHeight - paddingPx * 2 - textHeight * 2).toInt()

        pixelsPerDegree = chartHeight / tempRange.toFloat()
    }
}
