/*
 * Pads every RecyclerView item by fixed dp amounts, converted to pixels once when the decoration
 * is built.
 */
package amva.vltn.hcgtlttx.app.weidget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * 列表项间距（dp）：左右各 horizontalSpace，上下各 verticalSpace
 */
class CustomSpaceItemDecoration(horizontalSpace: Int, verticalSpace: Int) : RecyclerView.ItemDecoration() {
    private val horizontal = SizeUtils.dp2px(horizontalSpace.toFloat())
    private val vertical = SizeUtils.dp2px(verticalSpace.toFloat())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Each side gets the full value, so neighbours sit twice as far apart: verticalSpace 8
        // gives 8dp at the list top but 16dp between rows.
        outRect.set(horizontal, vertical, horizontal, vertical)
    }
}
