/*
 * Routes each value observed by FollowingFragment into its list UI, with kind fixed at
 * construction. Kind 0 stores the source page, 1 gates exposure tracking and 2 drives the loading
 * view. Kind 3 merges a page of results and keeps the paging state in the fragment's
 * searchViewModel. It reads afterId to choose between replace and append before it writes the new
 * cursor, so the choice follows the previous request. Every other kind reports a content-hide
 * result.
 */
package com.mi.global.bbslib.discover.ui

import android.text.TextUtils
import android.view.View
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import feed.FeedEvents

// Handles the values observed by FollowingFragment; kind selects which handler runs.
class DiscoverCallbackHandler(val fragment: FollowingFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (this.kind) {
            0 -> {
                // A null location throws at the assertion below.
                val sourceLocation = p as String?
                this.fragment.sourceLocationPage = sourceLocation!!
                // The same page string goes to both the fragment and its adapter, so the two stay
                // in step.
                this.fragment.adapter.sourceLocationPage = sourceLocation!!
            }
            1 -> {
                // Exposure is enabled only when the emitted page name equals currentPage; a null
                // or different name turns it off.
                this.fragment.adapter.setExposureEnabled(p as String? == this.fragment.currentPage)
            }
            2 -> {
                // A null Boolean throws at the assertion below; true shows the loading view and
                // false removes it from layout with GONE.
                val zBooleanValue = p as Boolean?
                val binding = this.fragment.binding!!
                (binding.loadingView as CommonLoadingView).visibility = if (zBooleanValue!!) View.VISIBLE else View.GONE
            }
            3 -> {
                val discoverListModel = p as DiscoverListModel?
                if (TextUtils.isEmpty(this.fragment.searchViewModel.afterId)) {
                    // An empty keyword means a first page, so the list is replaced (without the topic
                    // row, which only the Square tab fills); otherwise the page is appended only when a
                    // load-more is pending.
                    DiscoverListAdapter.replaceWithModel(this.fragment.adapter, discoverListModel!!, false)
                } else if (this.fragment.adapter.loadMoreModule.isLoading) {
                    // Completing the pending load-more before appending lets the module accept the
                    // next request; a page that arrives with afterId set but no load-more running
                    // is not added.
                    this.fragment.adapter.loadMoreModule.loadMoreComplete()
                    this.fragment.adapter.appendModel(discoverListModel!!)
                }
                val searchViewModel = this.fragment.searchViewModel
                val data = discoverListModel!!.data
                val records = data?.records
                // An empty page, a blank after, or an after equal to the current afterId all end
                // paging. Example: afterId "a" and after "b" set afterId to "b" with hasMoreData
                // true, while after "a" sets hasMoreData false, so the same cursor is not
                // requested twice.
                if (records != null && !records.isEmpty()) {
                    if (!TextUtils.isEmpty(discoverListModel.data?.after)) {
                        if (discoverListModel.data?.after != searchViewModel.afterId) {
                            searchViewModel.afterId = discoverListModel.data?.after!!
                            searchViewModel.hasMoreData = true
                        } else {
                            searchViewModel.hasMoreData = false
                        }
                    } else {
                        searchViewModel.hasMoreData = false
                    }
                } else {
                    searchViewModel.hasMoreData = false
                }
                val discoverListAdapter = this.fragment.adapter
                val searchViewModel2 = this.fragment.searchViewModel
                // Load-more stays enabled only while hasMoreData is true, so the adapter stops
                // asking for pages once paging ends.
                discoverListAdapter.loadMoreModule.isEnableLoadMore = searchViewModel2.hasMoreData
                // The end item is added only when paging has ended and the list holds data, so an
                // empty result gets no footer.
                if (!this.fragment.searchViewModel.hasMoreData && this.fragment.adapter.data.size > 0) {
                    this.fragment.adapter.addEndItem()
                }
                // Any kind-3 result stops the pull-to-refresh spinner, whether the page replaced
                // the list or was appended to it.
                if (this.fragment.binding!!.swipeRefreshLayout.isRefreshing) {
                    this.fragment.binding!!.swipeRefreshLayout.setRefreshing(false)
                }
            }
            else -> {
                // Kinds other than 0 to 3 land here; a value that is not a BasicModel throws
                // ClassCastException.
                val basicModel = p as BasicModel
                if (basicModel.code == 0) {
                    // Code 0 counts as success: position -1 is posted with the fragment's
                    // lastRequestId before the success toast, and any other code only shows the
                    // failure toast.
                    FeedEvents.getInstance().postFeedPosition(-1, this.fragment.lastRequestId)
                    this.fragment.toast(StringResourceIds.str_content_hidden_success)
                } else {
                    this.fragment.toast(StringResourceIds.str_content_hidden_failed)
                }
            }
        }
    }
}
