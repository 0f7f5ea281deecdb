/*
 * Handles topic list updates for a fragment, with the type given at construction choosing the
 * branch. Type 0 shows or hides the loading view according to a Boolean. Any other type takes a
 * topic model and either replaces or appends it in the adapter, depending on the view model's
 * cursor and the load-more state. It then hands the model to the view model, syncs load-more, adds
 * an end footer when nothing more remains, and stops the refresh indicator. Both branches need the
 * fragment's binding to be non-null.
 */
package com.mi.global.bbslib.headlines.ui

import android.text.TextUtils
import android.view.View
import com.mi.global.bbslib.commonbiz.model.TopicModel
import com.mi.global.bbslib.postdetail.adapter.TopicListAdapter
import topics.TopicListItem

class TopicFragmentCallback(
    val fragment: TopicFragment,
    val type: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (type) {
            0 -> {
                // binding!! throws if the fragment's binding is null; o must be a Boolean, where
                // true shows the view and false removes it from the layout.
                fragment.binding!!.loadingView
                    .setVisibility(if (o as Boolean) View.VISIBLE else View.GONE)
                return Unit
            }
            else -> {
                val topicModel: TopicModel? = o as TopicModel?
                if (TextUtils.isEmpty(fragment.getViewModel().afterCursor)) {
                    fragment.getAdapter().setTopics(topicModel!!)
                } else if (fragment.getAdapter().loadMoreModule.isLoading) {
                    fragment.getAdapter().loadMoreModule.loadMoreComplete()
                    fragment.getAdapter().appendTopics(topicModel!!)
                }
                // This call runs in every case, so a null model throws here even when neither
                // adapter branch ran; hasMore is read only after it.
                fragment.getViewModel().onTopicsLoaded(topicModel!!)
                // Load-more stays enabled exactly while the view model reports more data.
                fragment.getAdapter().loadMoreModule.isEnableLoadMore = fragment.getViewModel().hasMore
                val hasMore: Boolean = fragment.getViewModel().hasMore
                // Appends the end-of-list footer item when nothing more can be loaded
                if (!hasMore && fragment.getAdapter().getItemCount() > 1) {
                    val adapter: TopicListAdapter = fragment.getAdapter()
                    val items = adapter.items
                    // size is read before the add, so it is the index of the new item: with 7
                    // items, the footer is inserted at position 7.
                    val size: Int = items.size
                    items.add(
                        TopicListItem(2, null)
                    )
                    adapter.notifyItemInserted(size)
                }
                // The refresh indicator is cleared only if it is currently showing.
                if (fragment.binding!!.refreshLayout.isRefreshing) {
                    fragment.binding!!.refreshLayout.setRefreshing(false)
                }
                return Unit
            }
        }
    }
}
