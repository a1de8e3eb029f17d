/*
 * Sets the offsets of each RecyclerView grid cell. The column is taken from the adapter position
 * modulo spanCount, and spacing is split between each pair of neighbouring cells. Every cell gets
 * bottom spacing, and only the first row also gets top spacing.
 */
package com.luck.picture.lib.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * @desc: GridView Divider
 */
class GridSpacingItemDecoration constructor(
        var spanCount: Int,
        var spacing: Int,
        var includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val mPosition = parent.getChildAdapterPosition(view)
        // Assumes every item spans one column.
        val mColumn = mPosition % spanCount
        if (includeEdge) {
            // With spanCount 3 and spacing 30, columns get left/right 30/10, 20/20 and 10/30.
            // Every gap and both outer edges are therefore 30. Integer division truncates.
            outRect.left = spacing - mColumn * spacing / spanCount
            outRect.right = (mColumn + 1) * spacing / spanCount
        } else {
            // For the same values, columns get 0/20, 10/10 and 20/0. Inner gaps are 30 and the
            // outer edges are 0.
            outRect.left = mColumn * spacing / spanCount
            outRect.right = spacing - (mColumn + 1) * spacing / spanCount
        }
        // only the first row gets a top offset
        if (mPosition < spanCount) {
            outRect.top = spacing
        }
        outRect.bottom = spacing
    }
}
