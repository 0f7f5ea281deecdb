/*
 * Searches topics by key on the discover API service, with limit and after passed through
 * unchanged, and suspends until the TopicSearchResultModel arrives.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

class SearchTopics constructor(
    private val networkHolder3: NetworkHolder3,
    private val key: String,
    private val limit: Int,
    private val after: String
) {
    suspend operator fun invoke(): TopicSearchResultModel {
        return ApiServices.getDiscoverApiService().searchTopics(key, limit, after).awaitCall()
    }
}
