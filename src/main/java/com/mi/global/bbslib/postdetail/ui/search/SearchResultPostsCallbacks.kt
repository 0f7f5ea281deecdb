/*
 * Handles the posts result page's observed values: a selected page name, the loading flag, result
 * pages, the reply to a content request and the search word. Result data flows from
 * fragment.viewModel into fragment.adapter, and the paging state is kept on the view model in
 * historyAfterId and hasMoreHistory. An empty historyAfterId marks a first page, which replaces
 * the list; later pages are appended. Types 0 and 4 log view_searchresult for Posts and then
 * schedule a one-pixel scroll.
 */
package com.mi.global.bbslib.postdetail.ui.search

import analytics.EventParams
import android.text.TextUtils
import android.view.View
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.StringResourceIds
import app.binding.EmptyViewBinding
import feed.FeedEvents
import models.PageConfig
import models.SearchModel
import app.talvozo.PageRegistry
import app.talvozo.TrackEvents

// type selects which of the posts result page's callbacks this instance handles
class SearchResultPostsCallbacks(
    private val fragment: SearchResultPostsFragment,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val it = p1 as String?
                if (it == "Posts") {
                    val fragmentPageEntry = PageRegistry.homePages
                    val fragmentPageName: String = fragment.currentPage
                    val fragmentSourcePage: String = fragment.sourceLocationPage
                    val exposeEvent: SearchModel =
                        fragment.viewModel.buildTrackEvent(
                            "Posts",
                            fragment.firstLoad
                        )

                    val params = EventParams(25)
                    AnalyticsTracker.addPageType(params, "search-result")
                    AnalyticsTracker.addTipParams(params, "1222.18.0.0.28063")
                    params.put(fragmentSourcePage, "source_location")
                    params.put(exposeEvent.searchWord, "search_word")
                    params.put(exposeEvent.searchType, "search_type")
                    // gain_result is added by the last put, whose result is then serialised to
                    // JSON and sent as the event payload.
                    AnalyticsTracker.trackEvent("view_searchresult", params.put(exposeEvent.gainResult, "gain_result").toJson())
                    val searchDiscoverFeedPages = TrackEvents.pageConfigs
                    val pageConfig = PageConfig(fragment.currentPage, fragment.sourceLocationPage)
                    // buildTrackEvent runs a second time with the same arguments to build the
                    // TrackEvents search report.
                    val trackEvent: SearchModel =
                        fragment.viewModel.buildTrackEvent(
                            "Posts",
                            fragment.firstLoad
                        )
                    TrackEvents.trackSearch(pageConfig, trackEvent)

                    // After 500 ms the runnable nudges the list by one pixel; it checks the
                    // binding first, so a view torn down in the meantime is skipped.
                    fragment.mainHandler.postDelayed(SearchResultScrollRunnable(fragment, 1), 500)
                }
            }
            1 -> {
                val isLoading = p1 as Boolean
                // binding!! throws if the view is gone, so loading updates must arrive while the
                // view exists.
                val binding = fragment.binding!!
                if (isLoading) {
                    (binding.firstView as CommonLoadingView).visibility = View.VISIBLE
                } else {
                    (binding.firstView as CommonLoadingView).visibility = View.GONE
                }
            }
            2 -> {
                val model = p1 as DiscoverListModel
                // An empty cursor means this is the first page: the model replaces the adapter's
                // content, and firstLoad records whether it held any records, for example false
                // for 0 records.
                if (TextUtils.isEmpty(fragment.viewModel.historyAfterId)) {
                    fragment.adapter.updateModel(model)
                    fragment.firstLoad = (model.data?.records?.size?:0) > 0
                } else if (fragment.adapter.loadMoreModule.isLoading) {
                    fragment.adapter.loadMoreModule.loadMoreComplete()
                    fragment.adapter.appendModel(model)
                }
                val viewModel = fragment.viewModel
                val records = model.data?.records
                // The cursor moves on only when there are records and a non-empty after that
                // differs from the current one; if after equals historyAfterId, paging stops, so
                // the same page is not requested again.
                if (!records.isNullOrEmpty() && !TextUtils.isEmpty(model.data?.after) && model.data?.after != viewModel.historyAfterId) {
                    viewModel.historyAfterId = model.data?.after!!
                    viewModel.hasMoreHistory = true

                } else {
                    viewModel.hasMoreHistory = false
                }
                val binding = fragment.binding!!
                (binding.thirdView as EmptyViewBinding).rootLayout.visibility =
                    if (fragment.adapter.getItemCount() != 0) View.GONE else View.VISIBLE
                fragment.adapter.loadMoreModule.isEnableLoadMore = fragment.viewModel.hasMoreHistory
                // Once paging has ended and items exist, an end item is appended.
                if (!fragment.viewModel.hasMoreHistory && fragment.adapter.getItemCount() > 0) {
                    fragment.adapter.addEndItem()
                }
            }
            3 -> {
                val model = p1 as BasicModel
                // Code 0 counts as success: the feed is sent position -1 together with the id
                // stored by the action handler.
                if (model.code == 0) {
                    val feedEvents = FeedEvents
                    FeedEvents.getInstance().postFeedPosition(-1, fragment.lastRequestId)
                    fragment.toast(StringResourceIds.str_content_hidden_success)
                } else {
                    fragment.toast(StringResourceIds.str_content_hidden_failed)
                }
            }
            4 -> {
                val it = p1 as String?
                if (it == "Posts") {
                    val fragmentPageEntry = PageRegistry.homePages
                    val fragmentPageName: String = fragment.currentPage
                    val fragmentSourcePage: String = fragment.sourceLocationPage
                    val exposeEvent: SearchModel =
                        fragment.viewModel.buildTrackEvent(
                            "Posts", fragment.firstLoad
                        )

                    val params = EventParams(25)
                    AnalyticsTracker.addPageType(params, "search-result")
                    AnalyticsTracker.addTipParams(params, "1222.18.0.0.28063")
                    params.put(fragmentSourcePage, "source_location")
                    params.put(exposeEvent.searchWord, "search_word")
                    params.put(exposeEvent.searchType, "search_type")
                    AnalyticsTracker.trackEvent("view_searchresult", params.put(exposeEvent.gainResult, "gain_result").toJson())

                    // Unlike type 0, this branch sends no TrackEvents search report, and it
                    // schedules the runnable with type 0.
                    fragment.mainHandler.postDelayed(SearchResultScrollRunnable(fragment, 0), 500)
                }
            }
            else -> {
                // Any type above 4 stores the search word on the adapter; a null argument makes
                // the cast throw.
                fragment.adapter.searchWord = p1 as String
            }
        }

    }
}
