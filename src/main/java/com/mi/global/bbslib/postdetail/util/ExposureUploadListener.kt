/*
 * Reports search-result rows that RvItemExposureListener has marked as exposed. Only onUpload does
 * work. It picks the row model by tracker.source (user, forum or topics) and casts
 * tracker.dataList to that model's list type. It then sends one ExposeTracker.exposeSearchResult
 * per valid position, carrying the tracker's current page, source page, search type and search
 * word.
 */
package com.mi.global.bbslib.postdetail.util

import com.chad.library.adapter.base2.util.RvItemExposureListener
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.SearchResultTopicModel
import com.mi.global.bbslib.commonbiz.model.SearchResultUserModel
import models.PageConfig
import models.SearchResultModel
import app.talvozo.ExposeTracker

class ExposureUploadListener(val tracker: ExposureTracker2) : RvItemExposureListener.IOnExposureListener {
    /**
     * Left empty: exposure is handled only in onUpload.
     */
    override fun onItemInScreen(position: Int) {
    }

    /**
     * Skips null positions, positions at or beyond the list size, and rows without an id (blank
     * user_id, or board_id or topic_id not above 0). Any other source value reports nothing, and
     * true is returned in every case.
     */
    override fun onUpload(it: List<Int?>?): Boolean {
        if (tracker.source == "user") {
            // Unchecked cast: when source is user, dataList must hold user models, or reading an
            // item throws ClassCastException.
            val list = tracker.dataList as List<SearchResultUserModel.User>
            it?.filterNotNull()?.forEach { positionIndex ->
                if (positionIndex < list.size) {
                    val item = list[positionIndex]
                    if (!item.user_id.isNullOrBlank()) {
                        // positionIndex is also the reported position, so each row is reported by
                        // its index in dataList.
                        ExposeTracker.exposeSearchResult(
                            PageConfig(tracker.currentPage, tracker.sourceLocationPage),
                            SearchResultModel(
                                searchType = tracker.searchType,
                                title = item.user_name,
                                searchWord = tracker.searchWord,
                                moduleName = "user",
                                user = item
                            ),
                            positionIndex
                        )
                    }
                }
            }
        } else if (tracker.source == "forum") {
            val list = tracker.dataList as List<ForumListModel.Data.ForumListItem.Board>
            it?.filterNotNull()?.forEach { positionIndex ->
                if (positionIndex < list.size) {
                    val item = list[positionIndex]
                    if (item.board_id > 0) {
                        ExposeTracker.exposeSearchResult(
                            PageConfig(tracker.currentPage, tracker.sourceLocationPage),
                            SearchResultModel(
                                searchType = tracker.searchType,
                                title = item.board_name ?: "",
                                searchWord = tracker.searchWord,
                                moduleName = "forum",
                                boardItem = item
                            ),
                            positionIndex
                        )
                    }
                }
            }
        } else if (tracker.source == "topics") {
            val list = tracker.dataList as List<SearchResultTopicModel.Data.Record>
            it?.filterNotNull()?.forEach { positionIndex ->
                if (positionIndex < list.size) {
                    val item = list[positionIndex]
                    if (item.topic_id > 0) {
                        ExposeTracker.exposeSearchResult(
                            PageConfig(tracker.currentPage, tracker.sourceLocationPage),
                            SearchResultModel(
                                searchType = tracker.searchType,
                                title = item.topic_name,
                                searchWord = tracker.searchWord,
                                moduleName = "topics",
                                topicItem = item
                            ),
                            positionIndex
                        )
                    }
                }
            }
        }
        return true
    }

    /**
     * Left empty, like onItemInScreen and onItemUpload.
     */
    override fun onExposure(position: Int) {
    }

    override fun onItemUpload() {
    }
}
