/*
 * Applies results observed by UserCenterPostsFragment: observerId 0 is a loading flag for
 * loadingView, 1 is a page of discover posts for postAdapter, and any other id is the result of
 * hiding a post. For pages, postsViewModel's discoverAfter and hasMoreDiscover decide whether a
 * page replaces or extends the list and whether load-more stays enabled.
 */
package com.mi.global.bbslib.me.ui

import android.text.TextUtils
import android.view.View
import feed.FeedEvents
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonui.StringResourceIds

class UserCenterPostsObserver(
    val fragment: UserCenterPostsFragment,
    val observerId: Int
) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when(observerId){
            0 -> {
                val data = t as Boolean
                fragment.binding!!.loadingView.visibility = if (data) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            1 ->{
                val data = t as DiscoverListModel?
                if (TextUtils.isEmpty(fragment.postsViewModel.discoverAfter)) {
                    DiscoverListAdapter.replaceWithModel(fragment.postAdapter, data!!)
                } else if (fragment.postAdapter.loadMoreModule.isLoading) {
                    fragment.postAdapter.loadMoreModule.loadMoreComplete()
                    fragment.postAdapter.appendModel(data!!)
                }
                fragment.postsViewModel.updateDiscoverState(data!!)
                fragment.postAdapter.loadMoreModule.isEnableLoadMore =
                    fragment.postsViewModel.hasMoreDiscover
                // Once no pages remain and the list is not empty, a closing hint is added whose
                // click opens the user's old_post_link through the /post/webView route.
                if (!fragment.postsViewModel.hasMoreDiscover && fragment.postAdapter.data.size > 0) {
                    fragment.postAdapter.addLastHint(
                        fragment.getString(StringResourceIds.str_posts_before_5),
                        View.OnClickListener {
                            val oldPostLink = fragment.postsViewModel.userCenterData.value?.data?.old_post_link
                            val title = fragment.getString(StringResourceIds.str_previous_posts)
                            fragment.buildPostcard("/post/webView")
                                .withString("loadUrl", oldPostLink)
                                .withString("loadTitle", title)
                                .navigation()
                        }
                    )
                }
            }
            else -> { // hide post
                val data = t as BasicModel
                if (data.code == 0) {
                    // On success, FeedEvents receives -1 with the hidden post's id before the
                    // success toast; any non-zero code shows only the failure toast.
                    FeedEvents.getInstance().postFeedPosition(-1, fragment.selectedPostId)
                    fragment.toast(StringResourceIds.str_content_hidden_success)
                } else {
                    fragment.toast(StringResourceIds.str_content_hidden_failed)
                }
            }
        }
    }

}
