/*
 * Applies one kind of search event to the users result fragment, chosen by caseId: the loading
 * flag, a result page, a follow change, a keyword change, or the tab being shown (4 and any other
 * value). It keeps no state. The shared state it reads and writes is the adapter's data list, the
 * fragment's binding, firstLoad and handler, and the view model's historyPage, pageSize and
 * canRefresh. Paging follows the same replace-or-append scheme as the forums callback, except that
 * load-more is set from canRefresh after every page. Cases 0 and 1 need binding to be non-null.
 */
package com.mi.global.bbslib.postdetail.ui.search

import analytics.EventParams
import android.view.View
import com.mi.global.bbslib.commonbiz.model.SearchResultUserModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonui.CommonLoadingView
import models.PageConfig
import app.talvozo.TrackEvents
import app.binding.EmptyViewBinding

class SearchResultUserCallback(searchResultUserFragment: SearchResultUserFragment, caseId: Int) : (Any?) -> Unit {
    @JvmField
    val caseId: Int = caseId

    @JvmField
    val fragment: SearchResultUserFragment = searchResultUserFragment

    override fun invoke(obj: Any?) {
        val searchResultUserFragment = this.fragment
        when (this.caseId) {
            // Loading indicator
            0 -> {
                // obj must be a non-null Boolean; any other value makes the cast throw.
                val isShowLoading = obj as Boolean
                val binding = searchResultUserFragment.binding!!
                val commonLoadingView = binding.firstView as CommonLoadingView
                if (isShowLoading) {
                    commonLoadingView.visibility = View.VISIBLE
                } else {
                    commonLoadingView.visibility = View.GONE
                }
            }
            // Result page: the first page replaces the list, later pages are appended
            1 -> {
                val searchResultUserModel = obj as SearchResultUserModel?
                if (searchResultUserFragment.viewModel.historyPage == 1) {
                    // historyPage == 1 starts a fresh list: old rows are cleared and the whole
                    // adapter is redrawn, even when the page is null or empty.
                    val adapter = searchResultUserFragment.adapter
                    val data = searchResultUserModel?.data
                    adapter.data.clear()
                    if (data != null && !data.isEmpty()) {
                        adapter.data.addAll(data)
                    }
                    adapter.notifyDataSetChanged()
                    val loaded = searchResultUserModel!!.data
                    // firstLoad is true only when the first page had at least one user; the
                    // reporting cases pass it to buildTrackEvent.
                    searchResultUserFragment.firstLoad = (loaded?.size ?: 0) > 0
                } else if (searchResultUserFragment.adapter.loadMoreModule.isLoading) {
                    // Later pages are appended only while load-more is loading, and
                    // loadMoreComplete ends that state before the insert.
                    searchResultUserFragment.adapter.loadMoreModule.loadMoreComplete()
                    val adapter = searchResultUserFragment.adapter
                    val moreData = searchResultUserModel?.data
                    if (moreData != null && !moreData.isEmpty()) {
                        adapter.data.addAll(moreData)
                        // With 20 rows and 10 new, the size becomes 30, so the range announced is
                        // rows 20 to 29.
                        adapter.notifyItemRangeInserted(adapter.data.size - moreData.size, moreData.size)
                    }
                }
                val viewModel = searchResultUserFragment.viewModel
                val pageData = searchResultUserModel!!.data
                // canRefresh is true only for a full page. If pageSize were 20, a page of 20 keeps
                // paging on, while 19 rows, no rows or a null list marks the end.
                if (pageData == null || pageData.isEmpty()) {
                    viewModel.canRefresh = false
                } else if (pageData.size < viewModel.pageSize) {
                    viewModel.canRefresh = false
                } else {
                    viewModel.canRefresh = true
                }
                // Load-more follows canRefresh in both directions, so a full page re-enables it
                // and a short one disables it.
                searchResultUserFragment.adapter.loadMoreModule.isEnableLoadMore = searchResultUserFragment.viewModel.canRefresh
                val binding = searchResultUserFragment.binding!!
                val emptyStateBinding = binding.thirdView as EmptyViewBinding
                // The empty view is checked before any footer is added, so it shows only when
                // there are no real users.
                emptyStateBinding.rootLayout.visibility = if (searchResultUserFragment.adapter.itemCount != 0) View.GONE else View.VISIBLE
                // The end-of-list row is added only when paging has stopped and at least one real
                // user is shown; an empty search shows the empty view alone.
                if (!searchResultUserFragment.viewModel.canRefresh && searchResultUserFragment.adapter.data.size > 0) {
                    val adapter = searchResultUserFragment.adapter
                    // Footer item marking the end of the list
                    adapter.data.add(SearchResultUserModel.User(false, false, 0, "", "", "", "", "", "", 1))
                    adapter.notifyItemInserted(adapter.data.size - 1)
                }
            }
            // Follow state of a user changed
            2 -> {
                val user = obj as SearchResultUserModel.User?
                if (user != null) {
                    // Only the row at lastIndex is rebound, with follow_status as the payload for
                    // a partial bind; a null user changes nothing.
                    searchResultUserFragment.adapter.notifyItemChanged(searchResultUserFragment.lastIndex, user.follow_status)
                }
            }
            // Search keyword changed
            3 -> {
                val text = obj as String?
                val adapter = searchResultUserFragment.adapter
                val currentPage = searchResultUserFragment.currentPage
                val sourceLocationPage = searchResultUserFragment.sourceLocationPage
                // A null keyword makes !! throw; the page info and keyword go to the tracker held
                // in exposureTracker.value, and the adapter keeps the keyword as well.
                val keyword = text!!
                adapter.exposureTracker.value.setPageInfo(currentPage, sourceLocationPage, keyword)
                adapter.keyword = keyword
            }
            4 -> {
                val tab = obj as String?
                if (tab == "Users") {
                    val currentPage = searchResultUserFragment.currentPage
                    val sourceLocationPage = searchResultUserFragment.sourceLocationPage
                    val reportParams = searchResultUserFragment.viewModel.buildTrackEvent("Users", searchResultUserFragment.firstLoad)
                    val eventParams = EventParams(25)
                    AnalyticsTracker.addPageType(eventParams, "search-result")
                    AnalyticsTracker.addTipParams(eventParams, "1222.18.0.0.28063")
                    eventParams.put(sourceLocationPage, "source_location")
                    eventParams.put(reportParams.searchWord, "search_word")
                    eventParams.put(reportParams.searchType, "search_type")
                    // gain_result is chained last into toJson, after page type, tip params, source
                    // location, search word and search type have been put.
                    AnalyticsTracker.trackEvent("view_searchresult", eventParams.put(reportParams.gainResult, "gain_result").toJson())
                    // After 500 ms, SearchUserScrollRunnable runs with caseId 1; the other branch
                    // posts it with caseId 0.
                    searchResultUserFragment.handler.postDelayed(SearchUserScrollRunnable(searchResultUserFragment, 1), 500L)
                }
            }
            else -> {
                val tab = obj as String?
                if (tab == "Users") {
                    // This branch sends the same view_searchresult event as case 4 and also
                    // reports through TrackEvents.trackSearch, so a single showing of the tab is
                    // recorded by both trackers.
                    val currentPage = searchResultUserFragment.currentPage
                    val sourceLocationPage = searchResultUserFragment.sourceLocationPage
                    val reportParams = searchResultUserFragment.viewModel.buildTrackEvent("Users", searchResultUserFragment.firstLoad)
                    val eventParams = EventParams(25)
                    AnalyticsTracker.addPageType(eventParams, "search-result")
                    AnalyticsTracker.addTipParams(eventParams, "1222.18.0.0.28063")
                    eventParams.put(sourceLocationPage, "source_location")
                    eventParams.put(reportParams.searchWord, "search_word")
                    eventParams.put(reportParams.searchType, "search_type")
                    AnalyticsTracker.trackEvent("view_searchresult", eventParams.put(reportParams.gainResult, "gain_result").toJson())
                    // buildTrackEvent is called a second time here instead of reusing
                    // reportParams.
                    TrackEvents.trackSearch(
                        PageConfig(searchResultUserFragment.currentPage, searchResultUserFragment.sourceLocationPage),
                        searchResultUserFragment.viewModel.buildTrackEvent("Users", searchResultUserFragment.firstLoad)
                    )
                    searchResultUserFragment.handler.postDelayed(SearchUserScrollRunnable(searchResultUserFragment, 0), 500L)
                }
            }
        }
    }
}
