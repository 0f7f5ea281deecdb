/*
 * Runs discover-screen actions picked by type; types 0 and 2 scroll to the top and start a
 * refresh, 1 navigates to the short-content publish route, 3 returns a header adapter and any
 * other value returns a sort popup.
 */
package com.mi.global.bbslib.discover.ui

import com.alibaba.android.arouter.facade.Postcard
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.view.PostSortPopup
import app.discover.list.PostListHeaderAdapter

class DiscoverActionProvider(
    val fragment: NewDiscoverFragment,
    val type: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                // binding!! throws if the fragment's binding is null, as it is when no view is
                // attached.
                fragment.binding!!.discoverRecyclerView.scrollToPosition(0)
                fragment.binding!!.swipeRefreshLayout.isRefreshing = true
                // The spinner is set first, so the refresh starts with the indicator already
                // visible.
                fragment.onRefresh()
            }
            1 -> {
                val postcard: Postcard = HomepageHelpers.buildPostcard(
                    "/post/publishShortContent",
                    "isFirstPage",
                    false,
                    "sourceLocation",
                    fragment.currentPage
                )
                // navigation() starts the ARouter routing for the built postcard.
                postcard.navigation()
            }
            2 -> {
                fragment.binding!!.discoverRecyclerView.scrollToPosition(0)
                fragment.binding!!.swipeRefreshLayout.isRefreshing = true
                fragment.onRefresh()
            }
            3 -> {
                // An anonymous subclass is returned, built with the fragment's current and
                // source-location pages.
                return object : PostListHeaderAdapter(
                    fragment,
                    fragment.currentPage,
                    fragment.sourceLocationPage
                ) {}
            }
            else -> {
                return PostSortPopup(
                    fragment.requireContext(),
                    fragment.currentPage,
                    fragment.sourceLocationPage
                )
            }
        }
        // Action types return Unit, so callers always receive a non-null result.
        return Unit
    }
}
