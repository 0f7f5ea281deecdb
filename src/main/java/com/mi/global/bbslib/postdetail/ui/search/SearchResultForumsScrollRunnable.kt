package com.mi.global.bbslib.postdetail.ui.search

import androidx.recyclerview.widget.RecyclerView

/**
 * Posted with a delay after a tab becomes visible. Both caseId values do the same thing: a smoothScrollBy(1, 1)
 * call on the result list.
 */
class SearchResultForumsScrollRunnable(searchResultForumsFragment: SearchResultForumsFragment, caseId: Int) : Runnable {
    @JvmField
    val caseId: Int = caseId

    @JvmField
    val fragment: SearchResultForumsFragment = searchResultForumsFragment

    override fun run() {
        when (this.caseId) {
            0 -> {
                val searchResultForumsFragment = this.fragment
                val binding = searchResultForumsFragment.binding
                // The binding is null once the view is destroyed, which can happen during the 500
                // ms delay, so the scroll is skipped then.
                if (binding != null) {
                    (binding.secondView as RecyclerView).smoothScrollBy(1, 1)
                }
            }
            else -> {
                val searchResultForumsFragment = this.fragment
                val binding = searchResultForumsFragment.binding
                if (binding != null) {
                    (binding.secondView as RecyclerView).smoothScrollBy(1, 1)
                }
            }
        }
    }
}
