/*
 * Placeholder view that inflates a network error layout and keeps references to its reload text
 * and error image. XML attributes can set both values, and setButtonText can change the text
 * later. The text is read from index 0 of the NetworkErrorView styleable and the image from index
 * 1.
 */
package amva.vltn.hcgtlttx.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tjxrrj.hcgtlttx.R
import com.tjxrrj.hcgtlttx.R.styleable
import util.text.codec.StringDecoder

class NetworkErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Nullable because findViewById returns null when the layout lacks the id, so every use goes
     * through a safe call.
     */
    private var reloadText: TextView? = null
    private var errorImage: ImageView? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.layout_network_error, this, true)

        // 获取布局中的控件
        reloadText = findViewById(R.id.tv_reload)
        errorImage = findViewById(R.id.iv_network_error)

        // 读取自定义属性
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs,
                styleable.NetworkErrorView, defStyle, 0)

            val reloadButtonText = typedArray.getString(0)
            // Without an image attribute, the network error drawable named here is used.
            val image = typedArray.getResourceId(1,
                R.drawable.ic_train_inquiry_network_error
            )

            // 设置自定义属性
            reloadText?.text = reloadButtonText ?: StringDecoder.decode("", "")
            errorImage?.setImageResource(image)

            typedArray.recycle()
        }
    }

    // 方法用于外部设置按钮文字
    fun setButtonText(text: String) {
        // Replaces any text set from XML. If the view was not found, the call has no effect.
        reloadText?.text = text
    }

}
