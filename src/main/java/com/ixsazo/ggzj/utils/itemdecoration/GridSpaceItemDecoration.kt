/*
 * Gives grid items offsets so that the gaps between columns come out equal. Each item's column is
 * its position modulo the span count. Left and right offsets are split so that neighbouring
 * offsets add up to spacing, and with includeEdge the outer edges get spacing too.
 */
package com.ixsazo.ggzj.utils.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格等间距
 * @param spacing 间距 px
 * @param includeEdge 四周是否也留间距
 */
class GridSpaceItemDecoration(
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    // 末尾不参与间距计算的条目数（如 footer）
    private var endFromSize = 0

    /**
     * Marks that many items at the end of the adapter as taking no offsets.
     */
    fun setEndFromSize(size: Int) {
        endFromSize = size
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // Unbound (negative) positions and the last endFromSize items get no offsets; e.g. with 10
        // items and endFromSize 1, position 9 is skipped.
        if (position < 0 || position >= count - endFromSize) return
        // Any other layout manager is treated as a single column.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        if (includeEdge) {
            // Example with spacing 30 and 3 columns: lefts 30, 20, 10 and rights 10, 20, 30, so
            // every gap and both edges are 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            // The same example without edges: lefts 0, 10, 20 and rights 20, 10, 0, giving 30
            // between columns and none at the sides; rows after the first get spacing on top.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}
