/*
 * Feeds a MagicIndicator CommonNavigator one tab title per category. setCategories replaces the
 * list and asks the navigator to rebuild. getTitleView then inflates each tab, attaches a
 * TitleStyleListener for the selection style, and reports clicks with the tab index and that
 * category's subcategories. getIndicator returns null, so the navigator draws no shared indicator;
 * each tab's own line view is shown or hidden by the listener instead.
 */
package amva.vltn.hcgtlttx.ui.adapter

import amva.vltn.hcgtlttx.data.Category
import amva.vltn.hcgtlttx.data.Subcategory
import android.content.Context
import android.widget.TextView
import com.hjq.shape.view.ShapeView
import com.tjxrrj.hcgtlttx.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import util.text.codec.StringDecoder

open class TravelTipsListNavigatorAdapter(onCategorySelected: (Int, List<Subcategory>) -> Unit = { _, _ -> }) :
    CommonNavigatorAdapter() {

    // Nullable var holding the click callback; the constructor default is a no-op lambda, so
    // clicks report nothing unless a real callback is passed.
    private var onCategorySelected: ((Int, List<Subcategory>) -> Unit)? = onCategorySelected

    private var categories = ArrayList<Category>()

    override fun getCount(): Int {
        return categories.size
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
        // With no categories there is nothing to title, so no view is built.
        if (categories.size == 0) return null
        val commonPagerTitleView = CommonPagerTitleView(context)
        commonPagerTitleView.setContentView(R.layout.layout_pager_title_travel_tips)

        val indicatorTitleTextView = commonPagerTitleView.findViewById<TextView>(R.id.tv_indicator_title)
        val indicatorLine = commonPagerTitleView.findViewById<ShapeView>(R.id.indicator_line)

        indicatorTitleTextView.text = categories[index].title

        commonPagerTitleView.onPagerTitleChangeListener =
            TitleStyleListener(indicatorTitleTextView, context, indicatorLine)

        // The subcategories are looked up when the tab is clicked, so they come from the list held
        // at that moment, not at build time.
        commonPagerTitleView.setOnClickListener {
            onCategorySelected?.invoke(index, categories[index].subcategories)
        }

        return commonPagerTitleView
    }

    override fun getIndicator(context: Context?): IPagerIndicator? {
        return null
    }

    fun setCategories(categories: ArrayList<Category>) {
        // An empty list is ignored, so the current tabs stay instead of being cleared.
        if (categories.isNotEmpty()) {
            this.categories.clear()
            // Elements are copied into the adapter's own list, so later changes to the caller's
            // list do not alter the tabs.
            this.categories.addAll(categories)
            notifyDataSetChanged()
        }
    }

    companion object {
        private val TAG = StringDecoder.decode("", "")
    }
}
