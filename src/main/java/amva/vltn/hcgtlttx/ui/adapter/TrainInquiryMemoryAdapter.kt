/*
 * Lists travel memory entries as cards grouped under date headers, each with a title, a shortened
 * content preview and a debounced tap that reports the position, entry and holder to the listener.
 * setData replaces the list contents in place and redraws every row, which also recomputes every
 * header. Each bind formats its own timestamp and the previous one with the same decoded pattern
 * and shows the header only when they differ. Grouping therefore depends on same-day entries being
 * adjacent in the list.
 */
package amva.vltn.hcgtlttx.ui.adapter

import amva.vltn.hcgtlttx.data.TravelMemoryBean
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.peltenia.video.databinding.ItemRecycleInquiryTravelMemoryBinding
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class TrainInquiryMemoryAdapter(
        private val context: Context,
        private var items: MutableList<TravelMemoryBean> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: ItemClickListener? = null
        private set

    fun setOnItemClickListener(listener: ItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount() = items.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items[position]
        val recordHolder = holder as RecordHolder

        // Formatted text, not raw millis, is compared below, so two entries match whenever the
        // pattern renders them the same.
        val current = TimeUtils.millis2String(bean.timestamp, StringDecoder.decode("", ""))
        var isFirst = true

        // The date header is shown only on the first item of each day
        if (position > 0) {
            val last = TimeUtils.millis2String(items[position - 1].timestamp, StringDecoder.decode("", ""))
            if (current == last) {
                isFirst = false
            }
        }

        val layoutParams = recordHolder.binding.containerLayout.layoutParams
        val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
        // Both branches set visibility and margin because recycled holders keep whatever the last
        // bind left.
        if (isFirst) {
            recordHolder.binding.tvDate.visibility = View.VISIBLE
            recordHolder.binding.tvDate.text = current
            // Margins are given in dp and scaled by screen density; at density 2.0, for example, a
            // header row gets 20px and a grouped row 12px.
            marginLayoutParams?.topMargin = (10 * context.resources.displayMetrics.density).toInt()
        } else {
            recordHolder.binding.tvDate.visibility = View.GONE
            marginLayoutParams?.topMargin = (6 * context.resources.displayMetrics.density).toInt()
        }
        recordHolder.binding.containerLayout.layoutParams = marginLayoutParams

        recordHolder.binding.tvTitle.text = bean.title
        // Content over 10 characters is cut to its first 10 plus a decoded suffix, while a string
        // of exactly 10 characters shows unchanged.
        val textAbstract = if (bean.content.length > 10) {
            bean.content.substring(0, 10) + StringDecoder.decode("", "")
        } else {
            bean.content
        }
        recordHolder.binding.tvContent.text = textAbstract

        holder.itemView.clickNoRepeat {
            listener?.onItemClick(position, bean, holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecordHolder(ItemRecycleInquiryTravelMemoryBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<TravelMemoryBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    interface ItemClickListener {
        fun onItemClick(position: Int, bean: TravelMemoryBean, holder: RecordHolder)
    }

    inner class RecordHolder(val binding: ItemRecycleInquiryTravelMemoryBinding) : RecyclerView.ViewHolder(binding.root)
}
