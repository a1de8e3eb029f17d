/*
 * Lists past route inquiries, with each row showing the start and end city, and reports a row tap
 * to one registered listener. setData replaces the records the adapter holds and redraws all rows.
 * The listener is read when the tap happens, so it can be set after binding.
 */
package amva.vltn.hcgtlttx.ui.adapter

import amva.vltn.hcgtlttx.data.InquiryRecordBean
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.video.databinding.ItemRecyclerInquiryHistoryBinding
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class TrainInquiryRecordAdapter(
    private val context: Context,
    private val records: MutableList<InquiryRecordBean> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This stays null until setOnRecordClickListener is called, and a null listener means a tap
     * does nothing.
     */
    var listener: OnRecordClickListener? = null
        private set

    fun setOnRecordClickListener(listener: OnRecordClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = records.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return RecordHolder(
                ItemRecyclerInquiryHistoryBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as RecordHolder
        val bean = records[position]
        // The text is the start city, then the string returned by StringDecoder.decode, then the
        // end city.
        holder.binding.tvRecord.text = bean.startCity + StringDecoder.decode("", "") + bean.endCity
        holder.itemView.clickNoRepeat {
            listener?.onItemClick(position, bean, holder)
        }
    }

    /**
     * The data is copied into the adapter's own list, and notifyDataSetChanged then makes every
     * visible row bind again.
     */
    fun setData(data: List<InquiryRecordBean>) {
        records.clear()
        records.addAll(data)
        notifyDataSetChanged()
    }

    interface OnRecordClickListener {
        fun onItemClick(position: Int, bean: InquiryRecordBean, holder: RecordHolder)
    }

    inner class RecordHolder(val binding:ItemRecyclerInquiryHistoryBinding) : RecyclerView.ViewHolder(binding.root)
}
