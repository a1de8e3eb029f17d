/*
 * Shows TravelBillBean records in a RecyclerView, one row per record with its type text, amount
 * text and its share of a total amount. setData replaces the rows and setTotalAmount stores the
 * total, and each calls notifyDataSetChanged so every row is bound again with the current total. A
 * row click goes to the one listener set through setOnRecordClickListener, with the row position,
 * the record and its holder.
 */
package amva.vltn.hcgtlttx.ui.adapter

import amva.vltn.hcgtlttx.data.TravelBillBean
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.video.databinding.ItemRecycleInquiryBillDetailBinding
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * The list given to the constructor is kept by reference, so setData clears and refills that same
 * list object.
 */
class TrainInquiryBillRecordAdapter(
    private val mContext: Context,
    private var mList: MutableList<TravelBillBean> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mListener: OnRecordClickListener? = null
    /**
     * Stays 0.0 until setTotalAmount is called, and any value at or below zero makes rows show the
     * alternate rate text instead of a percentage.
     */
    private var total: Double = 0.0

    fun setTotalAmount(total: Double) {
        this.total = total
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRecycleInquiryBillDetailBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return RecordHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = mList[position]
        // The cast holds because onCreateViewHolder only ever creates RecordHolder.
        val holder1: RecordHolder = holder as RecordHolder
        holder1.binding.tvType.text = model.getTypeStr()
        // The rate set below divides the record amount by total and multiplies by 100, so amount
        // 25 with total 200 formats the value 12.5.
        holder1.binding.tvAmount.text = model.getAmountStr()
        // share of the total amount, shown only when a total is set
        holder1.binding.tvRate.text = if (total>0) String.format(StringDecoder.decode("", ""),model.amount/total*100)+"" else StringDecoder.decode("", "")
        // The position is captured when the row is bound, and every data change here goes through
        // notifyDataSetChanged, which rebinds the rows. Until a listener is set, clicks do
        // nothing.
        holder.itemView.clickNoRepeat {
            mListener?.onRecordClick(position, model, holder1)
        }
    }

    fun setData(list: List<TravelBillBean>) {
        this.mList.clear()
        this.mList.addAll(list)
        notifyDataSetChanged()
    }

    fun getOnRecordClickListener(): OnRecordClickListener? = mListener

    fun setOnRecordClickListener(listener: OnRecordClickListener) {
        this.mListener = listener
    }

    interface OnRecordClickListener {
        fun onRecordClick(position: Int, model: TravelBillBean, holder: RecordHolder)
    }

    inner class RecordHolder(val binding: ItemRecycleInquiryBillDetailBinding) : RecyclerView.ViewHolder(binding.root)
}
