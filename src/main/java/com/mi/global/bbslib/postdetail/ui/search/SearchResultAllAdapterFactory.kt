/*
 * Builds one of four list adapters for the all-results search screen, each bound to the hosting
 * SearchActivity.
 */
package com.mi.global.bbslib.postdetail.ui.search

import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import com.mi.global.bbslib.postdetail.adapter.ForumBoardListAdapter
import com.mi.global.bbslib.postdetail.adapter.SearchGrowthHandler
import com.mi.global.bbslib.postdetail.adapter.TopicSearchAdapter2

// type selects which adapter this instance creates.
class SearchResultAllAdapterFactory(val fragment: SearchResultAllFragment, val type: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                // requireActivity throws if the fragment is not attached, and the cast expects the
                // host to be a SearchActivity; this holds in every branch.
                ForumBoardListAdapter("all", fragment.requireActivity() as SearchActivity)
            }
            1 -> {
                TopicSearchAdapter2(fragment.requireActivity() as SearchActivity)
            }
            2 -> {
                SearchGrowthHandler("all", fragment.requireActivity() as SearchActivity)
            }
            else -> {
                // Any type other than 0, 1 or 2 lands here, and the post list adapter also
                // receives the fragment's current page and source location.
                DiscoverListAdapter(
                    activity = fragment.requireActivity() as SearchActivity,
                    currentPage = fragment.currentPage,
                    sourceLocation = fragment.sourceLocationPage
                )
            }
        }
    }

}
