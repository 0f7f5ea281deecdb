/*
 * Forwards all six arguments unchanged and in order to the discover service's getCommentList call,
 * then awaits its reply.
 */
package com.mi.global.bbslib.commonbiz.network.repos

suspend fun DiscoverRepository.FetchCommentList(
    subjectId: Long,
    limit: Int,
    after: String?,
    sortType: Int,
    commentId: String?,
    firstCommentId: String?
) = network.awaitCall(network.getDiscoverApiService2().getCommentList(subjectId, limit, after, sortType, commentId, firstCommentId))
