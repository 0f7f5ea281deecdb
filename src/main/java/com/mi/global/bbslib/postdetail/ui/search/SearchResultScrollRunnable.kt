/*
 * Scrolls the results list by one pixel on each axis when run; SearchResultPostsCallbacks
 * schedules it after a delay, and both type branches do the same thing. The null check on binding
 * skips the scroll once the fragment's view binding is gone.
 */
package com.mi.global.bbslib.postdetail.ui.search

import androidx.recyclerview.widget.RecyclerView

class SearchResultScrollRunnable(
    private val fragment: SearchResultPostsFragment,
    private val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val binding = fragment.binding
                if (binding != null) {
                    (binding.secondView as RecyclerView).smoothScrollBy(1, 1)
                }

            }
            else -> {
                val binding = fragment.binding
                if (binding != null) {
                    (binding.secondView as RecyclerView).smoothScrollBy(1, 1)
                }
            }
        }
    }


}
