package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.SearchResultForumsModel

/**
 * Forums whose name matches the keyword, with page-number paging, through the headlines service.
 */
suspend fun NetworkRepository4.FetchSearchForums(keyword: String, limit: Int, page: Int): SearchResultForumsModel =
    network.awaitCall(network.getHeadlinesApiService2().searchBoards(keyword, limit, page))
