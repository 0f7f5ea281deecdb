/*
 * Fetches one page of comments for a subject from the discover service and returns the parsed
 * body, throwing if the request fails or the body is null.
 */
package com.mi.global.bbslib.commonbiz.network

import com.mi.global.bbslib.commonbiz.model.CommentListModel

/**
 * Use case for fetching comment list.
 */
class FetchCommentList(
    private val subjectId: Long,
    private val limit: Int,
    private val after: String,
    private val sortType: Int,
    private val commentId: String,
    private val firstCommentId: String,
) {
    suspend operator fun invoke(): CommentListModel {
        // with(ApiServices) brings the member extension awaitCall into scope; the request is not
        // cancelled along with the coroutine.
        return with(ApiServices) {
            discoverApiService.getCommentList(
                subjectId,
                limit,
                after,
                sortType,
                commentId,
                firstCommentId,
            ).awaitCall()
        }
    }
}
