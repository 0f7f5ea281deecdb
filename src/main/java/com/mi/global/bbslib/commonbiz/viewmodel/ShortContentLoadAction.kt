/*
 * Loads a short-content post in two steps and posts the results to LiveData: a parallel load
 * returns a triple, then a load built from its detail returns a pair.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import kotlinx.coroutines.coroutineScope

internal suspend fun ShortContentDetailViewModel.shortContentLoadAction(aid: Long) {
    val triple = coroutineScope(
        ParallelLoadLambda(this, aid)) as Triple<*, *, *>
    val detail = triple.first as ShortContentDetailModel?
    this.apply {
        liked.setValue(triple.second)
        // commentList is set before afterCursor reads it; the cursor becomes empty when the list
        // or its after value is null.
        commentList = triple.third as CommentListModel?
        afterCursor = commentList?.data?.after ?: ""
    }
    val forumAndGoods = coroutineScope {
        LoadShortContentDetail(
    detail, this@shortContentLoadAction) }
    postResult.setValue(forumAndGoods.first)
    pinned.setValue(forumAndGoods.second)
    comments.setValue(detail)
}
