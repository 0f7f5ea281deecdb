/*
 * Handles actions on a post in the search results. Type 0 asks the user view model to edit the
 * post's content and records the post id. Type 1 sends a search-result event through TrackEvents,
 * and any other type sends an exposure event through ExposeTracker. Both tracking branches build
 * the same PageConfig from the fragment's current and source pages, and the same
 * SearchResultModel, taking the search word from viewModel.titleData. fragment.lastRequestId is
 * shared state: SearchResultPostsCallbacks type 3 reads it when the reply arrives.
 */
package com.mi.global.bbslib.postdetail.ui.search

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.viewmodel.PostActionViewModel
import models.PageConfig
import models.SearchResultModel
import app.talvozo.ExposeTracker
import app.talvozo.TrackEvents

class SearchResultPostsActionHandler(
    private val fragment: SearchResultPostsFragment,
    private val type: Int
) : (Any?,Any?) -> Unit {
    override fun invoke(p1: Any?,p2:Any?) {
        when (type) {
            0 -> {
                val record = p1 as DiscoverListModel.Data.Record
                // Stored before the request is made, so the reply handler can post the id of the
                // post it concerns.
                fragment.lastRequestId = record.aid
                fragment.userViewModel.editContent(
                    record.aid, UserCache.getCsrfToken()
                )

            }
            1 -> {
                // The record may be null; the title then falls back to an empty string, and the
                // null record itself is passed into the model.
                val record = p1 as DiscoverListModel.Data.Record?
                val position = p2 as Int
                val postsAnalytics =
                    TrackEvents.pageConfigs
                val pageConfig =
                    PageConfig(fragment.currentPage, fragment.sourceLocationPage)
                val title = record?.title ?: ""
                // titleData.value is cast to a nullable String, so an unset value gives a null
                // search word, and a value of any other type throws.
                val searchWord=fragment.viewModel.titleData.value as String?
                val searchResultModel = SearchResultModel("Posts", title,searchWord , "post", record)
                // The position comes from the second argument and is passed on unchanged.
                TrackEvents.trackSearchResults(pageConfig, searchResultModel,position)

            }
            else -> {
                val record = p1 as DiscoverListModel.Data.Record?
                val position = p2 as Int
                val postsAnalytics =
                    ExposeTracker.pageEvents
                val pageConfig =
                    PageConfig(fragment.currentPage, fragment.sourceLocationPage)
                val title = record?.title ?: ""
                val searchWord=fragment.viewModel.titleData.value as String?
                val searchResultModel = SearchResultModel("Posts", title,searchWord , "post", record)
                // Same inputs as type 1; only the tracker and the call differ.
                ExposeTracker.exposeSearchResult(pageConfig, searchResultModel,position)
            }
        }
    }
}
