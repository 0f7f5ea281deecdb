/*
 * Observes two streams of an MIUIActivity, picked by type: type 0 toggles the progress bar from a
 * loading flag, and any other type receives a DiscoverListModel page. An empty afterCursor marks a
 * first load. A first load rebuilds the whole adapter list from a banner row, a forum grid row, a
 * type 9 row and the records, with a recommended-user row placed among the records. A later page
 * is appended only while load-more is running. Every page then goes to onDiscoverListLoaded, after
 * which hasMore decides load-more and the end item, and the refresh spinner is stopped.
 */
package com.mi.global.bbslib.discover.ui

import android.text.TextUtils
import android.view.View
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.MIUIBannerModel
import com.mi.global.bbslib.commonbiz.model.MIUIForumListModel
import com.mi.global.bbslib.commonbiz.model.MIUIRecommendUserListModel
import com.mi.global.bbslib.commonbiz.model.PostListItemWrapper

class MIUIActivityObserver(private val activity: MIUIActivity, private val type: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (type) {
            0 -> {
                val isLoading = result as Boolean
                activity.binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
            }

            else -> {
                val model = result as DiscoverListModel?

                if (TextUtils.isEmpty(activity.viewModel.afterCursor)) {
                    val wrappedList = mutableListOf<PostListItemWrapper>()

                    // Add banners
                    wrappedList.add(PostListItemWrapper(7, miuiBannerData = activity.viewModel.discoverData.value as MIUIBannerModel?))

                    // Add forums
                    wrappedList.add(PostListItemWrapper(8, miuiForumGridData = activity.viewModel.loadState.value as MIUIForumListModel?))

                    // Row type 9 carries no data.
                    wrappedList.add(PostListItemWrapper(9))

                    // Add discover list
                    (activity.viewModel.followData.value as DiscoverListModel?)?.data?.records?.let { records ->
                        if (records.isNotEmpty()) {
                            val stateData = activity.viewModel.replyData.value as MIUIRecommendUserListModel?
                            val userCount = stateData?.data?.size
                            // The recommended-user row is added only when replyData holds at least
                            // one user.
                            if (userCount != null && userCount > 0) {
                                // Insert the recommended users after the fifth record (if possible)
                                if (records.size > 5) {
                                    val firstPart = records.map { activity.adapter.wrapItem(it) }.toMutableList()
                                    // Index 5 puts the row after the fifth record. For example, 8
                                    // records give record1 to record5, the user row, then record6
                                    // to record8; with 5 or fewer records the row goes last.
                                    firstPart.add(5, activity.buildPostWrapper())
                                    wrappedList.addAll(firstPart)
                                } else {
                                    records.forEach { record ->
                                        wrappedList.add(activity.adapter.wrapItem(record))
                                    }
                                    wrappedList.add(activity.buildPostWrapper())
                                }
                            } else {
                                records.forEach { record ->
                                    wrappedList.add(activity.adapter.wrapItem(record))
                                }
                            }
                        }
                    }

                    val adapter = activity.adapter
                    if (wrappedList.isNotEmpty()) {
                        // The item index is reset to 0 in the same step that replaces the
                        // adapter's data.
                        adapter.itemIndex = 0
                        adapter.data.clear()
                        adapter.data.addAll(wrappedList)
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    // A later page is added to the adapter only while load-more is in progress,
                    // though it still reaches onDiscoverListLoaded below.
                    if (activity.adapter.loadMoreModule.isLoading) {
                        activity.adapter.loadMoreModule.loadMoreComplete()
                        activity.adapter.appendModel(model!!)
                    }
                }
                // Runs for first and later pages alike, and model must be non-null here.
                activity.viewModel.onDiscoverListLoaded(model!!)
                activity.adapter.loadMoreModule.isEnableLoadMore = activity.viewModel.hasMore

                // The end item is added only when no pages remain and the list is not empty.
                if (!activity.viewModel.hasMore && activity.adapter.data.size > 0) {
                    activity.adapter.addEndItem()
                }
                if (activity.binding.swipeRefreshLayout.isRefreshing) {
                    activity.binding.swipeRefreshLayout.isRefreshing = false
                }
            }
        }
    }
}
