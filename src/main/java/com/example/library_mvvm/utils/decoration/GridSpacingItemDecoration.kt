/*
 * Gives every cell of a grid with spanCount columns equal padding, and includeEdge adds the outer
 * border. The column is position % spanCount, so every item is taken to span one column. For
 * example, with 3 columns, a spacing of 30 and the edge included, the left/right offsets are
 * 30/10, 20/20 and 10/30, so each inner gap totals 30.
 */
package com.example.library_mvvm.utils.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/***************************
 * @Description 网格化布局 边距设置!!
 **************************/
class GridSpacingItemDecoration(
    private var spanCount: Int,
    private var spacing: Int,
    private var includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position: Int =
            parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column
        if (includeEdge) {
            outRect.left =
                spacing - column * spacing / spanCount

            outRect.right =
                (column + 1) * spacing / spanCount
            if (position < spanCount) { // top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing // item bottom
        } else {
            outRect.left =
                column * spacing / spanCount

            outRect.right =
                spacing - (column + 1) * spacing / spanCount
            outRect.top = 0

            outRect.bottom = spacing // item bottom
        }
    }

}
