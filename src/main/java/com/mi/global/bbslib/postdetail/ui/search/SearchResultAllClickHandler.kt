/*
 * Handles the all-results screen's callbacks, one branch per type, casting the untyped arguments
 * to the model each branch expects. Branches 0 and 1 start requests and leave state on the
 * fragment, lastPosition and lastRefreshTime, that SearchResultAllObserver reads when the result
 * arrives. Branches 2 and 3 report a post's click or exposure together with its position.
 */
package com.mi.global.bbslib.postdetail.ui.search

import org.json.JSONObject
import okhttp3.RequestBody.Companion.toRequestBody
import com.mi.global.bbslib.commonbiz.viewmodel.ToggleBoardCollectCoroutine
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.utils.UserCache
import models.PageConfig
import models.SearchResultModel
import app.talvozo.ExposeTracker
import app.talvozo.TrackEvents

// type selects which click this instance handles.
class SearchResultAllClickHandler(val fragment: SearchResultAllFragment, val type: Int) :
    (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (type) {
            0 -> {
                p1 as ForumListModel.Data.ForumListItem.Board
                // This runs only through mustLogin. The position is stored so the observer can
                // refresh that row when the toggle result comes back, and the observer hides the
                // loading dialog shown here.
                fragment.mustLogin { with(fragment) {
                        lastPosition = p2 as Int
                        // collect_type is the inverse of the current state: an already collected
                        // board sends 0, and an uncollected one sends 1.
                        val data = JSONObject().put("board_id", p1.board_id)
                            .put("collect_type", if (p1.collect) 0 else 1)
                        val body = data.toString().toRequestBody(MediaTypes.jsonMediaType)
                        showLoadingDialog()
                        with(searchViewModel) {
                            launch(ToggleBoardCollectCoroutine(this, body, p1, p1.collect, null))
                        }
                    } }
            }
            1 -> {
                p1 as DiscoverListModel.Data.Record
                // The post id is kept so that the observer's hide-result branch can post it to the
                // feed after a success.
                fragment.lastRefreshTime = p1.aid
                fragment.postViewModel.editContent(p1.aid, UserCache.getCsrfToken())
            }
            2 -> {
                // A null record is still reported, with an empty title, but p2 must be a non-null
                // Int.
                p1 as DiscoverListModel.Data.Record?
                TrackEvents.trackSearchResults(
                    PageConfig(fragment.currentPage, fragment.sourceLocationPage),
                    SearchResultModel(
                        "All", p1?.title ?: "",
                        fragment.searchViewModel.titleData.value as String?, "post", p1
                    ),
                    p2 as Int
                )
            }
            else -> {
                p1 as DiscoverListModel.Data.Record?
                ExposeTracker.exposeSearchResult(
                    PageConfig(fragment.currentPage, fragment.sourceLocationPage),
                    SearchResultModel(
                        "All", p1?.title ?: "",
                        fragment.searchViewModel.titleData.value as String?, "post", p1
                    ),
                    p2 as Int
                )
            }
        }
    }

}
