/*
 * Adds horizontal gaps between RecyclerView items, with left and right swapped for right-to-left
 * layouts, and layoutMode choosing the scheme. Modes 1 and 2 are handled in the view-based method.
 * Mode 0 is handled in the position-based method, which RecyclerView's default view-based method
 * calls with the item's position.
 */
package com.mi.global.bbslib.me.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.DpLazyHolder

internal class SpacingItemDecoration(
    private val isRtl: Boolean,
    private val layoutMode: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (layoutMode) {
            1, 2 -> {
                val position = parent.getChildAdapterPosition(view)
                val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
                // A single item matches the first branch, so it gets only the 15 dp leading
                // margin.
                when (position) {
                    0 -> {
                        // In left-to-right layouts the first item gets 15 dp on the left and none
                        // on the right; right-to-left swaps them.
                        outRect.left = if (isRtl) 0 else (DpLazyHolder.dp15.value as Int)
                        outRect.right = if (isRtl) (DpLazyHolder.dp15.value as Int) else 0
                    }
                    lastPosition -> {
                        // The last item gets 10 dp on its leading side and 15 dp on its trailing
                        // side, so the row ends with the same 15 dp margin it starts with.
                        outRect.left = if (isRtl) (DpLazyHolder.dp15.value as Int) else (DpLazyHolder.dp10.value as Int)
                        outRect.right = if (isRtl) (DpLazyHolder.dp10.value as Int) else (DpLazyHolder.dp15.value as Int)
                    }
                    else -> {
                        // Middle items get 10 dp on the leading side only, so each gap between
                        // items is 10 dp.
                        outRect.left = if (isRtl) 0 else (DpLazyHolder.dp10.value as Int)
                        outRect.right = if (isRtl) (DpLazyHolder.dp10.value as Int) else 0
                    }
                }
            }
            else -> {
                // The default here calls the position-based method below, which is how mode 0 is
                // reached.
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        when (layoutMode) {
            0 -> {
                val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
                // The last item gets no gap, so the row ends flush with its container.
                if (itemPosition == lastPosition) {
                    outRect.left = 0
                    outRect.right = 0
                } else {
                    // Every item except the last gets 12 dp on its trailing side, which is the
                    // right side in left-to-right layouts and the left side in right-to-left
                    // layouts.
                    outRect.right = if (isRtl) 0 else (DpLazyHolder.dp12.value as Int)
                    outRect.left = if (isRtl) (DpLazyHolder.dp12.value as Int) else 0
                }
            }
            else -> {
                // Modes other than 0 get the default zero offsets here.
                super.getItemOffsets(outRect, itemPosition, parent)
            }
        }
    }
}
