/*
 * Adds spacing around RecyclerView items as an item decoration, despite the adapter-like class
 * name. The constructor's mode picks one of six offset rules, and spacing is the gap in pixels,
 * except in mode 2, where it is read as the item count. getItemOffsets runs for each child during
 * layout and writes only the sides its rule needs. The other sides keep the zero that RecyclerView
 * resets the rect to before each call.
 */
package com.mi.global.bbslib.commonui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.category.adapter.v41.CategoryChildV4AdapterNew

class FollowingAdapter(@JvmField val spacing: Int, @JvmField val mode: Int) : RecyclerView.ItemDecoration() {

    /**
     * Spacing comes from DpLazyHolder.getDp12() with mode 4, which puts a left gap before every
     * item but the first.
     */
    constructor() : this(
        DpLazyHolder.getDp12(), 4
    )

    /**
     * Converts 6 dp to pixels, rounding half up: density 2.75 gives 16.5 + 0.5 = 17. Uses mode 1.
     */
    constructor(context: Context) : this(
        (6 * context.resources.displayMetrics.density + 0.5f).toInt(), 1
    )


    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        // mode 0: three-column grid, 1: bottom gap except on the last item, 2: two-column grid,
        // 3: bottom gap on every item, 4: left gap except on the first item, else: horizontal list edges
        when (mode) {
            0 -> {
                val position: Int = parent.getChildAdapterPosition(view)
                val column: Int = position % 3
                // Splits spacing so each column's right plus the next column's left equals
                // spacing. With 12, columns 0, 1 and 2 get left/right 0/8, 4/4 and 8/0.
                outRect.left = column * spacing / 3
                outRect.right = spacing - (column + 1) * spacing / 3
            }

            1 -> {
                val position = parent.getChildAdapterPosition(view)
                // With no adapter, every item gets the bottom gap.
                if (parent.adapter == null || position != parent.adapter!!.itemCount - 1) {
                    outRect.bottom = spacing
                }
            }

            2 -> {
                val position = parent.getChildAdapterPosition(view)
                val column = position % 2
                // Items from the third on, that is every row after the first, get the large top
                // margin.
                if (position >= 2) {
                    outRect.top = CategoryChildV4AdapterNew.largeMarginPx
                }
                // here spacing holds the item count; a lone last item in an odd count gets no side offsets
                if (position != spacing - 1 || spacing % 2 != 1) {
                    if (parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                        // Mirrors the left-to-right split. With a small margin of 10, column 0
                        // gets start 0 and end 5, and column 1 gets start 5 and end 0.
                        outRect.right = column * CategoryChildV4AdapterNew.smallMarginPx / 2
                        outRect.left = CategoryChildV4AdapterNew.smallMarginPx - (column + 1) *
                                CategoryChildV4AdapterNew.smallMarginPx / 2
                    } else {
                        outRect.left = column * CategoryChildV4AdapterNew.smallMarginPx / 2
                        outRect.right = CategoryChildV4AdapterNew.smallMarginPx - (column + 1) *
                                CategoryChildV4AdapterNew.smallMarginPx / 2
                    }
                }
            }

            3 -> {
                outRect.bottom = spacing
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = 0;
                }
            }

            4 -> {
                val position = parent.getChildAdapterPosition(view)
                if (position != 0) {
                    outRect.left = spacing
                }
            }

            else -> {
                val position = parent.getChildAdapterPosition(view)
                // Without an adapter itemCount is 0, so the last-item check compares against -1.
                val itemCount: Int =
                    if (parent.adapter != null) parent.adapter!!.itemCount else 0
                // 显示边距
                outRect.left = if (position == 0) spacing else spacing / 2
                // Middle items get half a gap on each side, so neighbours add up to a full gap.
                // With spacing 12 and three items the left/right values are 12/6, 6/6 and 6/12,
                // and a single item gets 12 on both sides.
                outRect.right = if (position == itemCount - 1) spacing else spacing / 2
            }

        }
    }
}
