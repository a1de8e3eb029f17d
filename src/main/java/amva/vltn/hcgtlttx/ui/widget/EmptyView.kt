/*
 * Compound placeholder that inflates layout_record_empty into itself. When it is declared in XML,
 * it fills its text and icon from the EmptyView styleable attributes. Built in code without attrs,
 * it keeps whatever the layout sets until setDescription is called.
 */
package amva.vltn.hcgtlttx.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tjxrrj.hcgtlttx.R
import com.tjxrrj.hcgtlttx.R.styleable
import util.text.codec.StringDecoder

class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {
    private var descriptionText: TextView
    private var iconView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_record_empty, this, true)

        descriptionText = findViewById<TextView>(R.id.tv_empty_desc)
        iconView = findViewById<ImageView>(R.id.iv_record_empty)

        // Index 0 is read as the description and index 1 as the image resource, which falls back
        // to ic_train_inquiry_record_empty when unset; the text color is always taken from
        // empty_text_color here.
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, styleable.EmptyView, defStyle, 0)
            val descriptionString = typedArray.getString(0)
            val imageId = typedArray.getResourceId(1,
                R.drawable.ic_train_inquiry_record_empty)
            descriptionText.text = descriptionString ?: StringDecoder.decode("", "")
            descriptionText.setTextColor(ContextCompat.getColor(context, R.color.empty_text_color))
            iconView.setImageResource(imageId)
            // recycle returns the TypedArray to its pool, so it must come after the last read.
            typedArray.recycle()
        }
    }

    fun setDescription(description: String) {
        descriptionText.text = description
    }
}
