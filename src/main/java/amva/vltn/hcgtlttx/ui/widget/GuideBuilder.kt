/*
 * Holds the settings for one guide step that highlights an anchor view: the anchor and shape are
 * fixed when the builder is created, and the layout, margin, gravity and five optional callbacks
 * are set afterwards. Each setter writes a property that outside code can read but not assign,
 * then returns the same builder so calls can be chained. The companion create function is the only
 * way to get an instance.
 */
package amva.vltn.hcgtlttx.ui.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.LayoutRes

/**
 * The constructor is private, so instances come only from create, which never passes
 * highlightRect, so that property stays null here.
 */
class GuideBuilder private constructor(
    val highlightRect: RectF? = null,
    val anchorView: View? = null,
    private val shape: Int = 0
) {
    // 高亮形状
    fun getShape(): Int {
        return shape
    }

    // 设置布局时清除背景
    fun setLayoutRes(
        @LayoutRes layoutId: Int
    ): GuideBuilder {
        // Choosing a layout also clears background; no setter for background exists, so after
        // construction this is the only place it is written.
        layoutRes = layoutId
        background = null
        return this
    }

    fun setMargin(margin: Int): GuideBuilder {
        this.margin = margin
        return this
    }

    fun setGravity(gravity: Int): GuideBuilder {
        this.gravity = gravity
        return this
    }

    /**
     * Every setter keeps a null argument as given, which clears an earlier callback.
     */
    fun setOnLocate(onLocate: ((Point, RectF, View) -> Unit)?): GuideBuilder {
        this.onLocate = onLocate
        return this
    }

    fun setOnDraw(onDraw: ((Canvas, RectF, Paint) -> Unit)?): GuideBuilder {
        this.onDraw = onDraw
        return this
    }

    fun setOnShow(onShow: ((EasyGuideLayer.Dismissible) -> Unit)?): GuideBuilder {
        this.onShow = onShow
        return this
    }

    fun setOnDismiss(onDismiss: ((EasyGuideLayer.Dismissible) -> Unit)?): GuideBuilder {
        this.onDismiss = onDismiss
        return this
    }

    fun setOnView(onView: ((View, EasyGuideLayer.Dismissible) -> Unit)?): GuideBuilder {
        this.onView = onView
        return this
    }

    var onLocate: ((Point, RectF, View) -> Unit)? = null
        private set

    var onDraw: ((Canvas, RectF, Paint) -> Unit)? = null
        private set

    var onShow: ((EasyGuideLayer.Dismissible) -> Unit)? = null
        private set

    var onDismiss: ((EasyGuideLayer.Dismissible) -> Unit)? = null
        private set

    var onView: ((View, EasyGuideLayer.Dismissible) -> Unit)? = null
        private set
    var margin: Int = 0
        private set
    /**
     * Starts at -1, not 0, until setGravity is called.
     */
    var gravity: Int = -1
        private set
    var background: Drawable? = null
        private set
    var layoutRes: Int = 0
        private set

    companion object {
        /**
         * The shape defaults to 0 when the caller omits it, matching the constructor default.
         */
        fun create(anchorView: View, shape: Int = 0): GuideBuilder {
            return GuideBuilder(anchorView = anchorView, shape = shape)
        }
    }
}
