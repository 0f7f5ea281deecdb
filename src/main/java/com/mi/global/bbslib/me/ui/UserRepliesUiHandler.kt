/*
 * Handles values pushed to the user center replies fragment, and type decides how the item is
 * read. Type 0 takes a Boolean that toggles the loading view. Other types take a page of replies,
 * which is placed into the adapter, then recorded in the view model, whose hasMoreReplies then
 * drives load-more and the trailing hint row.
 */
package com.mi.global.bbslib.me.ui

import android.text.TextUtils
import androidx.core.view.isVisible
import com.mi.global.bbslib.commonbiz.model.UserCenterRepliesListModel
import com.mi.global.bbslib.commonui.StringResourceIds
import android.view.View
import router.RouteNavigator

class UserRepliesUiHandler(
    val fragment: UserCenterRepliesFragment,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (type) {
            0 -> {
                val isLoading = item as Boolean
                // The binding is non-null only while the fragment's view exists; reaching this
                // after the view is gone throws.
                val binding = fragment.binding!!
                binding.loadingView.isVisible = isLoading
            }
            else -> {
                val model = item as UserCenterRepliesListModel
                // an empty cursor means this is the first page
                if (TextUtils.isEmpty(fragment.repliesViewModel.repliesAfter)) {
                    fragment.replyAdapter.replaceData(model)
                } else if (fragment.replyAdapter.loadMoreModule.isLoading) {
                    fragment.replyAdapter.loadMoreModule.loadMoreComplete()
                    fragment.replyAdapter.appendData(model)
                }
                // This runs after the cursor check, so that check sees the cursor from before this
                // page.
                fragment.repliesViewModel.updateRepliesState(model)
                fragment.replyAdapter.loadMoreModule.isEnableLoadMore = fragment.repliesViewModel.hasMoreReplies
                // The hint row linking to older replies in a web view is added only once paging
                // has ended and the list holds at least one row.
                if (!fragment.repliesViewModel.hasMoreReplies && fragment.replyAdapter.data.size > 0) {
                    fragment.replyAdapter.addHintItem(
                        fragment.getString(StringResourceIds.str_replies_before_5),
                        View.OnClickListener {
                            // The link is read when the row is clicked and may be null.
                            val oldCommentLink = fragment.repliesViewModel.userCenterData.value?.data?.old_comment_link
                            val title = fragment.getString(StringResourceIds.str_previous_replies)
                            RouteNavigator.buildPostcard("/post/webView")
                                .withString("loadUrl", oldCommentLink)
                                .withString("loadTitle", title)
                                .navigation()
                        },
                    )
                }
            }
        }
    }
}
