/*
 * Callback for TopicListActivity. Kind 0 shows or hides the loading view from a Boolean, and any
 * other kind applies a loaded TopicModel to the list adapter, one page at a time.
 */
package com.mi.global.bbslib.postdetail.ui

import android.text.TextUtils
import android.view.View
import com.mi.global.bbslib.commonbiz.model.TopicModel
import topics.TopicListItem

class TopicListCallback(
    val activity: TopicListActivity,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when (kind) {
            0 -> {
                val loading = t as Boolean
                with(activity) {
                    binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
                }
            }
            else -> {
                val model = t as TopicModel
                activity.apply {

                    // An empty afterCursor, read before onTopicsLoaded updates it, marks a first
                    // page or a refresh, so the list is replaced. Later pages are appended only
                    // while a load-more is in progress.
                    if (TextUtils.isEmpty(getViewModel().afterCursor)) {
                        adapter.setTopics(model)
                    } else {
                        if (adapter.loadMoreModule.isLoading) {
                            adapter.loadMoreModule.loadMoreComplete()
                            adapter.appendTopics(model)
                        }
                    }
                    getViewModel().onTopicsLoaded(model)

                    adapter.loadMoreModule.isEnableLoadMore = getViewModel().hasMore
                    // When no pages remain and the list holds more than one item, a footer item of
                    // type 2 is added at the end.
                    if (!getViewModel().hasMore && adapter.itemCount > 1) {
                        adapter.apply {
                            val size = this.items.size
                            this.items.add(TopicListItem(2, null))
                            notifyItemInserted(size)
                        }
                    }

                    // Ends any pull-to-refresh animation once the data has been applied.
                    if (binding.swipeRefresh.isRefreshing) {
                        binding.swipeRefresh.isRefreshing = false
                    }
                }
            }
        }
    }
}
