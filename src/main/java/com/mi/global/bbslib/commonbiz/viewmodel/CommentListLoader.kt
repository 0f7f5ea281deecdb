/*
 * Loads one page of a post's comments for the view model's postAid, sourceType and tabType, then
 * publishes it to commentsLiveData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.CommentListModel

fun PostDetailViewModel.CommentListLoader(limit: Int, after: String, sortType: Int) =
    launch {
        // A null result passes the nullable cast and is published as null.
        commentsLiveData.setValue(
            discoverRepository.fetchPaged(
                postAid,
                limit,
                after,
                sortType,
                sourceType,
                tabType
            ) as CommentListModel?
        )
    }
