/*
 * Shows a list of checklist categories, each row with an icon and a display name, and reports the
 * tapped category through onCategoryClick. The list is fixed at construction and has no setter, so
 * the rows and the count from getItemCount come from that one list.
 */
package amva.vltn.hcgtlttx.ui.adapter

import amva.vltn.hcgtlttx.data.TravelChecklistCategory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.video.databinding.ItemTravelChecklistCategoryBinding
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class TravelChecklistCategoryAdapter(private val categories: List<TravelChecklistCategory>, private val onCategoryClick: (TravelChecklistCategory) -> Unit) :
    RecyclerView.Adapter<TravelChecklistCategoryAdapter.CategoryHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        val binding = ItemTravelChecklistCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        holder.bind(categories[position])
    }

    override fun getItemCount() = categories.size

    inner class CategoryHolder(private val binding: ItemTravelChecklistCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(category: TravelChecklistCategory) {
            binding.imageView.setImageResource(category.iconRes)
            binding.nameView.text = category.displayName
            // The click handler captures this bind's category, so a recycled holder always reports
            // the category it currently displays.
            binding.rootLayout.clickNoRepeat {
                onCategoryClick(category)
            }
        }
    }
}
