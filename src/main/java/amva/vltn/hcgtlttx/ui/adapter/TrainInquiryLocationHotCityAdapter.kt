/*
 * Shows a list of strings in a RecyclerView, one per row, using the same item binding as
 * TrainInquiryLocationLetterAdapter. setData replaces the strings and redraws all rows. A row
 * click reports its position, string and holder to the single OnHotCityClickListener, if one is
 * set.
 */
package amva.vltn.hcgtlttx.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.video.databinding.ItemRecyclerInquiryLocationLetterBinding
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * The passed list is kept by reference and is cleared and refilled by setData.
 */
class TrainInquiryLocationHotCityAdapter(
    private val mContext: Context,
    private var mList: MutableList<String> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mListener: OnHotCityClickListener? = null

    override fun getItemCount(): Int = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRecyclerInquiryLocationLetterBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = mList[position]
        // The cast holds since onCreateViewHolder only creates Holder.
        val holder1: Holder = holder as Holder
        holder1.binding.tvRecord.text = model
        // The position is fixed at bind time and is refreshed by the full rebind that setData
        // triggers.
        holder.itemView.clickNoRepeat {
            mListener?.onHotCityClick(position, model, holder1)
        }
    }

    /**
     * Copies the given strings in order, and an empty list shows no rows.
     */
    fun setData(list: List<String>) {
        this.mList.clear()
        this.mList.addAll(list)
        notifyDataSetChanged()
    }

    fun getOnHotCityClickListener(): OnHotCityClickListener? = mListener

    fun setOnHotCityClickListener(listener: OnHotCityClickListener) {
        this.mListener = listener
    }

    interface OnHotCityClickListener {
        fun onHotCityClick(position: Int, model: String, holder: Holder)
    }

    inner class Holder(val binding: ItemRecyclerInquiryLocationLetterBinding) : RecyclerView.ViewHolder(binding.root)
}
