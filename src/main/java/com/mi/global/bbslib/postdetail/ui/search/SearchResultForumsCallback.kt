/*
 * Applies one kind of search event to the forums result fragment, with the kind fixed by caseId at
 * construction: the loading flag, a result page, a follow change, a keyword change, or the tab
 * being shown (4 and any other value). It keeps no state of its own. It reads and writes the
 * fragment's binding, forumsAdapter, loadingDone and handler, plus the paging fields on
 * searchViewModel. Cases 0 and 1 dereference binding with !!, so they must run while the
 * fragment's view exists.
 */
package com.mi.global.bbslib.postdetail.ui.search

import analytics.EventParams
import android.view.View
import org.greenrobot.eventbus.EventBus
import feed.FeedSignal
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.SearchResultForumsModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonui.CommonLoadingView
import app.event.ForumFollowRefreshEvent
import models.PageConfig
import app.talvozo.TrackEvents
import app.binding.EmptyViewBinding

class SearchResultForumsCallback(searchResultForumsFragment: SearchResultForumsFragment, caseId: Int) : (Any?) -> Unit {
    @JvmField
    val caseId: Int = caseId

    @JvmField
    val fragment: SearchResultForumsFragment = searchResultForumsFragment

    override fun invoke(obj: Any?) {
        val searchResultForumsFragment = this.fragment
        when (this.caseId) {
            // Loading indicator
            0 -> {
                // obj must be a non-null Boolean here, or the cast throws.
                val isShowLoading = obj as Boolean
                val binding = searchResultForumsFragment.binding!!
                val commonLoadingView = binding.firstView as CommonLoadingView
                commonLoadingView.visibility = if (isShowLoading) View.VISIBLE else View.GONE
            }
            // Result page: the first page replaces the list, later pages are appended
            1 -> {
                val searchResultForumsModel = obj as SearchResultForumsModel?
                if (searchResultForumsFragment.searchViewModel.trendingPage == 1) {
                    // A first page starts a fresh search: old boards are cleared even if the new
                    // list is null or empty, the whole adapter is redrawn, and load-more is
                    // switched back on after an earlier last page may have turned it off.
                    val forumsAdapter = searchResultForumsFragment.forumsAdapter
                    val list = searchResultForumsModel!!.data?.list
                    forumsAdapter.boards.clear()
                    if (list != null && !list.isEmpty()) {
                        forumsAdapter.boards.addAll(list)
                    }
                    forumsAdapter.notifyDataSetChanged()
                    searchResultForumsFragment.forumsAdapter.loadMoreModule.isEnableLoadMore = true
                    val loaded = searchResultForumsModel.data?.list
                    // loadingDone is true only when the first page had at least one board, with
                    // null data or list counting as zero; the tab-reporting cases pass it to
                    // buildTrackEvent.
                    searchResultForumsFragment.loadingDone = (loaded?.size ?: 0) > 0
                } else if (searchResultForumsFragment.forumsAdapter.loadMoreModule.isLoading) {
                    // Later pages are merged only while load-more is loading, and loadMoreComplete
                    // ends that state first; a page arriving at another time adds no rows, but the
                    // end-of-list check below still runs.
                    searchResultForumsFragment.forumsAdapter.loadMoreModule.loadMoreComplete()
                    val forumsAdapter = searchResultForumsFragment.forumsAdapter
                    val moreList = searchResultForumsModel!!.data?.list
                    if (moreList != null && !moreList.isEmpty()) {
                        forumsAdapter.boards.addAll(moreList)
                        // The inserted range starts where the old list ended: 20 rows plus 10 new
                        // gives a size of 30, so rows 20 to 29 are announced.
                        forumsAdapter.notifyItemRangeInserted(forumsAdapter.boards.size - moreList.size, moreList.size)
                    }
                }
                val searchViewModel = searchResultForumsFragment.searchViewModel
                val pageList = searchResultForumsModel!!.data?.list
                // Only a full page leaves more to load. If pageSize were 20, a page of 20 keeps
                // isTrendingLoaded true, while a page of 15, an empty list or a null list sets it
                // false.
                if (pageList == null || pageList.isEmpty()) {
                    searchViewModel.isTrendingLoaded = false
                } else if (pageList.size < searchViewModel.pageSize) {
                    searchViewModel.isTrendingLoaded = false
                } else {
                    searchViewModel.isTrendingLoaded = true
                }
                val binding = searchResultForumsFragment.binding!!
                val emptyStateBinding = binding.thirdView as EmptyViewBinding
                // itemCount is read before any footer is added, so the empty view shows only when
                // no real board exists.
                emptyStateBinding.rootLayout.visibility = if (searchResultForumsFragment.forumsAdapter.itemCount == 0) View.VISIBLE else View.GONE
                if (!searchResultForumsFragment.searchViewModel.isTrendingLoaded) {
                    // At the end of the results, load-more is turned off and one end-of-list row
                    // is added, but only when at least one board is shown; an empty result gets
                    // the empty view alone.
                    searchResultForumsFragment.forumsAdapter.loadMoreModule.isEnableLoadMore = false
                    if (searchResultForumsFragment.forumsAdapter.itemCount > 0) {
                        val forumsAdapter = searchResultForumsFragment.forumsAdapter
                        // Footer item marking the end of the list
                        forumsAdapter.boards.add(
                            ForumListModel.Data.ForumListItem.Board(0, "", 0, "", "", false, 0, 0L, 0, 0, 0, "", "", "", 0, "", 1)
                        )
                        forumsAdapter.notifyItemInserted(forumsAdapter.boards.size - 1)
                    }
                }
            }
            // Follow state of a forum changed
            2 -> {
                val board = obj as ForumListModel.Data.ForumListItem.Board?
                if (board != null) {
                    // Only the row at the fragment's lastPosition is rebound, with the board as
                    // payload so the adapter can do a partial bind; EventBus listeners then get
                    // ForumFollowRefreshEvent(false).
                    searchResultForumsFragment.forumsAdapter.notifyItemChanged(searchResultForumsFragment.lastPosition, board)
                    EventBus.getDefault().post(ForumFollowRefreshEvent(false))
                    searchResultForumsFragment.hideLoadingDialog()
                }
                // FeedSignal receives the board even when it is null, in which case no row, event
                // or dialog was touched.
                FeedSignal.board.postBoard(board)
            }
            // Search keyword changed
            3 -> {
                val text = obj as String?
                val forumsAdapter = searchResultForumsFragment.forumsAdapter
                val currentPage = searchResultForumsFragment.currentPage
                val sourceLocationPage = searchResultForumsFragment.sourceLocationPage
                // A null keyword makes !! throw; the keyword goes to the exposure tracker together
                // with the page info, and also to the adapter.
                val keyword = text!!
                forumsAdapter.exposureTracker.setPageInfo(currentPage, sourceLocationPage, keyword)
                forumsAdapter.searchWord = keyword
            }
            4 -> {
                val tab = obj as String?
                if (tab == "Forums") {
                    val currentPage = searchResultForumsFragment.currentPage
                    val sourceLocationPage = searchResultForumsFragment.sourceLocationPage
                    val reportParams = searchResultForumsFragment.searchViewModel.buildTrackEvent("Forums", searchResultForumsFragment.loadingDone)
                    val eventParams = EventParams(25)
                    AnalyticsTracker.addPageType(eventParams, "search-result")
                    AnalyticsTracker.addTipParams(eventParams, "1222.18.0.0.28063")
                    eventParams.put(sourceLocationPage, "source_location")
                    eventParams.put(reportParams.searchWord, "search_word")
                    eventParams.put(reportParams.searchType, "search_type")
                    // The gain_result put is chained straight into toJson, so it is the last field
                    // added before the event is serialised.
                    AnalyticsTracker.trackEvent("view_searchresult", eventParams.put(reportParams.gainResult, "gain_result").toJson())
                    // After 500 ms the runnable scrolls the list by one pixel, which makes
                    // RecyclerView dispatch scroll events to its listeners; if the binding is gone
                    // by then, it does nothing.
                    searchResultForumsFragment.handler.postDelayed(SearchResultForumsScrollRunnable(searchResultForumsFragment, 0), 500L)
                }
            }
            else -> {
                val tab = obj as String?
                if (tab == "Forums") {
                    // This branch reports through TrackEvents.trackSearch with a PageConfig
                    // instead of building EventParams by hand, then posts the same one-pixel
                    // scroll with caseId 1.
                    TrackEvents.trackSearch(
                        PageConfig(searchResultForumsFragment.currentPage, searchResultForumsFragment.sourceLocationPage),
                        searchResultForumsFragment.searchViewModel.buildTrackEvent("Forums", searchResultForumsFragment.loadingDone)
                    )
                    searchResultForumsFragment.handler.postDelayed(SearchResultForumsScrollRunnable(searchResultForumsFragment, 1), 500L)
                }
            }
        }
    }
}
