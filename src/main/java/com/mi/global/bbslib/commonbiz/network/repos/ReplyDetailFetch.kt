/*
 * Loads one page of replies under a comment of item aid, using limit and the after cursor. The
 * fifth argument is always the constant 4.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.ReplyDetailModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun fetchReplyDetail(aid: Long, commentId: String, limit: Int, after: String): ReplyDetailModel =
    ApiServices.awaitCall(ApiServices.getDiscoverApiService2().getReplyList(
            aid,
            commentId,
            limit,
            after,
            4,
        ))
