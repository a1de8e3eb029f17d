/*
 * Center-snapping helper that remembers the RecyclerView it is attached to, so
 * createSmoothScroller can build a scroller from that view's context.
 */
package amva.vltn.hcgtlttx.ui.widget

import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 居中吸附；createSmoothScroller 滚到目标位置并停在正中
 */
class MyLinearSnapHelper : LinearSnapHelper() {

    private var recyclerView: RecyclerView? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Call only after attachToRecyclerView with a non-null view; otherwise the !! throws.
     */
    fun createSmoothScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller {
        return object : LinearSmoothScroller(recyclerView!!.context) {
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
                // Gives the distance between box center and view center: a box of 0..1000 and a
                // view of 100..300 give 500 − 200 = 300.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // At 480 dpi this is about 0.21 ms per pixel.
                return 100f / displayMetrics.densityDpi
            }

            override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
                // Once the target is laid out, scrolls by the snap helper's own centering
                // distance. Nothing is updated when that distance is null or the computed time is
                // zero.
                val distance = calculateDistanceToFinalSnap(layoutManager, targetView) ?: return
                val time = calculateTimeForDeceleration(maxOf(Math.abs(distance[0]), Math.abs(distance[1])))
                if (time > 0) action.update(distance[0], distance[1], time, mDecelerateInterpolator)
            }
        }
    }
}
