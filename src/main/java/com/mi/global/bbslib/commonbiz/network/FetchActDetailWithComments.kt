/*
 * Runs the activity-detail and comment-list requests in parallel on Dispatchers.IO inside the
 * caller's scope and returns both results as a pair, detail first.
 */
package com.mi.global.bbslib.commonbiz.network

import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.XfcActDetailModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Combined use case for fetching activity detail and comments concurrently.
 */
class FetchActDetailWithComments(
    private val xfcActId: Long,
    private val xfcId: Int,
    private val subjectId: Long,
    private val limit: Int,
    private val after: String,
    private val sortType: Int,
    private val commentId: String,
    private val firstCommentId: String,
) {
    suspend operator fun invoke(scope: CoroutineScope): Pair<XfcActDetailModel, CommentListModel> {
        val detailDeferred = scope.async(Dispatchers.IO) {
            // FetchXfcActDetailAlt sends the same request as FetchXfcActDetail.
            FetchXfcActDetailAlt(xfcActId, xfcId).invoke()
        }
        val commentsDeferred = scope.async(Dispatchers.IO) {
            FetchCommentList(subjectId, limit, after, sortType, commentId, firstCommentId).invoke()
        }

        // Both requests are started before either await, so they overlap; await rethrows a failure
        // from either, so the pair is returned only when both succeed.
        return Pair(detailDeferred.await(), commentsDeferred.await())
    }
}
