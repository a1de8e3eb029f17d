/*
 * Lists CityManagerBean entries by city name in a RecyclerView, with two click targets per row:
 * the whole row and its ivDel icon. setData swaps the contents and refreshes every row. Each click
 * is passed to the single OnCityClickListener with the position, the entry and its holder, or
 * dropped if no listener is set.
 */
package amva.vltn.hcgtlttx.ui.adapter

import amva.vltn.hcgtlttx.data.CityManagerBean
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.video.databinding.ItemRecycleInquiryAddCityListBinding
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * The constructor list is held by reference, so setData empties and refills the caller's list
 * object too.
 */
class TrainInquiryCityListAdapter(
    private val mContext: Context,
    private var mList: MutableList<CityManagerBean> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mListener: OnCityClickListener? = null

    override fun getItemCount(): Int = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRecycleInquiryAddCityListBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = mList[position]
        // Safe to cast because onCreateViewHolder only returns Holder.
        val holder1: Holder = holder as Holder
        holder1.binding.tvCityName.text = model.city
        holder.itemView.clickNoRepeat {
            mListener?.onCityClick(position, model, holder1)
        }
        // The icon has its own handler, so it reports onCityIconClick rather than the row's
        // onCityClick. What either click does is up to the listener.
        holder1.binding.ivDel.clickNoRepeat {
            mListener?.onCityIconClick(position, model, holder1)
        }
    }

    /**
     * Replaces all rows with the given elements, and an empty list leaves the adapter with no
     * rows.
     */
    fun setData(list: List<CityManagerBean>) {
        this.mList.clear()
        this.mList.addAll(list)
        notifyDataSetChanged()
    }

    fun getOnCityClickListener(): OnCityClickListener? = mListener

    fun setOnCityClickListener(listener: OnCityClickListener) {
        this.mListener = listener
    }

    interface OnCityClickListener {
        fun onCityIconClick(position: Int, model: CityManagerBean, holder: Holder)
        fun onCityClick(position: Int, model: CityManagerBean, holder: Holder)
    }

    inner class Holder(val binding: ItemRecycleInquiryAddCityListBinding) : RecyclerView.ViewHolder(binding.root)
}
