/*
 * Shows seven tappable hot-line entries and reports a title and a phone string to one listener.
 * The init block inflates the layout, caches the item1 to item7 views, and then calls initClick.
 * initClick attaches a clickNoRepeat handler to each cached view. Each handler reads
 * itemClickListener only when tapped, so taps made before setOnItemClickListener is called are
 * ignored.
 */
package amva.vltn.hcgtlttx.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import util.text.codec.StringDecoder
import com.tjxrrj.hcgtlttx.R
import com.peltenia.video.databinding.LayoutHomeHotLineCardBinding

import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class HomeHotLineCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Although lateinit, it is assigned in init, so it is set before any outside code can read it.
     */
    lateinit var binding: LayoutHomeHotLineCardBinding

    private var itemClickListener: OnItemClickListener? = null
    private var item1View: View? = null
    private var item2View: View? = null
    private var item3View: View? = null
    private var item4View: View? = null
    private var item5View: View? = null
    private var item6View: View? = null
    private var item7View: View? = null

    init {
        binding = LayoutHomeHotLineCardBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // 缓存item视图
        item1View = findViewById(R.id.item1)
        item2View = findViewById(R.id.item2)
        item3View = findViewById(R.id.item3)
        item4View = findViewById(R.id.item4)
        item5View = findViewById(R.id.item5)
        item6View = findViewById(R.id.item6)
        item7View = findViewById(R.id.item7)
        attrs?.let {
            // Each obtainStyledAttributes result has to be recycled, so the TypedArray is returned
            // right away.
            val typedArray = context.obtainStyledAttributes(it, com.tjxrrj.hcgtlttx.R.styleable.EmptyView, defStyleAttr, 0)
            typedArray.recycle()
        }

        // initClick must run after the views are cached; if it ran earlier, the fields would still
        // be null and the safe calls would attach no handlers.
        initClick()
    }

    private fun initClick() {
        // If findViewById returned null, the safe call skips the item and it gets no handler. Both
        // strings are decoded each time the item is tapped.
        item1View?.clickNoRepeat {
            itemClickListener?.onItemClick(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        item2View?.clickNoRepeat {
            itemClickListener?.onItemClick(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        item3View?.clickNoRepeat {
            itemClickListener?.onItemClick(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        item4View?.clickNoRepeat {
            itemClickListener?.onItemClick(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        item5View?.clickNoRepeat {
            itemClickListener?.onItemClick(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        item6View?.clickNoRepeat {
            itemClickListener?.onItemClick(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        item7View?.clickNoRepeat {
            itemClickListener?.onItemClick(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
    }

    /** 自定义点击接口 */
    interface OnItemClickListener {
        /**
         * Receives the two decoded strings in order: the title first, then the phone.
         */
        fun onItemClick(title: String, phone: String)
    }

    /**
     * Only one listener is held, so each call replaces the one before.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }
}
