/*
 * Runs a keyword search on the headlines service and awaits a DiscoverListModel, passing keyword,
 * limit and afterId through unchanged.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal suspend fun discoverListCoroutine2(
  keyword: String,
  limit: Int,
  afterId: String
): DiscoverListModel {
    return ApiServices.awaitCall(
        ApiServices.getHeadlinesApiService2().searchContent(
            keyword,
            limit,
            afterId
        )
    )
}
