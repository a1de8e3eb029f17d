/*
 * Lists train trips in a RecyclerView: train number, stations, times, duration, up to four ticket
 * types with counts, and the lowest ticket price. setTrains replaces the backing list and rebinds
 * all rows. getTrains returns that same live list, so changes made through it alter the adapter's
 * data with no notify call. On bind, ticket types come from DialogLauncher.getTicketTypes, are
 * filtered, and are inflated as child views into the row. Row taps go to the listener from
 * setOnItemClickListener.
 */
package amva.vltn.hcgtlttx.ui.adapter

import amva.vltn.hcgtlttx.data.TrainInfo
import client.mobile.core.utils.DialogLauncher
import util.text.codec.StringDecoder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.peltenia.video.databinding.ItemRecycleInquiryInfoListBinding
import com.peltenia.video.databinding.LayoutItemTrainPassengerTicketInfoBinding

class TrainInquiryTripsInfoListAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val trains = arrayListOf<TrainInfo>()
    private var listener : OnTripInfoItemClickListener? = null
    inner class Holder(val binding: ItemRecycleInquiryInfoListBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnTripInfoItemClickListener {
        fun onItemClick(position :Int, item: TrainInfo, holder: Holder)
    }

    fun getTrains(): ArrayList<TrainInfo> {
        return trains
    }

    fun setOnItemClickListener(listener: OnTripInfoItemClickListener) {
        this.listener = listener
    }

    fun setTrains(list: ArrayList<TrainInfo>) {
        this.trains.clear()
        this.trains.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = trains.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (trains.size > 0) {
            val binding = (holder as Holder)
            val train = trains[position]
            try {
                binding.binding.tvTrainNo.text = train.trainno
                binding.binding.tvStartStation.text = train.station
                binding.binding.tvEndStation.text = train.endstation
                binding.binding.tvDepartureTime.text = train.departuretime
                binding.binding.tvArrivalTime.text = train.arrivaltime
                binding.binding.tvCostTime.text = train.costtime
                // A recycled row still holds the previous train's ticket views, so they are
                // removed before the new ones are added.
                binding.binding.llPassengerTicketInfo.removeAllViews()

                // Lowest parsed price among the shown tickets; 0 means none found yet
                var minPrice = 0f
                // Drops tickets whose price is blank or contains a decoded string, then keeps the
                // first four. Example: prices 120.5, 98 and 305 give minPrice 98, because the
                // first parsed price replaces 0 and each smaller one after it replaces that.
                DialogLauncher.getTicketTypes(train).filter { tick ->
                    !tick.price.isNullOrBlank() && !tick.price!!.contains(StringDecoder.decode("", ""))
                }.take(4).forEach { tick ->
                    val price = tick.price?.toFloatOrNull()
                    if (price != null && (minPrice == 0f || price < minPrice)) {
                        minPrice = price
                    }
                    // attachToParent is true, so each ticket view is added straight to the
                    // container and no addView call is needed.
                    val itemPassengerTicket = LayoutItemTrainPassengerTicketInfoBinding.inflate(
                        LayoutInflater.from(context),
                        binding.binding.llPassengerTicketInfo,
                        true
                    )
                    itemPassengerTicket.tvPassengerTicketType.text = tick.ticketType ?: ""
                    itemPassengerTicket.tvPassengerTicketNum.text = tick.number ?: ""
                }
                // Builds the price line from a decoded 13sp string, then minPrice as Float text
                // (98.0, or 0.0 when no price parsed), then a decoded 11sp string.
                SpanUtils.with(binding.binding.tvTicketPrices)
                    .append(StringDecoder.decode("", ""))
                    .setFontSize(13, true)
                    .append(minPrice.toString())
                    .append(StringDecoder.decode("", ""))
                    .setFontSize(11, true)
                    .create()

                binding.binding.layout.setOnClickListener {
                    listener?.onItemClick(position, train, holder)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRecycleInquiryInfoListBinding.inflate(LayoutInflater.from(context), parent, false)
        return Holder(binding)
    }
}
