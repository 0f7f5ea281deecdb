/*
 * Loads one page of a board's discover feed. The page size, after cursor and sort settings go
 * straight to getForumContentListSorted.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun fetchBoardDiscoverList(boardId: Int, limit: Int, after: String, sortRule: String, sortType: Int): DiscoverListModel =
    ApiServices.awaitCall(ApiServices.getForumApiService2().getForumContentListSorted(
            boardId,
            limit,
            after,
            sortRule,
            sortType
    ))
