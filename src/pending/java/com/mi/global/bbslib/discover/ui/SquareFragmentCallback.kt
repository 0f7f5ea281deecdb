/*
 * Applies loading state, list pages and topic recommendations to the square fragment, reaching
 * directly into its binding, adapter and view models. The list callback chooses between replacing
 * and appending by the view model's afterId, then hands the page to the view model, closes paging
 * when nothing more remains and ends any pull-to-refresh.
 */
package com.mi.global.bbslib.discover.ui

import android.text.TextUtils
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.MIUIRecommendThreadsModel
import com.mi.global.bbslib.commonbiz.model.TopicRecommendModel
import com.mi.global.bbslib.commonui.CommonLoadingView

// Shows the loading view while loading and hides it otherwise.
fun SquareFragmentLoadingCallback(
    isLoading: Boolean,
    fragment: SquareFragment
) {
    (fragment.binding.loadingView as CommonLoadingView).visibility =
        if (isLoading) View.VISIBLE else View.GONE
}

/**
 * The adapter gets this page only when afterId is empty, which replaces the whole list, or when a
 * load-more is in progress, which appends it; in any other case the adapter is left unchanged, but
 * the view model still receives the page.
 */
fun SquareFragmentCallback(
    discoverListModel: DiscoverListModel,
    fragment: SquareFragment
) {
    if (TextUtils.isEmpty(fragment.squareViewModel.afterId)) {
        fragment.adapter.setModel(discoverListModel, 6)
        fragment.adapter.loadMoreModule.setEnableLoadMore(true)
    } else if (fragment.adapter.loadMoreModule.isLoading) {
        fragment.adapter.loadMoreModule.loadMoreComplete()
        fragment.adapter.appendModel(discoverListModel)
    }
    fragment.squareViewModel.updateHomePager(discoverListModel)
    // Once hasMore is false, an end item is added only if the list holds data, and load-more is
    // switched off either way.
    if (!fragment.squareViewModel.hasMore) {
        if (fragment.adapter.data.size > 0) {
            fragment.adapter.addEndItem()
        }
        fragment.adapter.loadMoreModule.setEnableLoadMore(false)
    }
    // Stops the refresh spinner only if it is showing.
    if ((fragment.binding.rootView as SwipeRefreshLayout).isRefreshing)
        (fragment.binding.rootView as SwipeRefreshLayout).isRefreshing = false
}

// Puts the recommended topics and threads into the adapter's header item.
fun SquareFragmentTopicCallback(
    topicRecommendModel: TopicRecommendModel,
    fragment: SquareFragment
) {
    val adapter = fragment.adapter
    val recommendThreads: MIUIRecommendThreadsModel? =
        fragment.recommendViewModel.recommendThreads.value
    adapter.topicRecommendModel = topicRecommendModel
    adapter.recommendThreadsModel = recommendThreads
    // Only position 0 is redrawn; recommendThreads may still be null if it has not loaded yet.
    adapter.notifyItemChanged(0)
}
