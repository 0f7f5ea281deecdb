/*
 * Handles results for the user's post list, with the action code choosing the kind. Action 0 shows
 * or hides the loading view, and action 1 applies a page of posts. Any other value reports whether
 * hiding a post worked. The page branch adds the data to the adapter, then updates the view model
 * state, load-more, end-of-list hint and refresh spinner in that order.
 */
package com.mi.global.bbslib.me.ui

import android.text.TextUtils
import androidx.core.view.isVisible
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.headlines.ui.MultiActionClickListener
import feed.FeedEvents

class MyPostListCallback(
    private val activity: MyPostListActivity,
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> activity.binding.value.loadingView.isVisible = p1 as Boolean
            1 -> {
                val model = p1 as DiscoverListModel
                // An empty cursor replaces the adapter's data. With a cursor set, the page is
                // appended only during a load-more; otherwise this page is not added to the
                // adapter.
                if (TextUtils.isEmpty(activity.viewModel().cursor)) {
                    activity.adapter().setNewModel(model)
                } else if (activity.adapter().loadMoreModule.isLoading) {
                    activity.adapter().loadMoreModule.loadMoreComplete()
                    activity.adapter().appendModel(model)
                }
                // hasMore is read only after this call, for both the load-more switch and the end
                // hint.
                activity.viewModel().updateDiscoverState(model)
                activity.adapter().loadMoreModule.isEnableLoadMore = activity.viewModel().hasMore
                // The end-of-list hint appears only when no more pages exist and the list already
                // has at least one item.
                if (!activity.viewModel().hasMore && activity.adapter().data.size > 0) {
                    activity.adapter().addLastHint(
                        activity.getString(StringResourceIds.str_posts_before_5),
                        MultiActionClickListener(
                            activity,
                            0xc
                        )
                    )
                }
                if (activity.binding.value.swipeRefreshLayout.isRefreshing) {
                    activity.binding.value.swipeRefreshLayout.isRefreshing = false
                }
            }

            else -> {
                val model1 = p1 as BasicModel
                // A code of 0 counts as success. hiddenPostId is then posted with position -1
                // before the success toast; any other code only shows the failure toast.
                if (model1.code == 0) {
                    FeedEvents.getInstance().postFeedPosition(-1, activity.hiddenPostId)
                    activity.toast(StringResourceIds.str_content_hidden_success)
                } else
                    activity.toast(StringResourceIds.str_content_hidden_failed)
            }
        }
    }
}
