/*
 * Lists dates in a RecyclerView and highlights one row. The selected index starts at 0 and changes
 * either through setSelectedPosition or by tapping a row. Each change rebinds only the old and new
 * rows, and colors are chosen from channel flags. indexOfDate and setSelectedPosition let callers
 * select a date by its string; only a tap calls onDateSelected.
 */
package amva.vltn.hcgtlttx.ui.adapter

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.data.DateSelectBean
import client.mobile.core.utils.ChannelUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.layout.ShapeConstraintLayout
import com.tjxrrj.hcgtlttx.R

class VerticalDateListAdapter(
    private val onDateSelected: (Int, DateSelectBean) -> Unit,
) :
    RecyclerView.Adapter<VerticalDateListAdapter.DateViewHolder>() {

    private var dates = ArrayList<DateSelectBean>()
    /**
     * Starts at 0, so the first date is highlighted by default; setDates does not reset it, so the
     * same index stays highlighted after a new list.
     */
    private var selectedPosition = 0

    fun setDates(dates: List<DateSelectBean>) {
        if (dates.isNotEmpty()) {
            this.dates.clear()
            this.dates.addAll(dates)
            notifyDataSetChanged()
        }
    }


    /**
     * Linear scan that returns the first row whose dateStr matches, or -1; for example, with three
     * dates and no match it returns -1, which setSelectedPosition then ignores as out of range.
     */
    fun indexOfDate(date: String): Int {
        for ((index, day) in dates.withIndex()) {
            if (day.dateStr == date) return index
        }
        return -1
    }

    fun setSelectedPosition(position: Int) {
        // Out-of-range positions, including -1, change nothing.
        if (position in 0 until dates.size) {
            val previousSelectedPosition = selectedPosition
            selectedPosition = position
            // Both rows are notified so the old one loses its highlight and the new one gains it;
            // if they are equal, the same row is simply rebound twice.
            notifyItemChanged(previousSelectedPosition)
            notifyItemChanged(selectedPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_pager_title_date, parent, false)
        return DateViewHolder(root)
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        val item = dates[position]
        val isSelected = position == selectedPosition
        holder.weekView.text = item.week
        holder.dateView.text = item.monthDay
        // The channel flags affect the text color only when selected, and the background color
        // only when unselected.
        if (isSelected) {
            //选中
            val selectTextColor =
                if (ChannelUtils.isChannel1() && ChannelUtils.isFlagV()) ContextCompat.getColor(
                    AppApplication.getAppContext(),
                    R.color.nav_date_tab_text_select_color_hw
                ) else ContextCompat.getColor(AppApplication.getAppContext(), R.color.nav_date_tab_text_select_color)
            val selectBgColor = ContextCompat.getColor(
                AppApplication.getAppContext(), R.color.nav_date_tab_bg_select_color
            )
            holder.weekView.setTextColor(
                selectTextColor
            )
            holder.dateView.setTextColor(
                selectTextColor
            )
            // The safe calls skip the recolor when the layout has no shape builder.
            holder.indicatorLayout.shapeDrawableBuilder
                ?.setSolidColor(selectBgColor)
                ?.intoBackground()
        } else {
            //未选中
            val unSelectTextColor =
                ContextCompat.getColor(AppApplication.getAppContext(), R.color.nav_date_tab_text_unselect_color)
            val unSelectBgColor =
                if (ChannelUtils.isChannel1() && ChannelUtils.isFlagV()) ContextCompat.getColor(
                    AppApplication.getAppContext(),
                    R.color.nav_date_tab_bg_unselect_color_hw
                ) else ContextCompat.getColor(AppApplication.getAppContext(), R.color.nav_date_tab_bg_unselect_color)
            holder.weekView.setTextColor(unSelectTextColor)
            holder.dateView.setTextColor(unSelectTextColor)
            holder.indicatorLayout.shapeDrawableBuilder
                ?.setSolidColor(unSelectBgColor)
                ?.intoBackground()
        }
        // The position is read when the row is tapped rather than captured at bind time, so it
        // stays right after rows move. The item passed on is still the one bound here.
        holder.itemView.setOnClickListener {
            val previousSelectedPosition = selectedPosition
            selectedPosition = holder.bindingAdapterPosition
            notifyItemChanged(previousSelectedPosition)
            notifyItemChanged(selectedPosition)
            // Rows are re-highlighted before the callback runs.
            onDateSelected.invoke(selectedPosition, item)
        }
    }

    inner class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val indicatorLayout: ShapeConstraintLayout = itemView.findViewById(R.id.layout_indicator)
        val weekView: TextView = itemView.findViewById(R.id.tv_indicator_week)
        val dateView: TextView = itemView.findViewById(R.id.tv_indicator_date)
    }

}
