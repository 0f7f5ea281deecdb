/*
 * Handles callbacks for the topics search result screen, and handlerIndex selects the job. Index 0
 * toggles the loading view. Index 1 merges a page of topic results into the adapter and updates
 * the paging state. Index 2 passes a source string to the adapter. Any other index logs a result
 * view event when the tab is "Topics" and schedules a small scroll. Paging depends on
 * viewModel.sortKey: when it is empty the page replaces the list, and when it is set the page is
 * appended.
 */
package com.mi.global.bbslib.postdetail.ui.search

import analytics.EventParams
import android.text.TextUtils
import android.view.View
import com.mi.global.bbslib.commonbiz.model.SearchResultTopicModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonui.CommonLoadingView
import models.PageConfig
import app.talvozo.TrackEvents
import app.binding.EmptyViewBinding

/**
 * handlerIndex is fixed at construction, so each instance serves a single branch of invoke, and
 * every branch returns Unit.
 */
class SearchTopicsResultHandler(
    private val fragment: SearchResultTopicsFragment,
    val handlerIndex: Int,
) : Function1<Any?, Any> {
    override fun invoke(obj: Any?): Any =
        when (handlerIndex) {
            0 -> {
                // obj must be a Boolean, or the cast throws.
                val showLoading = obj as Boolean
                // Throws if binding is null, so this must run while the fragment's view binding is
                // set.
                val fragmentSearchResultLayoutBinding = fragment.binding!!
                (fragmentSearchResultLayoutBinding.firstView as CommonLoadingView).setVisibility(if (showLoading) View.VISIBLE else View.GONE)
                Unit
            }

            1 -> {
                val model = obj as SearchResultTopicModel
                var sortKey: String? = null
                // An empty or null sortKey marks the first page, so the list is replaced, not
                // appended to.
                if (TextUtils.isEmpty(fragment.viewModel.sortKey)) {
                    val adapter = fragment.adapter
                    val records = model.data?.records
                    // An empty or null first page clears the old records, and firstLoad becomes
                    // false.
                    adapter.records.clear()
                    if (records != null && !records.isEmpty()) {
                        adapter.records.addAll(records)
                    }
                    adapter.notifyDataSetChanged()
                    // firstLoad is true only when this first page had at least one record, and
                    // later branches pass it to buildTrackEvent.
                    fragment.firstLoad = (model.data?.records?.size ?: 0) > 0
                } else if (fragment.adapter.loadMoreModule.isLoading) {
                    fragment.adapter.loadMoreModule.loadMoreComplete()
                    val adapter = fragment.adapter
                    val records = model.data?.records
                    if (records != null && !records.isEmpty()) {
                        // start is the old size. For example, 20 existing rows plus 10 new ones
                        // notifies an insert of 10 rows at positions 20 to 29.
                        val start = adapter.records.size
                        adapter.records.addAll(records)
                        adapter.notifyItemRangeInserted(start, records.size)
                    }
                }
                // A short page ends paging; otherwise paging continues from a new "after" cursor
                val viewModel = fragment.viewModel
                val data = model.data
                val records = data?.records
                // Example: with pageSize 20, a page of 7 records ends paging. A page of exactly 20
                // records, or of none, goes on to the cursor checks.
                if (records != null && !records.isEmpty() && records.size < viewModel.pageSize) {
                    viewModel.canLoadMore = false
                } else {
                    if (TextUtils.isEmpty(data?.after)) {
                        viewModel.canLoadMore = false
                    } else {
                        // A cursor that has not moved from the current sortKey also stops paging.
                        if (data?.after == viewModel.sortKey) {
                            viewModel.canLoadMore = false
                        } else {
                            if (data != null) {
                                sortKey = data.after
                            }
                            // sortKey is non-null here because data.after was non-empty, so data
                            // cannot be null.
                            viewModel.sortKey = sortKey!!
                            viewModel.canLoadMore = true
                        }
                    }
                }
                // Runs only when paging has stopped and at least one item is shown. An empty list
                // gets the empty view instead.
                if (!fragment.viewModel.canLoadMore && fragment.adapter.getItemCount() > 0) {
                    // Appends an empty placeholder record as the end-of-list item
                    val adapter = fragment.adapter
                    val position = adapter.records.size
                    adapter.records.add(
                        SearchResultTopicModel.Data.Record(0, "", 0L, 0, "", 0, 0, 0, 0, 0, "", "", 0, 0, "", 1)
                    )
                    adapter.notifyItemInserted(position)
                }
                // Keeps the load-more module in step with canLoadMore, so it requests no more
                // pages after the end.
                fragment.adapter.loadMoreModule.isEnableLoadMore = fragment.viewModel.canLoadMore
                (fragment.binding!!.thirdView as EmptyViewBinding).getRoot().setVisibility(if (fragment.adapter.getItemCount() == 0) View.VISIBLE else View.GONE)
                Unit
            }

            2 -> {
                // obj must be a String. It goes to the adapter together with the fragment's
                // current page and source location.
                fragment.adapter.setSource(fragment.currentPage, fragment.sourceLocationPage, (obj as String))
                Unit
            }

            // Case 3 and the default case act only when obj equals "Topics". A null obj makes
            // TextUtils.equals return false, so nothing happens.
            3 -> if (TextUtils.equals("Topics", obj as String?)) {
                val currentPage = fragment.currentPage
                val sourceLocationPage = fragment.sourceLocationPage
                // The built event supplies the search word, search type and gain result that are
                // written into the params below.
                val trackEvent = fragment.viewModel.buildTrackEvent("Topics", fragment.firstLoad)
                val params = EventParams(25)
                AnalyticsTracker.addPageType(params, "search-result")
                AnalyticsTracker.addTipParams(params, "1222.18.0.0.28063")
                params.put(sourceLocationPage, "source_location")
                params.put(trackEvent.searchWord, "search_word")
                params.put(trackEvent.searchType, "search_type")
                // gain_result is added in the same expression that serialises the params for the
                // view_searchresult event.
                AnalyticsTracker.trackEvent("view_searchresult", params.put(trackEvent.gainResult, "gain_result").toJson())
                // Schedules a one-pixel smooth scroll of the result list 500 ms later on the
                // fragment's handler.
                fragment.handler.postDelayed(
                    SearchTopicsScrollRunnable(
                        fragment = fragment,
                        action = 1,
                    ),
                    500
                )
                Unit
            } else {
                Unit

            }
            else -> if (TextUtils.equals("Topics", obj as String?)) {
                val currentPage = fragment.currentPage
                val sourceLocationPage = fragment.sourceLocationPage
                val trackEvent = fragment.viewModel.buildTrackEvent("Topics", fragment.firstLoad)
                val params = EventParams(25)
                AnalyticsTracker.addPageType(params, "search-result")
                AnalyticsTracker.addTipParams(params, "1222.18.0.0.28063")
                params.put(sourceLocationPage, "source_location")
                params.put(trackEvent.searchWord, "search_word")
                params.put(trackEvent.searchType, "search_type")
                AnalyticsTracker.trackEvent("view_searchresult", params.put(trackEvent.gainResult, "gain_result").toJson())
                TrackEvents.trackSearch(
                    PageConfig(
                        fragment.currentPage,
                        fragment.sourceLocationPage,
                    ), fragment.viewModel.buildTrackEvent("Topics", fragment.firstLoad),
                )
                fragment.handler.postDelayed(
                    SearchTopicsScrollRunnable(
                        fragment = fragment,
                        action = 0,
                    ),
                    500
                )
                Unit
            } else {
                Unit

            }
        }
}
