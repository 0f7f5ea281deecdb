package com.mi.global.bbslib.forum.ui

import android.graphics.Rect

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.internal.mlkit_code_scanner.i7_2

internal class ForumSelectItemDecoration(
    private val activity: SelectForumActivity,
    private val kind: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        // Both kinds give each item the same bottom gap, from i7_2.g(activity, 10f).
        when (kind) {
            0 -> {
                outRect.bottom = i7_2.g(activity, 10f)
            }
            else -> {
                outRect.bottom = i7_2.g(activity, 10f)
            }
        }
    }
}
