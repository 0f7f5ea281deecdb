/*
 * Runnable that smooth-scrolls the user result fragment's list by one pixel on each axis. Action 0
 * and any other value behave alike, and a null binding makes it do nothing.
 */
package com.mi.global.bbslib.postdetail.ui.search

import androidx.recyclerview.widget.RecyclerView

class SearchUserScrollRunnable(
    val fragment: SearchResultUserFragment,
    val action: Int,
) : Runnable {

    override fun run() {
        if (action == 0) {
            val binding = fragment.binding
            if (binding != null) {
                (binding.secondView as RecyclerView).smoothScrollBy(1, 1)
            }
        } else {
            val binding = fragment.binding
            if (binding != null) {
                (binding.secondView as RecyclerView).smoothScrollBy(1, 1)
            }
        }
    }
}
