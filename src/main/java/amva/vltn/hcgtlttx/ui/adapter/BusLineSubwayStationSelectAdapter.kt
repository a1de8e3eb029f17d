/*
 * Shows subway stations in a RecyclerView, one inflated row per station showing its name, and
 * passes taps to one registered listener. setStations replaces the whole backing list and redraws
 * every row, so callers supply the complete list each time. onBindViewHolder fills a row from the
 * list at its position and attaches a click handler that hands the position, the station and the
 * holder to the listener.
 */
package amva.vltn.hcgtlttx.ui.adapter

import amva.vltn.hcgtlttx.data.SubwayStationBean
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.video.databinding.ItemRecycleSelectStationBinding

/**
 * 地铁站选择适配器
 */
class BusLineSubwayStationSelectAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class MyHolder(val binding: ItemRecycleSelectStationBinding) : RecyclerView.ViewHolder(binding.root) {}

    /**
     * The adapter's own list: setStations copies the caller's elements into it, so later changes
     * to the caller's list only show after setStations is called again.
     */
    private val stations: ArrayList<SubwayStationBean> = ArrayList()
    /**
     * Null until setOnItemClickListener runs, and taps before then do nothing.
     */
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Clearing first means an empty argument empties the adapter. notifyDataSetChanged then
     * rebinds every visible row.
     */
    fun setStations(stations: ArrayList<SubwayStationBean>) {
        this.stations.clear()
        this.stations.addAll(stations)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return stations.size
    }

    override fun onBindViewHolder(holder1: RecyclerView.ViewHolder, position: Int) {
        // With an empty list no row is bound.
        if (stations.size > 0) {
            val myHolder = holder1 as MyHolder
            val subwayStationBean = stations[position]
            try {
                myHolder.binding.tvDirection?.setText(subwayStationBean.name)
                myHolder.binding.clRoot?.setOnClickListener {
                    // The position passed is the one captured when the row was bound.
                    onItemClickListener?.onItemClick(position, subwayStationBean, myHolder)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRecycleSelectStationBinding.inflate(LayoutInflater.from(context), parent, false)
        return MyHolder(binding)
    }

    /**
     * 点击事件接口
     */
    fun interface OnItemClickListener {
        fun onItemClick(position: Int, subwayStationBean: SubwayStationBean, myHolder: MyHolder)
    }
}
