/*
 * Shows checklist items, each with a name, a checkbox and a delete view. Checkbox toggles go to
 * onCheckedChange, and taps on the delete view go to onItemClick. setData replaces the whole list
 * and redraws every row. The name colour is set only in bind, so after a toggle it changes only
 * when the row is bound again.
 */
package amva.vltn.hcgtlttx.ui.adapter

import app.core.data.dao.TravelChecklistItem
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.video.databinding.ItemTravelChecklistBinding
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class TravelChecklistItemAdapter(
    private val onCheckedChange: (TravelChecklistItem, Boolean) -> Unit,
    private val onItemClick: (TravelChecklistItem) -> Unit
) : RecyclerView.Adapter<TravelChecklistItemAdapter.ItemHolder>() {
    private var items: List<TravelChecklistItem> = emptyList()

    fun setData(items: List<TravelChecklistItem>) {
        this.items = items
        // The list is held as given and every row is rebound, since no diff is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = ItemTravelChecklistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    inner class ItemHolder(private val binding: ItemTravelChecklistBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: TravelChecklistItem) {
            binding.nameView.text = item.name
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
            // both decoded values must be colour strings.
            binding.nameView.setTextColor(Color.parseColor(if (item.checked) StringDecoder.decode("", "") else StringDecoder.decode("", "")))
            binding.checkBox.apply {
                // The listener is cleared before isChecked is set, so restoring a recycled
                // holder's state does not fire the previous item's callback.
                setOnCheckedChangeListener(null)
                isChecked = item.checked
                setOnCheckedChangeListener { _, checked -> onCheckedChange(
                    item,
                    checked
                ) }
            }
            binding.deleteView.clickNoRepeat { onItemClick(item) }
        }
    }
}
