/*
 * Requests one list of recommended forum threads for a board; the constructor fixes every query
 * value, and invoke hands them unchanged to the forum service and awaits the result.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.XfcForumRecommendListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal class ForumRecommendCoroutine(
    private val repo: NetworkRepository3,
    private val boardId: Int,
    private val type: String,
    private val sortType: Int?,
    private val limit: Int,
    private val after: String,
) {
    /**
     * sortType is nullable and is passed through as null when the caller gives none.
     */
    suspend operator fun invoke(): XfcForumRecommendListModel {
        return ApiServices.awaitCall(ApiServices.getForumApiService2().getXfcTopGoodRecommendList(boardId,
            type, sortType, limit, after))
    }
}
