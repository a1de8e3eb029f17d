/*
 * Lists saved train inquiry records, each row showing the train number, start and end city, the
 * two times and a reformatted date. Rows come from one list that setData empties and refills
 * before a full refresh. A constructor flag sets whether the delete icon appears, and both row
 * taps and delete taps go to one OnRecordClickListener.
 */
package amva.vltn.hcgtlttx.ui.adapter

import amva.vltn.hcgtlttx.app.util.DateUtils2
import amva.vltn.hcgtlttx.data.InquirySiteRecordBean
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.video.databinding.ItemRecycleInquirySiteQueryRecordBinding
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

/**
 * showDeleteButton is fixed for the adapter's lifetime, so one layout serves lists both with and
 * without deletion.
 */
class TrainInquirySiteRecordAdapter(
    private val context: Context,
    private val data: MutableList<InquirySiteRecordBean> = mutableListOf(),
    private val showDeleteButton: Boolean = false
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: OnRecordClickListener? = null
        private set

    fun setOnRecordClickListener(listener: OnRecordClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        val binding = (holder as RecordHolder).binding

        binding.tvTrainNo.text = item.trainNo
        binding.tvStartStation.text = item.startCity
        binding.tvEndStation.text = item.endCity
        binding.tvDepartureTime.text = item.startTime
        binding.tvArrivalTime.text = item.endTime
        
        // The stored date goes through DateUtils2.reformatDate with a decoded second argument
        // before it is shown.
        val formattedDate = DateUtils2.reformatDate(
            item.date,
            StringDecoder.decode("", "")
        )
        binding.tvDate.text = formattedDate

        // 根据参数控制删除按钮的显示
        binding.ivDel.visibleOrGone(showDeleteButton)

        // 删除按钮点击事件
        binding.ivDel.clickNoRepeat {
            // The handler is set even when the icon is gone, but a gone view takes no taps, so
            // onDeleteClick fires only when showDeleteButton is true.
            listener?.onDeleteClick(position, item, holder as RecordHolder)
        }

        // 整个条目点击事件
        holder.itemView.clickNoRepeat {
            // Both handlers report the position kept at bind time and read listener when tapped.
            listener?.onItemClick(position, item, holder as RecordHolder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRecycleInquirySiteQueryRecordBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return RecordHolder(binding)
    }

    /**
     * Empties and refills the list in place, then redraws every row, since no per-item notices are
     * sent.
     */
    fun setData(newData: List<InquirySiteRecordBean>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    inner class RecordHolder(val binding: ItemRecycleInquirySiteQueryRecordBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The adapter only reports taps and never removes rows, so any deletion is up to the
     * implementer.
     */
    interface OnRecordClickListener {
        fun onItemClick(position: Int, item: InquirySiteRecordBean, holder: RecordHolder)
        fun onDeleteClick(position: Int, item: InquirySiteRecordBean, holder: RecordHolder)
    }
}
