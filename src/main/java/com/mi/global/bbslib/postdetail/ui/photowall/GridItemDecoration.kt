package com.mi.global.bbslib.postdetail.ui.photowall

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.mi.global.bbslib.commonbiz.utils.dpToPx

/**
 * Spacing of the photo wall's two-column grid: the outer columns keep [gridPadding] to the list's
 * edges, the inner sides [leftMargin]/[rightMargin], and rows are [verticalSpan] apart. A
 * full-span row (the list's end row) gets only the row spacing.
 */
class GridItemDecoration private constructor(
    private val leftMargin: Int,
    private val rightMargin: Int,
    private val verticalSpan: Int,
    private val gridPadding: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams
        val manager = parent.layoutManager as? StaggeredGridLayoutManager
        if (params == null || manager == null || params.isFullSpan) {
            outRect.set(0, 0, 0, verticalSpan)
            return
        }
        val span = params.spanIndex
        val left = if (span == 0) gridPadding else leftMargin
        val right = if (span == manager.spanCount - 1) gridPadding else rightMargin
        outRect.set(left, 0, right, verticalSpan)
    }

    /** Sizes are given in dp and converted with the context's density on [build]. */
    class Builder(private val context: Context) {
        private var leftMarginDp = 0
        private var rightMarginDp = 0
        private var verticalSpanDp = 0
        private var gridPaddingDp = 0

        fun setLeftMarginDp(dp: Int) = apply { leftMarginDp = dp }

        fun setRightMarginDp(dp: Int) = apply { rightMarginDp = dp }

        fun setVerticalSpanDp(dp: Int) = apply { verticalSpanDp = dp }

        fun setGridPaddingDp(dp: Int) = apply { gridPaddingDp = dp }

        fun build() = GridItemDecoration(
            dpToPx(leftMarginDp, context),
            dpToPx(rightMarginDp, context),
            dpToPx(verticalSpanDp, context),
            dpToPx(gridPaddingDp, context),
        )
    }
}
