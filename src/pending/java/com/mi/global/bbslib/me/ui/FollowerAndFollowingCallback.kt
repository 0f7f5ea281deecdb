/*
 * Applies follower/following list results to the activity. Flag 0 toggles the loading view. Flag 1
 * pages data into the adapter and updates the cursor and hasMore. Flag 2 refreshes a row after a
 * follow change, and any other flag toasts a positive growth value.
 */
package com.mi.global.bbslib.me.ui

import android.text.TextUtils
import android.view.View
import feed.FeedSignal
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.FollowerAndFollowingModel
import com.mi.global.bbslib.commonui.R

class FollowerAndFollowingCallback(val activity: FollowerAndFollowingActivity, val flag: Int) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        when (flag) {
            0 -> {
                (it as Boolean)
                activity.binding.value.loadingLayout.visibility = if (it) View.VISIBLE else View.GONE
            }

            1 -> {
                (it as FollowerAndFollowingModel)
                // An empty afterCursor means a first load, so the list is replaced; later pages
                // are appended only while load-more is running, otherwise they are dropped.
                if (TextUtils.isEmpty(activity.viewModel.afterCursor)) {
                    it.data.list?.let { itt ->
                        activity.adapter.replaceItems(itt)
                    }
                } else {
                    if (activity.adapter.loadMoreModule.isLoading) {
                        activity.adapter.loadMoreModule.loadMoreComplete()
                        it.data.list?.let { itt ->
                            activity.adapter.appendItems(itt)
                        }
                    }
                }

                // A non-empty page shorter than pageSize ends paging, for example 7 items with a
                // pageSize of 20. Otherwise paging continues only on a new, non-empty cursor,
                // which avoids requesting the same page again.
                if (!it.data.list.isNullOrEmpty() && it.data.list?.size!! < activity.viewModel.pageSize) {
                    activity.viewModel.hasMore = false
                } else {
                    if (!TextUtils.isEmpty(it.data.after) && it.data.after != activity.viewModel.afterCursor) {
                        activity.viewModel.hasMore = true
                        activity.viewModel.afterCursor = it.data.after
                    } else {
                        activity.viewModel.hasMore = false
                    }
                }

                activity.adapter.loadMoreModule.isEnableLoadMore = activity.viewModel.hasMore
                if (!activity.viewModel.hasMore) {
                    val items = activity.adapter.items
                    if (items.isNotEmpty()) {
                        // footer item marking the end of the list
                        val item = FollowerAndFollowingModel.Data.Item(false, 0, "", "", "", "", "", null, 0, "", null, 1)
                        // The marker is added straight to the items and announced at the old size,
                        // so with 12 items it is inserted at index 12.
                        val size = items.size
                        items.add(item)
                        activity.adapter.notifyItemInserted(size)
                    }
                }

                if (activity.isRefreshing) {
                    activity.binding.value.refreshLayout.isRefreshing = false
                    activity.isRefreshing = false
                }
            }

            2 -> {
                (it as FollowerAndFollowingModel.Data.Item?)?.let { itt ->
                    if (itt.follow_status) {
                        // A new follow reports growth task 11, whose result returns through a flag
                        // 3 instance to the toast branch.
                        activity.taskFinish(11, { FollowerAndFollowingCallback(activity, 3)(it) })
                    }
                    activity.adapter.notifyItemChanged(activity.itemPosition, itt.follow_status)
                }
                // The refresh signal is posted even when the item is null.
                FeedSignal.refresh.postRefresh()
            }

            else -> {
                (it as Int)
                if (it > 0) {
                    activity.toast(HomepageHelpers.concatWithInt(it, activity.resources.getString(R.string.str_growth_finish_text1), activity.resources.getString(R.string.str_growth_finish_text2)))
                }
            }
        }
        return Unit
    }
}
