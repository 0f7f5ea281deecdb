package com.mi.global.bbslib.postdetail.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the post's stamp on the post while the list scrolls: the stamp moves up by the list's
 * scroll offset (as the screen places it again on refresh).
 */
class StampScrollListener(val activity: PostDetailActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        activity.getBinding().stampView.translationY = -recyclerView.computeVerticalScrollOffset().toFloat()
    }
}
