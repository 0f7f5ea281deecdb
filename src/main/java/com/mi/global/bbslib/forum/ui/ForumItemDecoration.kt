/*
 * Item decoration whose spacing or drawing depends on type. Each type casts owner to the one class
 * it reads, so a mismatched owner throws ClassCastException. Type 0 uses a ForumFragment's
 * context, type 1 requires a HeadlinesFragment, type 2 reads a LevelDetailsFragment's isRtl, type
 * 3 reads an EfficiencyMenuViewHolder's smallSpacing and type 4 draws an OverlayHost's overlay.
 * Any other type keeps the default behaviour.
 */
package com.mi.global.bbslib.forum.ui

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.headlines.ui.HeadlinesFragment
import com.mi.global.bbslib.postdetail.ui.growth.LevelDetailsFragment
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.product.viewholder.EfficiencyMenuViewHolder
import overlay.OverlayHost

/** 多个页面共用的 ItemDecoration，按 type 区分 */
class ForumItemDecoration(
    val owner: Any,
    val type: Int,
) : RecyclerView.ItemDecoration() {
    /**
     * RecyclerView reaches this overload through the default four-argument getItemOffsets, so type
     * 0 arrives here by way of that method's else branch.
     */
    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        when (type) {
            0 -> {
                outRect.bottom = CommonUtils.dpToPx((owner as ForumFragment).context, 10f)
            }
            else -> super.getItemOffsets(outRect, itemPosition, parent)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (type) {
            1 -> {
                val viewType = parent.getChildViewHolder(view).itemViewType
                // 仅用于 HeadlinesFragment
                owner as HeadlinesFragment
                // View types 101 to 110 get no bottom gap, and every other view type gets 8 dp
                // below it.
                if (viewType != 101 && viewType != 102 && viewType != 103 && viewType != 104 &&
                    viewType != 105 && viewType != 107 && viewType != 106 && viewType != 108 &&
                    viewType != 109 && viewType != 110
                ) {
                    outRect.bottom = DpLazyHolder.getDp8()
                } else {
                    // Types 107 and 108 also take a negative top of 8 dp, which pulls them up over
                    // the item above.
                    if (viewType == 107 || viewType == 108) {
                        outRect.top = -DpLazyHolder.getDp8()
                    }
                    outRect.bottom = 0
                }
            }
            2 -> {
                val position = parent.getChildAdapterPosition(view)
                // This is the index of the last item. With 5 items it is 4, so in LTR position 0
                // gets 20 dp left, positions 1 to 3 get 10 dp left, and position 4 gets 10 dp left
                // and 20 dp right. RTL swaps left and right.
                val itemCount = (parent.adapter?.getItemCount() ?: 0) - 1
                val owner = owner as LevelDetailsFragment
                if (position == 0) {
                    outRect.left = if (owner.isRtl) 0 else DpLazyHolder.getDp20()
                    outRect.right = if (owner.isRtl) DpLazyHolder.getDp20() else 0
                } else if (position == itemCount) {
                    outRect.left = if (owner.isRtl) DpLazyHolder.getDp20() else DpLazyHolder.getDp10()
                    outRect.right = if (owner.isRtl) DpLazyHolder.getDp10() else DpLazyHolder.getDp20()
                } else {
                    outRect.left = if (owner.isRtl) 0 else DpLazyHolder.getDp10()
                    outRect.right = if (owner.isRtl) DpLazyHolder.getDp10() else 0
                }
            }
            3 -> {
                // The super call runs back through the three-argument overload, whose else branch
                // clears all offsets before top is set.
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.getChildAdapterPosition(view) < 4) {
                    outRect.top = 0
                } else {
                    outRect.top = (owner as EfficiencyMenuViewHolder).smallSpacing
                }
            }
            else -> super.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        when (type) {
            // onDrawOver runs after the items are drawn, so the overlay appears on top of them.
            4 -> {
                (owner as OverlayHost).overlay.draw(c)
            }
            else -> super.onDrawOver(c, parent, state)
        }
    }
}
