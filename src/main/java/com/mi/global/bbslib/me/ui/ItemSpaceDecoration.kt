package com.mi.global.bbslib.me.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.utils.CommonUtils

/**
 * Puts a gap of spaceDp between neighbouring items of a list; the first item gets none before it.
 */
class ItemSpaceDecoration(val spaceDp: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position > 0) {
            val space = CommonUtils.dpToPx(parent.context, spaceDp.toFloat())
            val vertical = (parent.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)?.orientation == RecyclerView.VERTICAL
            if (vertical) outRect.top = space else outRect.left = space
        }
    }
}
