/*
 * Builds a dimmed overlay over a target view that shows guide item views next to highlighted
 * regions. The builder collects GuideBuilder items and settings. show() finds or inserts a
 * GuideLayout as the last child of a FrameLayout around the target, then passes itself to
 * showGuide, which adds one tagged child view per item. On each layout pass GuideLayout recomputes
 * every item's highlight rect, stores it in highlightRects and positions the child. onDraw then
 * clears those rects out of the overlay, and onTouchEvent hit-tests them to route taps to item
 * callbacks.
 */
package amva.vltn.hcgtlttx.ui.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.math.abs

/**
 * The constructor is private, so instances come only from fromActivity or fromView in the
 * companion.
 */
class EasyGuideLayer private constructor(private val target: View) {

    /**
     * Kept in insertion order; addItem skips an item that is already present by equals, so adding
     * the same builder twice yields one guide view.
     */
    private val items = mutableListOf<GuideBuilder>()
    /**
     * The default overlay is black at alpha 0x33 (about 20% opacity) and becomes the GuideLayout
     * background.
     */
    private var overlayColor = 0x33000000.toInt()
    /**
     * Read by GuideLayout.onClick: when true, a click that reaches the overlay dismisses it.
     */
    private var dismissOnClick = false
    /**
     * When true, show() with no items dismisses the overlay instead of showing an empty one.
     */
    private var dismissWhenEmpty = false
    /**
     * Called with true when showGuide runs and with false when the layout detaches from its
     * window.
     */
    private var visibilityListener: ((isAttachedToWindow: Boolean) -> Unit)? = null

    fun addItem(item: GuideBuilder) = apply {
        if (!items.contains(item)) {
            items.add(item)
        }
    }

    fun clearItems() = apply {
        items.clear()
    }

    fun setOverlayColor(color: Int) = apply {
        overlayColor = color
    }

