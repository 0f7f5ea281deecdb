/*
 * Handles values pushed to the replies list screen, and type decides how the untyped item is read.
 * Type 0 takes it as a Boolean for the adapter's empty layout. Any other type takes it as a page
 * of replies, which goes into the adapter first and then into the view model's state. That state's
 * hasMoreReplies then drives load-more and the trailing hint row.
 */
package com.mi.global.bbslib.me.ui

import android.text.TextUtils
import androidx.core.view.isVisible
import com.mi.global.bbslib.commonbiz.model.UserCenterRepliesListModel
import com.mi.global.bbslib.commonui.StringResourceIds
import android.view.View
import router.RouteNavigator

class MyRepliesUiHandler(
    val activity: MyRepliesListActivity,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (type) {
            0 -> {
                val hasMore = item as Boolean
                // True shows the empty layout and false hides it; if no empty layout is set,
                // nothing changes.
                activity.adapter.emptyLayout?.isVisible = hasMore
            }
            else -> {
                val model = item as UserCenterRepliesListModel
                // an empty cursor means this is the first page
                if (TextUtils.isEmpty(activity.viewModel.repliesAfter)) {
                    activity.adapter.replaceData(model)
                } else if (activity.adapter.loadMoreModule.isLoading) {
                    activity.adapter.loadMoreModule.loadMoreComplete()
                    activity.adapter.appendData(model)
                }
                // This runs after the cursor check, so that check sees the cursor as it was before
                // this page.
                activity.viewModel.updateRepliesState(model)
                activity.adapter.loadMoreModule.isEnableLoadMore = activity.viewModel.hasMoreReplies
                // A hint row that opens older replies in a web view is added only when nothing
                // more is left to load and at least one row exists.
                if (!activity.viewModel.hasMoreReplies && activity.adapter.data.size > 0) {
                    activity.adapter.addHintItem(
                        activity.getString(StringResourceIds.str_replies_before_5),
                        View.OnClickListener {
                            val oldCommentLink = activity.viewModel.userCenterData.value?.data?.old_comment_link
                            val title = activity.getString(StringResourceIds.str_previous_replies)
                            RouteNavigator.buildPostcard("/post/webView")
                                .withString("loadUrl", oldCommentLink)
                                .withString("loadTitle", title)
                                .navigation()
                        },
                    )
                }
                // Ends the pull-to-refresh spinner once the page is handled.
                if (activity.binding.refreshView.isRefreshing) {
                    activity.binding.refreshView.isRefreshing = false
                }
            }
        }
    }
}
