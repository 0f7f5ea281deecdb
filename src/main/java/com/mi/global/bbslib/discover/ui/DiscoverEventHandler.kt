/*
 * Routes discover-screen results to the fragment by type: loading visibility, follow results, hot
 * topics, hot forums, thread pages, hide-content results, source location and exposure switching.
 * Type 4 carries the paging logic, deciding between appending a page and rebinding the list, then
 * updating the end marker and load-more state from the view model's hasMore. Each cast and !!
 * assumes the caller sends the matching model type, and any other value throws.
 */
package com.mi.global.bbslib.discover.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.DsvHotTopicListModel
import com.mi.global.bbslib.commonbiz.model.ForumHotModel
import com.mi.global.bbslib.commonbiz.model.LastThreadsModel
import com.mi.global.bbslib.commonui.StringResourceIds
import app.event.ForumFollowRefreshEvent
import org.greenrobot.eventbus.EventBus
import feed.FeedEvents

class DiscoverEventHandler(
    val fragment: NewDiscoverFragment,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (type) {
            0 -> {
                val isShow = data as Boolean
                fragment.binding!!.loadingView.visibility = if (isShow) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            1 -> {
                val basicModel = data as BasicModel?
                fragment.hideLoadingDialog()
                // A null model throws here; only code 0 reloads and posts
                // ForumFollowRefreshEvent(false).
                if (basicModel!!.code == 0) {
                    fragment.loadingHelper.invoke()
                    EventBus.getDefault().post(ForumFollowRefreshEvent(false))
                }
            }
            2 -> {
                // bindData takes three slots, and each branch fills only the slot matching its
                // model.
                fragment.bindData(data as DsvHotTopicListModel?, null, null)
            }
            3 -> {
                fragment.bindData(null, null, data as ForumHotModel?)
            }
            4 -> {
                val model = data as LastThreadsModel?
                fragment.binding!!.swipeRefreshLayout.visibility = View.VISIBLE
                val adapter = fragment.adapter
                val hasData = adapter.itemCount != 0
                // A non-empty adapter with the view model idle counts as paging; an empty adapter
                // or a loading view model counts as a fresh load that rebinds the whole list.
                if (hasData && !fragment.getViewModel().isLoading) {
                    val isLoading = adapter.loadMoreModule.isLoading
                    // Records are appended only while a load-more is in progress; otherwise this
                    // page is dropped.
                    if (isLoading) {
                        adapter.loadMoreModule.loadMoreComplete()
                        adapter.appendRecords(model!!.data?.records)
                    }
                } else {
                    fragment.binding!!.swipeRefreshLayout.announceForAccessibility(fragment.getString(StringResourceIds.str_des_refresh_complete))
                    fragment.bindData(null, model, null)
                    // After a fresh bind, load-more is re-enabled so the next page can be
                    // requested.
                    adapter.loadMoreModule.isEnableLoadMore = true
                }

                val vm = fragment.getViewModel()
                vm.handleHasMore(model!!)
                // With no more pages, an end item is added only when data exists, and load-more is
                // turned off; e.g. ten records and hasMore false gives ten records plus the end
                // item.
                if (!fragment.getViewModel().hasMore) {
                    if (adapter.data.size > 0) {
                        adapter.addEndItem()
                    }
                    adapter.loadMoreModule.isEnableLoadMore = false
                }
                // The spinner is stopped in both paths, whether the page was appended or rebound.
                if (fragment.binding!!.swipeRefreshLayout.isRefreshing) {
                    fragment.binding!!.swipeRefreshLayout.isRefreshing = false
                }
            }
            5 -> {
                val basicModel = data as BasicModel
                if (basicModel.code == 0) {
                    // On success the feed is told, with position -1 and the pending id.
                    FeedEvents.getInstance().postFeedPosition(-1, fragment.pendingId)
                    fragment.toast(StringResourceIds.str_content_hidden_success)
                } else {
                    fragment.toast(StringResourceIds.str_content_hidden_failed)
                }
            }
            6 -> {
                fragment.sourceLocationPage = data as String
                // The fragment and the adapter both keep the same source location string.
                fragment.adapter.sourceLocation = data as String
            }
            else -> {
                // Exposure is enabled only when data equals the fragment's current page.
                fragment.adapter.setExposureEnabled(data == fragment.currentPage)
            }
        }
    }
}
