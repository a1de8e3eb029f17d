/*
 * Follows the same row and tap flow as the plain marquee list, but inflates each string into the
 * second-style marquee layout. setData swaps the contents of the adapter's own list and redraws
 * every row. Each debounced tap reports its position, text and holder to the listener, whose
 * setter is private.
 */
package amva.vltn.hcgtlttx.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.video.databinding.ItemMarqueeStyle2Binding
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class TrainInquiryMarqueeStyle2Adapter(
        private val context: Context,
        private var items: MutableList<String> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: ItemClickListener? = null
        private set

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each row shows the string as given, so an empty string gives a row with no text.
        val bean = items[position]
        (holder as RecordHolder).binding.marqueeText.text = bean
        holder.itemView.clickNoRepeat {
            listener?.onItemClick(position, bean, holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecordHolder(ItemMarqueeStyle2Binding.inflate(LayoutInflater.from(context), parent, false))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<String>) {
        // The list is cleared before refilling so that setData replaces rather than appends;
        // notifyDataSetChanged then rebinds all rows at once.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    interface ItemClickListener {
        fun onItemClick(position: Int, bean: String, holder: RecordHolder)
    }

    inner class RecordHolder(val binding: ItemMarqueeStyle2Binding) : RecyclerView.ViewHolder(binding.root)
}
