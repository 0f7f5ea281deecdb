/*
 * Adds a fixed bottom gap under every item of a RecyclerView on the forum-selection screen,
 * converting it from dp to pixels on each layout pass.
 */
package com.mi.global.bbslib.forum.ui

import android.graphics.Rect

import androidx.recyclerview.widget.RecyclerView

import com.mi.global.bbslib.commonbiz.utils.CommonUtils

internal class ForumSelectItemDecoration(
    private val activity: SelectForumActivity,
    private val kind: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * RecyclerView clears outRect before this call, so the other three sides stay at zero.
     */
    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        // Both kinds give each item the same bottom gap, from CommonUtils.dpToPx(activity, 10f).
        when (kind) {
            0 -> {
                outRect.bottom = CommonUtils.dpToPx(activity, 10f)
            }
            else -> {
                outRect.bottom = CommonUtils.dpToPx(activity, 10f)
            }
        }
    }
}
