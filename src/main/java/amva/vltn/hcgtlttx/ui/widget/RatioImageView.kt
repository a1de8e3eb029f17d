/*
 * Image view that sets its height from the drawable's aspect ratio. setImageDrawable posts
 * updateRatio, which stores width divided by height and requests a layout. onMeasure then derives
 * an exact height whenever the width is exact.
 */
package amva.vltn.hcgtlttx.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RatioImageView : AppCompatImageView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Stays null until a drawable with a positive intrinsic size is set, and while it is null,
     * measuring is unchanged. A later drawable without an intrinsic size leaves the previous ratio
     * in place.
     */
    private var aspectRatio: Float? = null

    private fun updateRatio(drawable: Drawable?, view: RatioImageView) {
        drawable?.run {
            val width = intrinsicWidth
            val height = intrinsicHeight
            if (width > 0 && height > 0) {
                view.aspectRatio = width.toFloat() / height.toFloat()
                view.requestLayout()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val ratio = aspectRatio

        if (ratio == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> {
                val width = MeasureSpec.getSize(widthMeasureSpec)

                // For example, a width of 1080 with a 1600x900 drawable (ratio about 1.78) gives a
                // height of 607 after truncation.
                if (width > 0) {
                    super.onMeasure(
                        widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(
                            (width / ratio).toInt(),
                            MeasureSpec.EXACTLY
                        )
                    )
                    return
                }
            }
        }


        // This path is reached for AT_MOST or UNSPECIFIED width modes, or for an exact width of 0.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // The ratio update runs later on the UI thread, so a measure pass right after the set may
        // still use the old ratio.
        post {
            updateRatio(drawable, this)
        }

    }
}
