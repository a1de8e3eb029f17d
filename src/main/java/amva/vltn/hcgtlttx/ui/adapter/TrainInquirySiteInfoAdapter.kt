/*
 * Shows a train's stops as a vertical timeline in a RecyclerView. Each TrainStation row gets its
 * station name, arrival time, departure time and stop time, and is then restyled by whether it is
 * the first, last or a middle stop. The adapter reads rows by position from one backing list,
 * which setData empties and refills before a full refresh. Row taps go to the one listener set
 * through setOnStationClickListener, along with the position, item and holder.
 */
package amva.vltn.hcgtlttx.ui.adapter

import amva.vltn.hcgtlttx.data.TrainStation
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.video.databinding.ItemRecycleInquiryTrainNumberDetailBinding
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

/**
 * When a list is passed in, setData later clears and refills that same list object, so the
 * caller's list changes too.
 */
class TrainInquirySiteInfoAdapter(
    private val context: Context,
    private val data: MutableList<TrainStation> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * Stays null until setOnStationClickListener runs, and the safe call in the click handler
     * makes taps do nothing until then.
     */
    var listener: OnStationClickListener? = null
        private set
    
    fun setOnStationClickListener(listener: OnStationClickListener) {
        this.listener = listener
    }
    
    override fun getItemCount(): Int = data.size
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        val binding = (holder as Holder).binding
        binding.tvStation.text = item.station
        binding.tvArrivalTime.text = item.arrivaltime
        binding.tvDepartureTime.text = item.departuretime
        binding.tvDuration.text = item.stoptime.toString()

        // The when takes the first branch that matches, so in a one-station list position 0 is
        // both first and last but only gets first-row styling: top line hidden, bottom line shown.
        // Every branch sets all four text colours, the tag background and both lines, because a
        // recycled holder keeps whatever its previous row set.
        when {
            position == 0 -> {
                // 第一条记录：隐藏上线，替换到达时间和停留时间文字
                binding.tvStation.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                binding.tvArrivalTime.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                binding.tvDepartureTime.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                binding.tvDuration.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                binding.viewTag.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor(StringDecoder.decode("", "")))
                    .intoBackground()
                // These replace the arrival and stop-time text bound above with decoded fixed
                // strings.
                binding.tvArrivalTime.text = StringDecoder.decode("", "")
                binding.tvDuration.text = StringDecoder.decode("", "")
                binding.viewLineTop.visibleOrGone(false)
                binding.viewLineBottom.visibleOrGone(true)
            }
            // Reached only when position is not 0; with five stations this is position 4.
            position == data.size - 1 -> {
                // 最后一条记录：隐藏下线，替换出发时间和停留时间文字
                binding.tvStation.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                binding.tvArrivalTime.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                binding.tvDepartureTime.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                binding.tvDuration.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                binding.viewTag.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor(StringDecoder.decode("", "")))
                    .intoBackground()
                // This replaces the departure and stop-time text bound above, in the same way the
                // first row replaces arrival.
                binding.tvDepartureTime.text = StringDecoder.decode("", "")
                binding.tvDuration.text = StringDecoder.decode("", "")
                binding.viewLineTop.visibleOrGone(true)
                binding.viewLineBottom.visibleOrGone(false)
            }
            else -> {
                // 中间站点：正常显示所有信息
                binding.tvStation.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                binding.tvArrivalTime.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                binding.tvDepartureTime.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                binding.tvDuration.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                binding.viewTag.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor(StringDecoder.decode("", "")))
                    .intoBackground()
                // Middle rows keep all the text bound above and show both connector lines.
                binding.viewLineTop.visibleOrGone(true)
                binding.viewLineBottom.visibleOrGone(true)
            }
        }
        
        // The lambda keeps the position and item from this bind but reads listener only when
        // tapped, so a listener set after binding still gets clicks.
        holder.itemView.clickNoRepeat {
            listener?.onStationClick(position, item, holder)
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRecycleInquiryTrainNumberDetailBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return Holder(binding)
    }
    
    /**
     * The list is changed in place with no per-item notices, so notifyDataSetChanged redraws every
     * row.
     */
    fun setData(newData: List<TrainStation>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }
    
    /**
     * Exposes the binding so onBindViewHolder can cast the holder and reach its views directly.
     */
    inner class Holder(val binding: ItemRecycleInquiryTrainNumberDetailBinding) : 
        RecyclerView.ViewHolder(binding.root)
    
    /**
     * The holder is passed along too, so callers can change the tapped row's views.
     */
    interface OnStationClickListener {
        fun onStationClick(position: Int, item: TrainStation, holder: Holder)
    }
}
