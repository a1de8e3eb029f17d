/*
 * Restyles one pager tab title when the navigator selects or deselects it. A selected tab gets
 * bold text, a resource text color and a visible indicator line. A deselected tab gets normal
 * weight, a color parsed from a decoded string, and a hidden indicator. Swipe-progress callbacks
 * do nothing, so the style switches at once instead of blending.
 */
package amva.vltn.hcgtlttx.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.hjq.shape.view.ShapeView
import com.tjxrrj.hcgtlttx.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import util.text.codec.StringDecoder

class TitleStyleListener(
    private val titleView: TextView,
    private val context: Context?,
    private val indicator: ShapeView
) : CommonPagerTitleView.OnPagerTitleChangeListener {
    override fun onSelected(index: Int, totalCount: Int) {
        titleView.setTypeface(null, Typeface.BOLD)
        // The context is nullable, so the selected color is applied only when one was passed;
        // without a context, the text keeps its previous color and only the weight and indicator
        // change.
        context?.let {
            titleView.setTextColor(ContextCompat.getColor(it, R.color.train_tip_text_color))
        }
        indicator.visibility = View.VISIBLE
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        titleView.setTypeface(null, Typeface.NORMAL)
        titleView.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
        // INVISIBLE still reserves layout space, so the tab keeps the same size in both states.
        indicator.visibility = View.INVISIBLE
    }

    override fun onLeave(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {}

    override fun onEnter(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {}

}
