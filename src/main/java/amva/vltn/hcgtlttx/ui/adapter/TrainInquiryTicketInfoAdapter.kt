/*
 * Shows ticket types in a RecyclerView, one row each with type, price and count. setTickets
 * replaces the backing list and rebinds every row. onCreateViewHolder inflates a row binding
 * wrapped in Holder, and onBindViewHolder fills it from the TicketTypeBean at that position. A tap
 * on a row's root layout goes to the listener from setOnItemClickListener, if one is set, along
 * with the position, bean and holder.
 */
package amva.vltn.hcgtlttx.ui.adapter

import amva.vltn.hcgtlttx.data.TicketTypeBean
import util.text.codec.StringDecoder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.peltenia.video.databinding.ItemRecycleTicketInfoBinding

class TrainInquiryTicketInfoAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own list: setTickets copies the elements in, so later edits to the caller's
     * list are not shown until setTickets is called again.
     */
    private val tickets = arrayListOf<TicketTypeBean>()
    private var listener : OnTicketItemClickListener? = null
    inner class Holder(val binding: ItemRecycleTicketInfoBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnTicketItemClickListener {
        fun onItemClick(position :Int, item: Any, holder: Holder)
    }

    fun setOnItemClickListener(listener: OnTicketItemClickListener) {
        this.listener = listener
    }

    fun setTickets(list: ArrayList<TicketTypeBean>) {
        this.tickets.clear()
        this.tickets.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = tickets.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (tickets.size > 0) {
            val binding = (holder as Holder)
            val ticket = tickets[position]
            try {
                binding.binding.tvTicketType.text = ticket.ticketType
                // SpanUtils styles the last appended text, so the decoded leading string is set to
                // 13sp (true means sp units). The price after it keeps the view's own size, and a
                // null price adds nothing.
                SpanUtils.with(binding.binding.tvTicketPrices)
                    .append(StringDecoder.decode("", ""))
                    .setFontSize(13, true)
                    .append(ticket.price ?: "")
                    .create()
                binding.binding.tvTicketNumber.text = (ticket.number ?: "")

                binding.binding.rootLayout.setOnClickListener {
                    listener?.onItemClick(position, ticket, binding)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRecycleTicketInfoBinding.inflate(LayoutInflater.from(context), parent, false)
        return Holder(binding)
    }
}
