/*
 * Shows train trips in a RecyclerView, one card per TrainInfo with train number, stations, times,
 * duration, up to four ticket-type rows and the lowest parsed fare. setTrains replaces the backing
 * list and redraws every card. onCreateViewHolder inflates a card, and onBindViewHolder fills it,
 * rebuilding the ticket rows on each bind. A click on a card passes its position, TrainInfo and
 * Holder to the listener registered with setListener, if one is set.
 */
package amva.vltn.hcgtlttx.ui.adapter

import amva.vltn.hcgtlttx.data.TrainInfo
import client.mobile.core.utils.DialogLauncher
import util.text.codec.StringDecoder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.peltenia.video.databinding.ItemRecycleInquiryInfoListHwBinding
import com.peltenia.video.databinding.LayoutItemTrainPassengerTicketInfoBinding

class TrainInquiryTripsInfoListHwAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder; setTrains copies elements into it,
     * so later changes to the caller's list do not reach the adapter.
     */
    val trains: ArrayList<TrainInfo> = ArrayList()
    private var listener: OnTripClickListener? = null

    interface OnTripClickListener {
        fun onTripClick(position: Int, trainInfo: TrainInfo, holder: Holder)
    }

    fun setListener(listener: OnTripClickListener) {
        this.listener = listener
    }

    fun setTrains(trains: ArrayList<TrainInfo>) {
        this.trains.clear()
        this.trains.addAll(trains)
        // Full refresh, because the new list may differ in size and order.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return trains.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (trains.size <= 0) return
        val h = holder as Holder
        val trainInfo = trains[position]
        try {

            h.binding.tvTrainNo.setText(trainInfo.trainno)
            h.binding.tvStartStation.setText(trainInfo.station)
            h.binding.tvEndStation.setText(trainInfo.endstation)
            h.binding.tvDepartureTime.setText(trainInfo.departuretime)
            h.binding.tvArrivalTime.setText(trainInfo.arrivaltime)
            h.binding.tvCostTime.setText(trainInfo.costtime)

            // Holders are recycled, so rows left from a previously bound trip must be removed
            // first, or rows would pile up on each rebind.
            h.binding.llPassengerTicketInfo.removeAllViews()
            // 过滤掉价格为空或无效的票种，最多显示 4 个
            val filteredTicketParts =
                DialogLauncher.getTicketTypes(trainInfo).filter { !it.price.isNullOrBlank() && !it.price!!.contains(StringDecoder.decode("", "")) }

            // 0f also means "no price seen yet". For example, prices "120.5", "80" and "abc" give
            // 80, because "abc" parses to null and is skipped.
            var lowestPrice = 0f
            for (part in filteredTicketParts.take(4)) {
                val priceString = part.price
                val priceValue =
                    if (priceString != null) priceString.toFloatOrNull() else null

                // 更新最低票价
                if (priceValue != null && (lowestPrice == 0f || priceValue < lowestPrice)) {
                    lowestPrice = priceValue
                }
                val inflater = LayoutInflater.from(context)
                // attachToParent is true, so each row is added straight into the container in
                // filter order.
                val itemBinding = LayoutItemTrainPassengerTicketInfoBinding.inflate(
                    inflater,
                    h.binding.llPassengerTicketInfo,
                    true
                )
                itemBinding.tvPassengerTicketType.text = part.ticketType
                itemBinding.tvPassengerTicketNum.text = part.number
            }
            // setFontSize applies to the span just appended, so the first decoded text is 13sp,
            // the fare keeps the view's default size and the second decoded text is 11sp; the fare
            // prints as a Float, for example 80f as "80.0".
            SpanUtils.with(h.binding.tvTicketPrices)
                .append(StringDecoder.decode("", ""))
                .setFontSize(13, true)
                .append(lowestPrice.toString())
                .append(StringDecoder.decode("", ""))
                .setFontSize(11, true)
                .create()
            // The listener is looked up at click time, so one set after binding still gets clicks;
            // position is the index at bind time.
            h.binding.layout.setOnClickListener { view: View? ->
                listener?.onTripClick(position, trainInfo, h)
            }
        } catch (e: Exception) {
            // A failure part way through leaves the card partly filled; the exception is only
            // printed.
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return Holder(ItemRecycleInquiryInfoListHwBinding.inflate(inflater, parent, false))
    }

    /**
     * Keeps the view binding so bind code reaches views without lookups.
     */
    inner class Holder(val binding: ItemRecycleInquiryInfoListHwBinding) : RecyclerView.ViewHolder(binding.root)
}
