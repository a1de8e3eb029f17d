/*
 * Shows strings in marquee rows and passes each debounced tap, with its position, text and holder,
 * to the listener. The context and the list both start null. While the list is null the count is
 * zero, so no row is created or bound.
 */
package amva.vltn.hcgtlttx.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.video.databinding.ItemMarqueeBinding
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class TrainInquiryMarquee2Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var context: Context? = null
    private var items: List<String>? = null
    var listener: ItemClickListener? = null
        private set

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding only runs when getItemCount is above zero, which needs items to be non-null.
        val bean = items!![position]
        (holder as RecordHolder).binding.marqueeText.text = bean
        holder.itemView.clickNoRepeat {
            listener?.onItemClick(position, bean, holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The context must be assigned before the first row is created, or the !! check throws.
        return RecordHolder(ItemMarqueeBinding.inflate(LayoutInflater.from(context!!), parent, false))
    }

    interface ItemClickListener {
        fun onItemClick(position: Int, bean: String, holder: RecordHolder)
    }

    inner class RecordHolder(val binding: ItemMarqueeBinding) : RecyclerView.ViewHolder(binding.root)
}
