/*
 * Adds the same four gaps around every item of a flexbox-laid list, except that items in the top
 * row get no top gap and the rightmost item of each row gets no right gap. Rows and rightmost
 * items are found from the attached children's current top and right coordinates, not from adapter
 * data.
 */
package com.mi.global.bbslib.postdetail.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

class FlexItemSpacingDecoration(
    val paddingLeft: Int,
    val paddingTop: Int,
    val paddingRight: Int,
    val paddingBottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only a FlexboxLayoutManager is handled; with any other layout manager outRect is left as
        // passed in, so no spacing is added.
        val layoutManager = parent.layoutManager as? FlexboxLayoutManager ?: return
        
        val itemPosition = parent.getChildAdapterPosition(view)
        // -1 is RecyclerView.NO_POSITION, for a view with no adapter position such as one being
        // removed; it gets no offsets from here.
        if (itemPosition == -1) return

        // 先应用基础间距
        outRect.set(paddingLeft, paddingTop, paddingRight, paddingBottom)

        // 检查是否是第一行
        var isFirstLine = true
        // An item is in the top row only if no attached child sits higher; with tops 0, 0 and 120,
        // both items at 0 lose their top gap.
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i)
            if (child != null && child.top < view.top) {
                isFirstLine = false
                break
            }
        }
        if (isFirstLine) {
            outRect.top = 0
        }

        // 检查是否是当前行的最后一个
        var isLastInLine = true
        // Items sharing a top coordinate count as one row; with right edges 100, 200 and 300 in
        // that row, only the item ending at 300 loses its right gap.
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i)
            if (child != null && child != view && child.top == view.top && child.right > view.right) {
                isLastInLine = false
                break
            }
        }
        if (isLastInLine) {
            outRect.right = 0
        }
    }
}
