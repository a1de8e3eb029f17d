/*
 * Shows travel notes as rows, each with a title and three tappable views, and passes every tap to
 * one registered listener along with the row's position, note and holder. The adapter owns its
 * list, and setData replaces the whole list and redraws every row. Tapping the see view or the row
 * itself calls onItemClick, while the edit and delete views call onPrimaryAction and
 * onSecondaryAction. The listener is read when the tap happens, so it can be set after rows are
 * bound.
 */
package amva.vltn.hcgtlttx.ui.adapter

import amva.vltn.hcgtlttx.data.TravelNoteBean
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.video.databinding.ItemRecycleInquiryTravelNotesBinding
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class TrainInquiryNoteRecordAdapter(
    private val context: Context,
    private val beans: MutableList<TravelNoteBean> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The setter is private, so this can only be set through setOnRecordClickListener; until then
     * it is null and every tap does nothing.
     */
    var listener: OnNoteRecordClickListener? = null
        private set

    fun setOnRecordClickListener(listener: OnNoteRecordClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = beans.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return RecordHolder(
            ItemRecycleInquiryTravelNotesBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates RecordHolder.
        val holder = holder as RecordHolder
        val bean = beans[position]
        holder.binding.tvTitle.text=bean.title

        // The position and bean are captured when the row is bound, so each callback reports the
        // data from the last bind of that row.
        holder.binding.tvSee.clickNoRepeat {
            listener?.onItemClick(position, bean, holder)
        }
        holder.binding.tvEdit.clickNoRepeat {
            listener?.onPrimaryAction(position, bean, holder)
        }
        holder.binding.tvDelete.clickNoRepeat {
            listener?.onSecondaryAction(position, bean, holder)
        }
        holder.itemView.clickNoRepeat {
            listener?.onItemClick(position, bean, holder)
        }
    }

    fun setData(data: List<TravelNoteBean>) {
        // The list is cleared and refilled with the given items, so changing the passed list later
        // does not change the adapter.
        beans.clear()
        beans.addAll(data)
        notifyDataSetChanged()
    }

    interface OnNoteRecordClickListener {
        fun onItemClick(position: Int, bean: TravelNoteBean, holder: RecordHolder)

        fun onPrimaryAction(position: Int, bean: TravelNoteBean, holder: RecordHolder)

        fun onSecondaryAction(position: Int, bean: TravelNoteBean, holder: RecordHolder)
    }

    inner class RecordHolder(val binding: ItemRecycleInquiryTravelNotesBinding) :
        RecyclerView.ViewHolder(binding.root)
}
