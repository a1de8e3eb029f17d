/*
 * Shows complaint tags as toggle chips whose look follows each ComplaintTagBean's isChecked flag.
 * The adapter changes the caller's tag objects directly. A tap flips isChecked on the bean, asks
 * RecyclerView to rebind that row so the matching colors are applied again, and then tells the
 * optional OnTagClickListener which position was tapped. Because the adapter keeps the caller's
 * list, the caller can read the current selection from its own beans after each callback.
 */
package amva.vltn.hcgtlttx.ui.adapter

import amva.vltn.hcgtlttx.data.model.bean.ComplaintTagBean
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tjxrrj.hcgtlttx.R
import com.peltenia.video.databinding.ItemComplaintViewBinding
import util.text.codec.StringDecoder

class ComplaintAdapter(
    private val tags: List<ComplaintTagBean>,
) : RecyclerView.Adapter<ComplaintAdapter.ViewHolder>() {
    /**
     * Optional. Passing null clears it, and tags still toggle without a listener.
     */
    private var onTagClickListener: OnTagClickListener? = null

    fun setOnTagClickListener(onTagClickListener: OnTagClickListener?) {
        this.onTagClickListener = onTagClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate =
            ItemComplaintViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val complaintTagBean = tags[position]
        // Checked tags get the color_734EDC text, and unchecked tags get secondColorGray6. Both
        // branches set the fill, the stroke and the text color, so a recycled row never keeps the
        // previous tag's look.
        if (complaintTagBean.isChecked) {
            holder.binding.tvTag.shapeDrawableBuilder?.setSolidColor(Color.parseColor(StringDecoder.a("", "")))?.intoBackground()
            holder.binding.tvTag.shapeDrawableBuilder?.setStrokeColor(Color.parseColor(StringDecoder.a("", "")))?.intoBackground()
            holder.binding.tvTag.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.color_734EDC
                )
            )

        } else {
            holder.binding.tvTag.shapeDrawableBuilder?.setSolidColor(Color.parseColor(StringDecoder.a("", "")))?.intoBackground()
            holder.binding.tvTag.shapeDrawableBuilder?.setStrokeColor(Color.parseColor(StringDecoder.a("", "")))?.intoBackground()
            holder.binding.tvTag.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.secondColorGray6
                )
            )
        }


        // The text is set on every bind, so a reused holder always shows its current tag's name.
        holder.binding.tvTag.text = complaintTagBean.name
        holder.binding.root.setOnClickListener {
            // A checked tag becomes unchecked and an unchecked tag becomes checked.
            // notifyItemChanged(position) makes RecyclerView call onBindViewHolder again for this
            // row, which repaints it from the new flag.
            if (tags[position].isChecked) {
                complaintTagBean.isChecked = false
                notifyItemChanged(position)
            } else {
                complaintTagBean.isChecked = true
                notifyItemChanged(position)
            }
            // The listener runs after the flag has changed, so it sees the new state.
            onTagClickListener?.onTagClick(position)
        }
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    inner class ViewHolder(val binding: ItemComplaintViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Receives only the position. The tag itself is read from the list given to the constructor.
     */
    interface OnTagClickListener {
        fun onTagClick(position: Int)
    }


}
