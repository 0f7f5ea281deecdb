/*
 * Runnable posted by the topics result handler that smooth-scrolls the result list by one pixel on
 * each axis. Both action values do the same thing. If the binding is null by the time the runnable
 * runs, it does nothing.
 */
package com.mi.global.bbslib.postdetail.ui.search

import androidx.recyclerview.widget.RecyclerView

class SearchTopicsScrollRunnable(
    private val fragment: SearchResultTopicsFragment,
    private val action: Int,
) : Runnable {
    override fun run() {
        if (action == 0) {
            val fragmentSearchResultLayoutBinding = fragment.binding
            if (fragmentSearchResultLayoutBinding != null) {
                (fragmentSearchResultLayoutBinding.secondView as RecyclerView).smoothScrollBy(1, 1)
            }
        } else {
            val fragmentSearchResultLayoutBinding = fragment.binding
            if (fragmentSearchResultLayoutBinding != null) {
                (fragmentSearchResultLayoutBinding.secondView as RecyclerView).smoothScrollBy(1, 1)
            }
        }
    }
}
