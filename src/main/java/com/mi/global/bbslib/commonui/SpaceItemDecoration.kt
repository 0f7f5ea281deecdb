package com.mi.global.bbslib.commonui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts space between the items of a list: in a grid between its columns and rows, in a linear
 * list between neighbours along its direction. The list's two outer ends get edgeSpace.
 */
class SpaceItemDecoration(
    private val space: Int,
    private val edgeSpace: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        when (val manager = parent.layoutManager) {
            is GridLayoutManager -> {
                val spanCount = manager.spanCount
                val column = position % spanCount
                outRect.left = column * space / spanCount
                outRect.right = space - (column + 1) * space / spanCount
                if (position >= spanCount) outRect.top = space
            }
            is LinearLayoutManager -> {
                val leading = if (position == 0) edgeSpace else space
                val trailing = if (position == count - 1) edgeSpace else 0
                if (manager.orientation == RecyclerView.HORIZONTAL) {
                    outRect.left = leading
                    outRect.right = trailing
                } else {
                    outRect.top = leading
                    outRect.bottom = trailing
                }
            }
        }
    }
}
