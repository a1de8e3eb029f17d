/*
 * Scrolling-comment view. A main-thread Runnable asks the ItemFactory for a view of the next item,
 * adds it on a random line, and slides it from the right edge past the left edge, removing it when
 * the slide ends. Items are taken in a cycle, and each following run waits a random delay between
 * the min and max intervals, both inclusive.
 */
package amva.vltn.hcgtlttx.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import kotlin.random.Random

/**
 * 弹幕：数据逐条生成视图，随机落在 displayLines 行之一，从右向左滚过
 */
class BarrageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun interface ItemFactory {
        fun create(context: Context, item: Any?, position: Int): View
    }

    private val handler = Handler(Looper.getMainLooper())
    private var items: List<*> = emptyList<Any>()
    private var factory: ItemFactory? = null
    /**
     * Kept at 1 or more by setDisplayLines, so the division and Random.nextInt in showItem never
     * get zero.
     */
    private var displayLines = 1
    private var minIntervalTime = 1000L
    private var maxIntervalTime = 1000L
    private var animationTime = 5000L
    private var position = 0

    private val next = object : Runnable {
        override fun run() {
            if (items.isEmpty()) return
            // Wraps around: with 3 items the indices go 0, 1, 2, 0, 1 and so on.
            showItem(position % items.size)
            position++
            handler.postDelayed(this, Random.nextLong(minIntervalTime, maxIntervalTime + 1))
        }
    }

    fun setData(items: List<*>?, factory: ItemFactory) {
        this.items = items ?: emptyList<Any>()
        this.factory = factory
        position = 0
    }

    fun setDisplayLines(lines: Int) {
        displayLines = lines.coerceAtLeast(1)
    }

    /**
     * Raises max when needed so max never drops below min. For example, min 1500 with max 1000
     * sets both to 1500.
     */
    fun setMinIntervalTime(time: Long) {
        minIntervalTime = time
        maxIntervalTime = maxIntervalTime.coerceAtLeast(time)
    }

    fun setMaxIntervalTime(time: Long) {
        maxIntervalTime = time.coerceAtLeast(minIntervalTime)
    }

    fun setAnimationTime(time: Int) {
        animationTime = time.toLong()
    }

    /**
     * Removes any pending run first, so calling start twice doesn't double the rate.
     */
    fun start() {
        stop()
        handler.post(next)
    }

    fun stop() {
        handler.removeCallbacks(next)
    }

    private fun showItem(index: Int) {
        // With no factory, nothing is shown, but position still advances.
        val view = factory?.create(context, items[index], index) ?: return
        addView(view)
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        // With height 300 and 3 lines, each line is 100px, so translationY is 0, 100 or 200.
        // Before layout, when height is 0, the item's own height is used.
        val lineHeight = if (height > 0) height / displayLines else view.measuredHeight
        view.translationY = (Random.nextInt(displayLines) * lineHeight).toFloat()
        // The slide ends at minus the item's width, so the item is fully off the left edge before
        // it is removed.
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, width.toFloat(), -view.measuredWidth.toFloat()).apply {
            duration = animationTime
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    removeView(view)
                }
            })
            start()
        }
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
}
