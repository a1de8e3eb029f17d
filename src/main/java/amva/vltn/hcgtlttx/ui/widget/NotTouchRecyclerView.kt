/*
 * RecyclerView whose own touch handling is switched off, so it cannot be scrolled by dragging on
 * it.
 */
package amva.vltn.hcgtlttx.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NotTouchRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)
    constructor(context: Context, set: AttributeSet) : super(context, set)
    constructor(context: Context, set: AttributeSet, i: Int) : super(context, set, i)

    /**
     * Returning false declines every touch event, so it passes to parent views.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean = false
}
