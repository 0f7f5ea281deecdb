/*
 * Handles three kinds of result for the blocked-users screen, chosen by kind: 0 shows or hides the
 * loading view, 1 merges a loaded page into the adapter and updates paging state on the activity's
 * view model, and any other value reports an unblock response. Each kind casts its value to a
 * fixed type, so passing the wrong value type to a kind throws a ClassCastException.
 */
package com.mi.global.bbslib.me.ui

import android.view.View
import feed.FeedSignal
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.BlockUserListModel
import com.mi.global.bbslib.commonui.StringResourceIds

class MyBlockListCallback(
    private val kind: Int,
    private val activity: MyBlockListActivity,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> { // loading indicator visibility
                val state = value as Boolean
                activity.binding.loadingView.visibility = if (state) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            1 -> { // block list page loaded
                val data = value as BlockUserListModel
                // A page above 1 is a load-more result; it is appended only while the load-more
                // module reports loading, and otherwise its items are dropped.
                if (activity.viewModel.page > 1) {
                    if (activity.adapter.loadMoreModule.isLoading) {
                        activity.adapter.loadMoreModule.loadMoreComplete()
                        val items = data.data?.list
                        if (!items.isNullOrEmpty()) {
                            val adapter = activity.adapter
                            val originalSize = adapter.blockedUsers.size
                            adapter.blockedUsers.addAll(items)
                            // Inserting at the old size notifies only the new rows; for example,
                            // 20 existing plus 10 loaded signals positions 20 to 29.
                            adapter.notifyItemRangeInserted(originalSize, items.size)
                        }
                    }
                } else {
                    val adapter = activity.adapter
                    val items = data.data?.list
                    // An empty first page leaves the previous list in place rather than clearing
                    // it.
                    if (!items.isNullOrEmpty()) {
                        adapter.blockedUsers.clear()
                        adapter.blockedUsers.addAll(items)
                        adapter.notifyDataSetChanged()
                    }
                }
                val vm = activity.viewModel
                val userItems = data.data?.list
                if (!userItems.isNullOrEmpty()) {
                    // A full page means more may follow. With pageSize 20, a 20-item page advances
                    // page and keeps load-more on, while a 15-item page ends paging.
                    if (userItems.size < vm.pageSize) {
                        vm.hasMore = false
                    } else {
                        vm.hasMore = true
                        vm.page++
                    }
                } else {
                    vm.hasMore = false
                }
                activity.adapter.loadMoreModule.isEnableLoadMore = activity.viewModel.hasMore
                if (activity.binding.refreshLayout.isRefreshing) {
                    activity.binding.refreshLayout.isRefreshing = false
                }
            }

            else -> { // unblock result
                val data = value as BasicModel
                if (data.code == 0) {
                    // The stored currentQuery is broadcast before it is reset to empty, so these
                    // two lines must stay in this order.
                    FeedSignal.instance.postUserBlocked(activity.currentQuery)
                    activity.currentQuery = ""
                    val successMsg = activity.getString(StringResourceIds.str_un_block_success)
                    activity.toast(successMsg)
                } else {
                    val failMsg = activity.getString(StringResourceIds.str_un_block_failed)
                    activity.toast(failMsg)
                }
            }
        }
    }

}
