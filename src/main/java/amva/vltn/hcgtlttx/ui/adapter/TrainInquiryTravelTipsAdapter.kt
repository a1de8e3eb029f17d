/*
 * Lists travel-tip entries with title, content and date, where each row collapses to four content
 * lines and can be expanded. The expanded flag is stored on the Subcategory item itself, so it
 * survives rebinding and view recycling. Tapping the spread area flips that flag and rebinds only
 * that row, which then animates to its new state. setData replaces the list and rebinds
 * everything, and taps on the whole row go to the public listener.
 */
package amva.vltn.hcgtlttx.ui.adapter

import amva.vltn.hcgtlttx.data.Subcategory
import util.text.codec.StringDecoder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import com.peltenia.video.databinding.ItemRecycleInquiryTravelTipsBinding

import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class TrainInquiryTravelTipsAdapter(
    private val context: Context,
    private val subcategories: MutableList<Subcategory> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener : OnTravelTipItemClickListener? = null

    inner class RecordHolder(val binding: ItemRecycleInquiryTravelTipsBinding): RecyclerView.ViewHolder(binding.root)

    interface OnTravelTipItemClickListener {
        fun onItemClick(position: Int, item: Subcategory, holder: RecordHolder)
    }

    fun setData(list: List<Subcategory>) {
        this.subcategories.clear()
        this.subcategories.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = subcategories[position]
        (holder as RecordHolder).binding.apply {

            tvTitle.text = item.title
            tvContent.text = item.content
            tvTime.text = StringDecoder.decode("", "") + item.date + StringDecoder.decode("", "")

            // 绑定展开状态
            TransitionManager.beginDelayedTransition(llContent)
            tvContent.maxLines = if (item.isSpread) Int.MAX_VALUE else 4
            tvSpread.text = if (item.isSpread) StringDecoder.decode("", "") else StringDecoder.decode("", "")
            // The line count is read in a posted runnable because it is known only after layout.
            // The toggle appears only when 4 or more lines are laid out and is hidden otherwise.
            tvSpread.post {
                val lineCount = tvContent.lineCount
                tvSpread.visibility = if (lineCount >= 4) View.VISIBLE else View.GONE
            }
            // The arrow turns to 180 degrees when expanded and back to 0 when collapsed, animated
            // on each bind.
            ivSpread.animate().rotation(if (item.isSpread) 180f else 0f).start()
            llSpread.clickNoRepeat {
                item.isSpread = !item.isSpread
                notifyItemChanged(position)
            }

            holder.itemView.clickNoRepeat {
                listener?.onItemClick(position, item, holder)
            }
        }
    }

    override fun getItemCount() = subcategories.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemRecycleInquiryTravelTipsBinding.inflate(LayoutInflater.from(context), parent, false)
        return RecordHolder(binding)
    }
}
