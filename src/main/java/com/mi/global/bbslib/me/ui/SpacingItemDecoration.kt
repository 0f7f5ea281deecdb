/*
 * Sets per-item offsets for a RecyclerView, with the constructor type choosing the rule. Types 0
 * to 3 use the view-based callback. They give a uniform bottom gap, or a trailing gap on every
 * item but the last that switches sides in right-to-left locales. The other two add a right offset
 * equal to the last item's start margin, or a negative right offset that makes items overlap. Type
 * 4 sets its offset in the position-based callback, which the default view-based callback reaches.
 */
package com.mi.global.bbslib.me.ui

import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.AppInitializer
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import java.util.Locale

// type selects the spacing variant applied to each item.
class SpacingItemDecoration(val type: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (type) {
            0 -> {
                // The indexed assignment calls Rect.set(left, top, right, bottom), so only the
                // bottom gets 8dp.
                outRect[0, 0, 0] = (DpLazyHolder.dp8.value as Int)
            }
            1 -> {
                val position: Int = parent.getChildAdapterPosition(view)
                val lastPosition: Int = (parent.adapter?.itemCount ?: 0) - 1
                // A layout direction of 1 means right-to-left.
                val isRtl: Boolean = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1
                if (position == lastPosition) {
                    // The last item gets all-zero offsets, so no gap follows it.
                    outRect[0, 0, 0] = 0
                } else {
                    // Places 12dp on the side facing the next item, left in right-to-left and
                    // right otherwise, with zero top and bottom.
                    outRect[if (isRtl) (DpLazyHolder.dp12.value as Int) else 0, 0, if (isRtl) 0 else (DpLazyHolder.dp12.value as Int)] = 0
                }
            }
            2 -> {
                super.getItemOffsets(outRect, view, parent, state)
                val position: Int = parent.getChildAdapterPosition(view)

                // Finds the last item through state.itemCount, not the adapter count, and gives it
                // a right offset equal to its start margin; layout params without margins give 0.
                if (position == state.itemCount - 1) {
                    val params = view.layoutParams
                    outRect.right = if (params is ViewGroup.MarginLayoutParams) params.marginStart else 0
                } else {
                    outRect.right = 0
                }
            }
            3 -> {
                val position: Int = parent.getChildAdapterPosition(view)
                val isRtl: Boolean = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1

                // Right-to-left shifts every item but the last, left-to-right every item but the
                // first, and the negative 11dp right offset pulls neighbours into overlap.
                if(isRtl) {
                    if (position != (parent.adapter?.itemCount ?: 0) - 1) {
                        outRect.right = -(DpLazyHolder.dp11.value as Int)
                    }
                } else {
                    if (position != 0) {
                        outRect.right = -(DpLazyHolder.dp11.value as Int)
                    }
                }
            }
            else -> super.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        when (type) {
            // Converts 8dp to pixels using the application context on every call.
            4 -> outRect.right = CommonUtils.dpToPx(AppInitializer.application, 8f)
            else -> super.getItemOffsets(outRect, itemPosition, parent)
        }
    }

}
