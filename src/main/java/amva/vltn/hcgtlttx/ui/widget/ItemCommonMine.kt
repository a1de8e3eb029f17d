/*
 * Settings-style row that inflates an icon, title and icon layout and applies values from the
 * ItemCommonMine styleable to it. When the row is created in code without attrs, the layout keeps
 * its own defaults.
 */
package amva.vltn.hcgtlttx.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tjxrrj.hcgtlttx.R
import com.peltenia.video.databinding.ItemCommonMineBinding

class ItemCommonMine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: ItemCommonMineBinding =
        ItemCommonMineBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.ItemCommonMine, 0, 0)

            // Attributes are read by index into the styleable. A resource id of 0 means the
            // attribute is absent, so the layout's own image is left in place.
            val iconIdLeft = typedArray.getResourceId(0, 0)
            if (iconIdLeft != 0) {
                binding.ivIconLeft.setImageResource(iconIdLeft)
            }

            val title = typedArray.getString(2) ?: ""
            binding.tvTitle.text = title

            val iconIdRight = typedArray.getResourceId(1, 0)
            if (iconIdRight != 0) {
                binding.ivIconRight.setImageResource(iconIdRight)
            }

            // The default is 16sp converted to pixels with the current display metrics, for
            // example 32px where the scaled density is 2. getDimension also returns pixels, which
            // is why the size is applied with COMPLEX_UNIT_PX.
            val titleSize = typedArray.getDimension(4, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics))
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
            val titleColor = typedArray.getColor(3, -872415232)
            binding.tvTitle.setTextColor(titleColor)
            // Recycled after the last read, and the TypedArray must not be touched after this.
            typedArray.recycle()
        }
    }
}
