/*
 * Callback for the favorites screen where type selects how the incoming value is handled. Type 0
 * shows or hides the empty layout from a Boolean, and type 1 applies a page of favorites and
 * updates the paging state held in the view model. Any other type reports the result of hiding a
 * piece of content. Each branch casts the value to the type it expects, so a value of another type
 * makes the cast throw.
 */
package com.mi.global.bbslib.me.ui

import android.text.TextUtils
import android.view.View
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.headlines.ui.MultiActionClickListener
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import feed.FeedEvents

class MyFavoritesCallback(
    val activity: MyFavoritesActivity,
    val type: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (type) {
            0 -> {
                val it = value as Boolean
                activity.binding.emptyLayout.visibility = if (it) View.VISIBLE else View.GONE
            }

            1 -> {
                val it = value as DiscoverListModel
                // An empty afterCursor is treated as a first page and replaces the list; later
                // pages are appended only while a load-more is in progress, otherwise dropped.
                if (TextUtils.isEmpty(activity.viewModel.afterCursor)) {
                    DiscoverListAdapter.replaceWithModel(activity.adapter, it)
                } else if (activity.adapter.loadMoreModule.isLoading) {
                    activity.adapter.loadMoreModule.loadMoreComplete()
                    activity.adapter.appendModel(it)
                }
                // 根据返回的after游标更新分页状态
                val viewModel = activity.viewModel
                val records = it.data?.records
                // Paging continues only when records are non-empty and the returned after cursor
                // is both non-blank and different from the stored one.
                if (records != null && !records.isEmpty()) {
                    if (!TextUtils.isEmpty(it.data?.after)) {
                        // A repeated cursor would request the same page again, so receiving the
                        // same after value twice ends paging instead of looping.
                        if (it.data?.after != viewModel.afterCursor) {
                            viewModel.afterCursor = it.data?.after!!
                            viewModel.hasMore = true
                        } else {
                            viewModel.hasMore = false
                        }
                    } else {
                        viewModel.hasMore = false
                    }
                } else {
                    viewModel.hasMore = false
                }
                // Load-more follows hasMore, which the checks above set to false for empty
                // records, a blank cursor or a repeated cursor.
                activity.adapter.loadMoreModule.isEnableLoadMore = activity.viewModel.hasMore
                // Clears the pull-to-refresh spinner so it stops once the page has been applied.
                if (activity.binding.refreshLayout.isRefreshing) {
                    activity.binding.refreshLayout.isRefreshing = false
                }
                // When paging has ended and the list has items, a closing hint is appended with a
                // click listener of type 11; an empty list gets no hint.
                if (!activity.viewModel.hasMore && activity.adapter.data.size > 0) {
                    activity.adapter.addLastHint(activity.getString(StringResourceIds.str_favorites_before_5),
                        MultiActionClickListener(activity, 11))
                }
            }

            else -> {
                val it = value as BasicModel
                // Code 0 counts as success: the hidden content is posted with position -1 and a
                // success toast shows; any other code only shows a failure toast.
                if (it.code == 0) {
                    FeedEvents.getInstance().postFeedPosition(-1, activity.hiddenContent)
                    activity.toast(StringResourceIds.str_content_hidden_success)
                } else {
                    activity.toast(StringResourceIds.str_content_hidden_failed)
                }
            }
        }
        // Every branch ends here; Unit only satisfies the (Any?) -> Any signature.
        return Unit
    }
}