    /**
     * Reuses a GuideLayout that is already the last child of the target or of its parent, so
     * repeated calls replace the content instead of stacking overlays.
     */
    fun show() {
        // Throws if the context chain holds no Activity or the target has no parent; the activity
        // becomes the GuideLayout context.
        val activity = getActivity(target) ?: throw RuntimeException("")
        val parent = target.parent as ViewGroup? ?: throw RuntimeException("")

        val guideLayout = when {
            target is FrameLayout && getLastChild(target) is GuideLayout -> getLastChild(target) as GuideLayout
            parent is FrameLayout && getLastChild(parent) is GuideLayout -> getLastChild(parent) as GuideLayout
            // A FrameLayout target hosts the overlay directly, filling it (-1 is MATCH_PARENT).
            target is FrameLayout -> GuideLayout(activity).also {
                target.addView(it, FrameLayout.LayoutParams(-1, -1))
            }
            else -> {
                // Otherwise the target is wrapped: a new FrameLayout takes its index and layout
                // params in the parent and holds the target and then the overlay, so the overlay
                // draws on top.
                val layout = GuideLayout(activity)
                val frame = FrameLayout(activity)
                val lp = target.layoutParams
                val index = parent.indexOfChild(target)
                // The target must leave its parent before it can be added to the frame, because a
                // view can have only one parent.
                parent.removeView(target)
                parent.addView(frame, index, lp)
                frame.addView(target, FrameLayout.LayoutParams(-1, -1))
                frame.addView(layout, FrameLayout.LayoutParams(-1, -1))
                layout
            }
        }

        // The layout may have just been created above; dismiss removes it again.
        if (items.isEmpty() && dismissWhenEmpty) {
            guideLayout.dismiss()
            return
        }

        guideLayout.showGuide(this)
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found, and returns null for any other
     * context type.
     */
    private fun getActivity(v: View): Activity? {
        var context = v.context
        while (true) {
            context = when (context) {
                is Activity -> return context
                is ContextWrapper -> context.baseContext
                else -> return null
            }
        }
    }

    /**
     * The last child is the topmost in drawing order, which is where show() puts the overlay.
     */
    private fun getLastChild(target: ViewGroup): View? {
        return if (target.childCount > 0) target.getChildAt(target.childCount - 1) else null
    }

    /**
     * Full-size overlay that is its own click listener, so it is clickable and consumes taps on
     * the dimmed area instead of passing them to views below.
     */
    class GuideLayout(context: Context) : FrameLayout(context), Dismissible, View.OnClickListener {

        /**
         * Rebuilt on every onLayout: maps each highlight rect, in this layout's coordinates, to
         * its item. Items with equal rects share one entry, and the later item wins.
         */
        private val highlightRects = mutableMapOf<RectF, GuideBuilder>()
        /**
         * CLEAR punches transparent holes in the background color, and the INNER blur softens the
         * hole edges by a 10px radius.
         */
        private val maskPaint = Paint().apply {
            isAntiAlias = true
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.INNER)
        }
        /**
         * A copy of maskPaint is handed to custom onDraw callbacks, so they can change it without
         * altering maskPaint.
         */
        private val clearPaint = Paint(maskPaint)
        private var guideLayer: EasyGuideLayer? = null
        private var touchDownPoint: PointF? = null

        init {
            // A software layer makes the CLEAR xfermode and the BlurMaskFilter work on this view's
            // own pixels.
            setLayerType(LAYER_TYPE_SOFTWARE, null) //disable hardware-accelerated
            setWillNotDraw(true)
            setOnClickListener(this)
        }

        /**
         * Throws when no layer is bound, that is before showGuide or after dismiss.
         */
        fun getGuideLayer(): EasyGuideLayer {
            return guideLayer ?: throw RuntimeException("")
        }

        /**
         * Picks the view in order of precedence: a non-zero layoutRes is inflated with this view
         * as parent for its params but not attached; otherwise a background drawable becomes a
         * wrap-content ImageView; otherwise an EmptyItem placeholder is used.
         */
        private fun createItemView(item: GuideBuilder): View {
            return when {
                item.layoutRes != 0 -> LayoutInflater.from(context)
                    .inflate(item.layoutRes, this, false)
                item.background != null -> {
                    val iv = ImageView(context)
                    iv.layoutParams = FrameLayout.LayoutParams(-2, -2)
                    iv.adjustViewBounds = true
                    iv.setImageDrawable(item.background)
                    iv
                }
                else -> EmptyItem(context)
            }
        }

        /**
         * An explicit highlightRect wins. Otherwise the anchor's visible bounds are converted to
         * this layout's coordinates and grown by getShape() on each side. For example, an anchor
         * at (100,300)-(200,350), a layout at (0,50) and getShape() 8 give (92,242)-(208,308). A
         * missing anchor, or one not fully inside the layout, yields an empty rect.
         */
        private fun computeHighlightRect(item: GuideBuilder): RectF {
            item.highlightRect?.let { return it }
            val view = item.anchorView ?: return RectF(0f, 0f, 0f, 0f)
            val viewRect = Rect()
            val layoutRect = Rect()
            view.getGlobalVisibleRect(viewRect)
            getGlobalVisibleRect(layoutRect)
            //only highlight view inside this layout
            if (!layoutRect.contains(viewRect)) {
                return RectF(0f, 0f, 0f, 0f)
            }
            return RectF(
                (viewRect.left - layoutRect.left - item.getShape()).toFloat(),
                (viewRect.top - layoutRect.top - item.getShape()).toFloat(),
                (viewRect.left - layoutRect.left + viewRect.width() + item.getShape()).toFloat(),
                (viewRect.top - layoutRect.top + viewRect.height() + item.getShape()).toFloat()
            )
        }

        /**
         * Places the item view beside the rect according to item.margin compared with Gravity
         * values. A single side puts the view outside that edge, aligned with the rect's left or
         * top. Combined sides put it outside that corner, and any other value aligns it with the
         * rect's top-left corner. For example, BOTTOM with (92,242)-(208,308) gives (92,308). The
         * child's width and height come from the super.onLayout call just before.
         */
        private fun positionItem(item: GuideBuilder, f: RectF, itemView: View) {
            val margin = item.margin
            val offset = when (margin) {
                Gravity.LEFT -> Point(
                    (f.left - itemView.width).toInt(),
                    (f.top).toInt()
                )
                Gravity.RIGHT -> Point((f.right).toInt(), (f.top).toInt())
                Gravity.TOP -> Point((f.left).toInt(), (f.top - itemView.height).toInt())
                Gravity.BOTTOM -> Point((f.left).toInt(), (f.bottom).toInt())
                Gravity.TOP or Gravity.LEFT -> Point(
                    (f.left).toInt() - itemView.width,
                    (f.top).toInt() - itemView.height
                )
                Gravity.TOP or Gravity.RIGHT -> Point(
                    (f.right).toInt(),
                    (f.top).toInt() - itemView.height
                )
                Gravity.BOTTOM or Gravity.LEFT -> Point(
                    (f.left).toInt() - itemView.width,
                    (f.bottom).toInt()
                )
                Gravity.BOTTOM or Gravity.RIGHT -> Point((f.right).toInt(), (f.bottom).toInt())
                else -> {
                    Point((f.left).toInt(), (f.top).toInt())
                }
            }
            // callback
            item.onLocate?.invoke(offset, f, itemView)
            // Margins are rewritten only when they change, because assigning layoutParams requests
            // another layout and writing unchanged values would repeat layout passes.
            val lp = itemView.layoutParams as LayoutParams
            if (lp.leftMargin != offset.x || lp.topMargin != offset.y) {
                lp.leftMargin = offset.x
                lp.topMargin = offset.y
                itemView.layoutParams = lp
            }
        }

        /**
         * Clears the old item views and binds the new layer; rects and positions are filled in on
         * the layout pass that follows addView.
         */
        fun showGuide(layer: EasyGuideLayer) {
            removeAllViews()
            guideLayer = layer
            layer.visibilityListener?.invoke(true)
            setBackgroundColor(layer.overlayColor)
            for (item in layer.items) {
                // Each view is tagged with its builder under key 0x0f000000, and onLayout uses
                // that tag to tell item views apart, so untagged views added by onView are not
                // positioned.
                val itemView = createItemView(item)
                //tags
                itemView.setTag(0x0f000000, item)
                addView(itemView)
                // onView runs after the view is attached and receives both the view and this
                // layout.
                item.onView?.invoke(itemView, this)
            }
        }

        /**
         * Detaching from the parent runs onDetachedFromWindow while guideLayer is still set, so
         * the visibility listener receives false before the reference is dropped.
         */
        override fun dismiss() {
            highlightRects.clear()
            (parent as ViewGroup?)?.removeView(this)
            guideLayer = null
        }

        override fun onClick(view: View) {
            if (guideLayer?.dismissOnClick == true) {
                dismiss()
            }
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            guideLayer?.visibilityListener?.invoke(false)
        }

        /**
         * Each rect is cleared from the overlay as a rectangle when gravity is 0 or as an oval
         * when it is 1; other values draw nothing. An item with onDraw draws for itself with
         * clearPaint instead.
         */
        override fun onDraw(canvas: Canvas) {
            for ((rect, item) in highlightRects) {
                if (item.onDraw != null) {
                    item.onDraw?.invoke(canvas, rect, clearPaint)
                    continue
                }
                when (item.gravity) {
                    0 -> canvas.drawRect(rect, maskPaint)
                    1 -> canvas.drawOval(rect, maskPaint)
                }
            }
        }

        /**
         * Rects depend on the anchor's current on-screen position, so they are recomputed on every
         * layout.
         */
        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            highlightRects.clear()
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val item = child.getTag(0x0f000000) as? GuideBuilder ?: continue
                val rect = computeHighlightRect(item)
                highlightRects[rect] = item
                positionItem(item, rect, child)
            }
        }

        /**
         * A tap is a DOWN followed by UP or CANCEL without moving past touch slop. The DOWN point
         * is then hit-tested. If it lies in a rect whose item has gravity not -1 and an onShow
         * callback, the first such item's onShow fires. Otherwise the first item with onDismiss
         * fires. Unhandled events fall through to FrameLayout, so onClick still runs.
         */
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
            when (event.action) {
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    val point = touchDownPoint ?: return super.onTouchEvent(event)
                    for ((rect, item) in highlightRects) {
                        if (rect.contains(point.x, point.y)
                            && item.gravity != -1 && item.onShow != null
                        ) {
                            item.onShow?.invoke(this)
                            return true
                        }
                        if (item.onDismiss != null && highlightRects.none { (r, i) ->
                                r.contains(point.x, point.y) && i.gravity != -1 && i.onShow != null }) {
                            item.onDismiss?.invoke(this)
                            return true
                        }
                    }
                }
                MotionEvent.ACTION_DOWN -> {
                    touchDownPoint = PointF(event.x, event.y)
                }
                MotionEvent.ACTION_MOVE -> {
                    val point = touchDownPoint ?: return super.onTouchEvent(event)
                    //touchSlop
                    if (abs(event.x - point.x) > touchSlop || abs(event.y - point.y) > touchSlop) {
                        touchDownPoint = null
                    }
                }
            }
            return super.onTouchEvent(event)
        }
    }

    /**
     * Placeholder for an item that has neither a layout nor a background.
     */
    private class EmptyItem(context: Context) : View(context) {
        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            setMeasuredDimension(0, 0)
        }
    }

    /**
     * Implemented by GuideLayout, so callers can close the guide through this interface.
     */
    interface Dismissible {
        fun dismiss()
    }

    companion object {

        /**
         * Targets the activity's content frame, which is a FrameLayout, so show() adds the overlay
         * directly into it.
         */
        fun fromActivity(activity: Activity): EasyGuideLayer {
            return fromView(activity.findViewById(android.R.id.content))
        }

        fun fromView(view: View): EasyGuideLayer {
            return EasyGuideLayer(view)
        }
    }
}
