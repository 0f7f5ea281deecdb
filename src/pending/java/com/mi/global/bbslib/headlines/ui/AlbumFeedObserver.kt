/*
 * Reacts to observed values for the album feed screen, according to the kind fixed at
 * construction. Kind 0 takes a boolean that swaps the status view and the refreshable list. Other
 * kinds take a feed response, fill or extend the adapter, then update the paging cursor and the
 * load-more state.
 */
package com.mi.global.bbslib.headlines.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.postdetail.adapter.submitFeedList

internal class AlbumFeedObserver(
    private val activity: AlbumFeedActivity,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(response: Any?) {
        val b = activity
        when (kind) {
            0 -> {
                val isLogin = response as Boolean
                b.viewBinding.statusView.visibility = if (isLogin) View.VISIBLE else View.GONE
                b.viewBinding.refreshLayout.visibility = if (isLogin) View.GONE else View.VISIBLE
            }
            else -> {
                val response = response as DiscoverListModel
                // A blank cursor marks the first page. An empty result shows the empty view;
                // otherwise the list is replaced.
                val isRefresh = b.feedViewModel.cursor.isBlank()
                val records = response.data?.records
                if (isRefresh) {
                    if (records.isNullOrEmpty()) {
                        b.adapter.setEmptyView(b.emptyViewLazy.value)
                    } else {
                        b.adapter.submitFeedList(records)
                    }
                } else if (b.adapter.loadMoreModule.isLoading) {
                    b.adapter.loadMoreModule.loadMoreComplete()
                    b.adapter.appendRecords(records)
                }

                val feedViewModel = b.feedViewModel
                val after = response.data?.after
                // Paging continues only when records are non-empty and the cursor is new. With
                // cursor "a" and after "b", "b" is stored and hasMore is set; an unchanged or
                // missing after stops paging.
                if (!records.isNullOrEmpty()) {
                    if (!after.isNullOrEmpty()) {
                        if (feedViewModel.cursor != after) {
                            feedViewModel.cursor = after
                            feedViewModel.hasMore = true
                        } else {
                            feedViewModel.hasMore = false
                        }
                    } else {
                        feedViewModel.hasMore = false
                    }
                } else {
                    feedViewModel.hasMore = false
                }

                // Load-more follows hasMore, and the refresh spinner is cleared for every
                // response.
                b.adapter.loadMoreModule.isEnableLoadMore = b.feedViewModel.hasMore
                b.viewBinding.refreshLayout.isRefreshing = false
            }
        }
    }
}
