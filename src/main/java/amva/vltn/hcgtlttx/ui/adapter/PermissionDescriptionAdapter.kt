/*
 * Shows a list of permission type codes as rows with a title and a body. onCreateViewHolder
 * inflates item_permission_description, onBindViewHolder passes the code at each position to the
 * holder, and the holder picks a decoded title and content for that code and writes both into the
 * row's text views.
 */
package amva.vltn.hcgtlttx.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tjxrrj.hcgtlttx.R
import com.peltenia.video.databinding.ItemPermissionDescriptionBinding
import util.text.codec.StringDecoder
import java.util.ArrayList

class PermissionDescriptionAdapter(private val items: ArrayList<Int>) :
    RecyclerView.Adapter<PermissionDescriptionAdapter.PermissionDescriptionHolder>() {
    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): PermissionDescriptionHolder {
        val inflater = LayoutInflater.from(p0.context)
        val view = inflater.inflate(R.layout.item_permission_description, p0, false)
        return PermissionDescriptionHolder(view)
    }

    override fun onBindViewHolder(p0: PermissionDescriptionHolder, p1: Int) {
        // p1 is the adapter position and indexes items directly, so items must hold one code per
        // row.
        p0.bindDescription(items[p1])
    }

    override fun getItemCount(): Int = items.size

    inner class PermissionDescriptionHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Bound once when the holder is created and reused every time the holder is rebound to a
         * new position.
         */
        private val binding: ItemPermissionDescriptionBinding =
            ItemPermissionDescriptionBinding.bind(view)

        fun bindDescription(permissionType: Int) {
            // Codes other than 1 and 2 match no branch and keep these starting values, which also
            // replaces any text left from a previous bind of this recycled holder.
            var title = ""
            var content = ""
            when (permissionType) {
                1 -> {
                    title = StringDecoder.decode("", "")
                    content = StringDecoder.decode("", "")
                }

                2 -> {
                    title = StringDecoder.decode("", "")
                    content = StringDecoder.decode("", "")
                }
            }
            binding.tvTitle.text = title
            binding.tvContent.text = content
        }
    }
}
