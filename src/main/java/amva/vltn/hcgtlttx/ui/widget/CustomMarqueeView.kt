/*
 * A ViewFlipper that reads its timing, text and item settings from XML attributes, installs the
 * marquee in and out animations, and flips automatically while it is attached and visible.
 * initAttrs runs from init, so the attribute values are in place before the first attach.
 */
package amva.vltn.hcgtlttx.ui.widget

import amva.vltn.hcgtlttx.ui.adapter.AdapterBase
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ViewFlipper
import com.tjxrrj.hcgtlttx.R
import com.tjxrrj.hcgtlttx.R.styleable
import me.hgj.jetpackmvvm.ext.util.px2sp
import util.text.codec.StringDecoder

class CustomMarqueeView constructor(
    context: Context,
    attrs: AttributeSet,
) : ViewFlipper(
    context,
    attrs
) {
    private var adapter: AdapterBase<*>? = null
    private var customDuration = false

    private var singleLine = true

    /**
     * Defaults in milliseconds, used when the matching XML attribute is absent.
     */
    private var flipInterval = 3000
    private var animDuration = 1000
    private var textSize = 14
    private var textColor = Color.parseColor(
        StringDecoder.decode("", "")
    ) // Default text color

    /*the childCount of this flipper */
    private var itemCount = 1
    private var flippingLessCount = true //flipping when this less than the item count

    init {
        initAttrs(context, attrs, 0)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet, defStyleAttr: Int) {
        // Attributes are read by raw index into the generated styleable array, so indices 0 to 7
        // depend on that array's order, and any change there shifts which value each line reads.
        val typedArray = context.obtainStyledAttributes(attrs, styleable.CustomMarqueeView, defStyleAttr, 0)
        customDuration = typedArray.getBoolean(1, false)
        singleLine = typedArray.getBoolean(2, true)
        flippingLessCount = typedArray.getBoolean(0, true)
        flipInterval = typedArray.getInteger(5, flipInterval)
        animDuration = typedArray.getInteger(3, animDuration)
        if (typedArray.hasValue(7)) {
            // The dimension arrives in pixels and px2sp converts it; without the attribute the
            // size stays 14.
            textSize = typedArray.getDimension(7, textSize.toFloat())
                .toInt()
            textSize = px2sp(textSize)
        }
        textColor = typedArray.getColor(
            6,
            textColor
        ) // Default color if not set
        itemCount = typedArray.getInt(4, itemCount)
        // recycle must follow the last read, since the array may be reused afterwards.
        typedArray.recycle()
        // This replaces the singleLine attribute read above: only an item count of exactly 1
        // leaves it true.
        singleLine = itemCount == 1

        val inAnim = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in)
        val outAnim = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out)
        // Without customDuration the animations keep the durations from their resource files and
        // animDuration is ignored.
        if (customDuration) {
            inAnim.duration = animDuration.toLong()
            outAnim.duration = animDuration.toLong()
        }
        setInAnimation(inAnim)
        setOutAnimation(outAnim)
        setFlipInterval(flipInterval)

        // With false, children in the GONE state are left out of measuring.
        setMeasureAllChildren(false)
    }

    private fun resetViews() {
        removeAllViews()
        if (adapter != null) {
            throw NullPointerException()
        } else {
            throw NullPointerException()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Flipping is tied to attachment here and to visibility below, so a detached or hidden
        // marquee does not keep flipping.
        startFlipping()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopFlipping()
    }

    // Start or stop flipping as the visibility changes
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            startFlipping()
        } else if (GONE == visibility || INVISIBLE == visibility) {
            stopFlipping()
        }
    }

    fun setAdapter(adapter: AdapterBase<*>?) {
        if (adapter == null) throw RuntimeException(
            StringDecoder.decode("", "")
        )
        if (this.adapter != null) throw RuntimeException(
            StringDecoder.decode("", "")
        )
        if (adapter != null) {
            throw NullPointerException()
        }
        resetViews()
    }

    fun setFlippingLessCount(flippingLessCount: Boolean) {
        // The setters only store values; nothing in them restarts flipping or rebuilds children.
        this.flippingLessCount = flippingLessCount
    }

    fun setItemCount(itemCount: Int) {
        this.itemCount = itemCount
    }

    fun setSingleLine(singleLine: Boolean) {
        this.singleLine = singleLine
    }
}
