/*
 * Shows a list of city entries, any of which may be null, as rows of name text. Taps are reported
 * to a listener that can only be set through setOnItemClickListener, because the property's setter
 * is private. setData empties and refills the adapter's own list before redrawing every row, so
 * the list passed in stays the one object throughout.
 */
package amva.vltn.hcgtlttx.ui.adapter

import app.core.data.dao.CityBean
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.video.databinding.ItemRecyclerInquiryLocationLetterBinding
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class TrainInquiryLocationSearchCityAdapter(private val context: Context, private var cities: MutableList<CityBean?> = mutableListOf()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: ItemClickListener? = null
        private set

    fun setOnItemClickListener(listener: ItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return cities.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null entry leaves the name text null, and a tap on that row still passes null to the
        // listener.
        val bean = cities[position]
        (holder as HotHolder).binding.tvRecord.text = bean?.name
        // The reported position is the one captured at this bind; setData redraws all rows, so it
        // is refreshed after each replacement.
        holder.itemView.clickNoRepeat {
            listener?.onItemClick(position, bean, holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HotHolder(ItemRecyclerInquiryLocationLetterBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<CityBean?>) {
        cities.clear()
        cities.addAll(list)
        notifyDataSetChanged()
    }

    interface ItemClickListener {
        fun onItemClick(position: Int, bean: CityBean?, holder: HotHolder)
    }

    inner class HotHolder(val binding: ItemRecyclerInquiryLocationLetterBinding) : RecyclerView.ViewHolder(binding.root)
}
