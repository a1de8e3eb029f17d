/*
 * Supplies the date tabs for a MagicIndicator CommonNavigator from its own list of DateSelectBean.
 * setDates fills the list and notifies the navigator, which then calls getCount and getTitleView
 * to build one custom title view per date. Each title view gets a TabStyleListener that recolors
 * it on selection, and a tap calls the constructor's callback with the position and bean.
 * findDatePosition maps a dateStr back to a tab index.
 */
package amva.vltn.hcgtlttx.ui.adapter

import amva.vltn.hcgtlttx.data.DateSelectBean
import android.content.Context
import android.view.View
import android.widget.TextView
import com.hjq.shape.layout.ShapeConstraintLayout
import com.tjxrrj.hcgtlttx.R
import com.yoyo.common.utils.YLog
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import util.text.codec.StringDecoder

/**
 * 日期指示器适配器
 */
class DateListNavigatorAdapter(private var itemClickListener: (position: Int, dates: DateSelectBean) -> Unit = { _, _ -> }) : CommonNavigatorAdapter() {

    companion object {
        private val TAG = StringDecoder.decode("", "") // YLog日志 TAG
    }

    // The adapter's own copy of the dates, changed only through setDates.
    private val dates = ArrayList<DateSelectBean>()

    override fun getCount(): Int {
        return dates.size
    }

    override fun getTitleView(context: Context, position: Int): IPagerTitleView? {
        // With no dates, nothing is built; it logs and returns null.
        if (dates.size == 0) {
            YLog.d(TAG, StringDecoder.decode("", ""))
            return null
        }
        val commonPagerTitleView = CommonPagerTitleView(context)
        commonPagerTitleView.setContentView(R.layout.layout_pager_title_date) // 加载自定义布局
        // The casts throw if these ids in layout_pager_title_date hold other view types.
        val layoutIndicator = commonPagerTitleView.findViewById<View>(R.id.layout_indicator) as ShapeConstraintLayout
        val tvWeek = commonPagerTitleView.findViewById<View>(R.id.tv_indicator_week) as TextView
        val tvDate = commonPagerTitleView.findViewById<View>(R.id.tv_indicator_date) as TextView
        val dateSelectBean = dates[position]
        tvWeek.text = dateSelectBean.week
        tvDate.text = dateSelectBean.monthDay
        // TabStyleListener gets these same views so it can recolor the week text, date text and
        // background on select and deselect.
        commonPagerTitleView.setOnPagerTitleChangeListener(TabStyleListener(tvWeek, tvDate, layoutIndicator))
        commonPagerTitleView.setOnClickListener {
            // dates[position] is read at tap time, so the callback gets whichever bean sits at
            // that index then.
            itemClickListener?.invoke(position, dates[position])
        }
        return commonPagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        // With no indicator, only TabStyleListener's colors mark the selected tab.
        return null
    }

    // 根据选择的日期找到指示器上对应的位置
    fun findDatePosition(dateStr: String): Int {
        // Linear scan for the first matching dateStr; with dates A, B, C and B matching it returns
        // 1, and it returns -1 when none match.
        dates.forEachIndexed { index, dateSelectBean ->
            if (dateSelectBean.dateStr == dateStr) {
                return index
            }
        }

        return -1
    }

    fun setDates(dates: List<DateSelectBean>) {
        // An empty list is ignored, so the earlier dates and tabs stay.
        if (!dates.isEmpty()) {
            this.dates.clear()
            this.dates.addAll(dates)
            // 通知数据已变化
            notifyDataSetChanged()
        }
    }
}
