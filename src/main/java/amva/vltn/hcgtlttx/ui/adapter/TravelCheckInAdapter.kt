/*
 * Shows travel check-in entries in a RecyclerView through ListAdapter, so callers hand over whole
 * lists with submitList and DiffUtil works out which rows to add, move or rebind. Each row loads
 * its photo from a local file path with Glide and shows location, rating and a formatted time.
 * Taps on the photo or the row go to onItemClick, and taps on the delete icon go to onDeleteClick.
 * Rows are matched across lists by photo path.
 */
package amva.vltn.hcgtlttx.ui.adapter

import amva.vltn.hcgtlttx.data.TravelCheckInItem
import client.mobile.core.utils.RatingBar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tjxrrj.hcgtlttx.R
import util.text.codec.StringDecoder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TravelCheckInAdapter(
    private val onItemClick: (TravelCheckInItem) -> Unit,
    private val onDeleteClick: (TravelCheckInItem) -> Unit
) : ListAdapter<TravelCheckInItem, TravelCheckInAdapter.ViewHolder>(ItemDiffCallback()) {

    /**
     * One formatter is shared by every holder and is used only inside bind; SimpleDateFormat is
     * not thread-safe, so it must stay on the thread that binds rows.
     */
    private val dateFormat = SimpleDateFormat(StringDecoder.decode("", ""), Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_travel_check_in, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder and reused each time the holder is recycled for
         * another item.
         */
        private val ivPhoto: ImageView = itemView.findViewById(R.id.ivPhoto)
        private val tvLocation: TextView = itemView.findViewById(R.id.tvLocation)
        private val ratingBar: client.mobile.core.utils.RatingBar = itemView.findViewById(R.id.ratingBar)
        private val tvTime: TextView = itemView.findViewById(R.id.tvTime)
        private val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)

        /**
         * Every listener is set again on each bind, so a recycled holder reports the item it now
         * shows rather than an earlier one.
         */
        fun bind(item: TravelCheckInItem) {
            // 加载图片
            Glide.with(itemView.context)
                .load(File(item.photoPath))
                .centerCrop()
                .into(ivPhoto)

            // 显示位置信息
            if (item.location.isNotEmpty()) {
                tvLocation.text = item.location
                tvLocation.visibility = View.VISIBLE
            } else {
                // Both branches leave the view visible, so an empty location still takes up space
                // in the row.
                tvLocation.text = StringDecoder.decode("", "")
                tvLocation.visibility = View.VISIBLE
            }

            // 显示评分
            ratingBar.setSelectedNumber(item.rating)

            // 显示时间
            tvTime.text = dateFormat.format(Date(item.timestamp))

            // 点击图片或条目
            ivPhoto.setOnClickListener {
                onItemClick(item)
            }
            // The photo and the whole row both lead to the same callback.
            itemView.setOnClickListener {
                onItemClick(item)
            }

            // 删除
            ivDelete.setOnClickListener {
                onDeleteClick(item)
            }
        }
    }

    private class ItemDiffCallback : DiffUtil.ItemCallback<TravelCheckInItem>() {
        override fun areItemsTheSame(oldItem: TravelCheckInItem, newItem: TravelCheckInItem): Boolean {
            // Two items with the same photo path count as one row, and only their contents are
            // compared, so a changed rating or location rebinds that row rather than replacing it.
            return oldItem.photoPath == newItem.photoPath
        }

        override fun areContentsTheSame(oldItem: TravelCheckInItem, newItem: TravelCheckInItem): Boolean {
            // This relies on TravelCheckInItem's equals; any difference makes DiffUtil rebind the
            // row.
            return oldItem == newItem
        }
    }
}
