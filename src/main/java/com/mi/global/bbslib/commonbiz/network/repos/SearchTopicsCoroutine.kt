/*
 * Searches topics by name through the headlines API, passing keyword, limit and afterId straight
 * through and suspending until awaitCall returns.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.SearchResultTopicModel

suspend fun NetworkRepository4.searchTopics(keyword: String, limit: Int, afterId: String): SearchResultTopicModel {
    return network.awaitCall(
        network.getHeadlinesApiService2()
            .searchTopicsByName(keyword, limit, afterId)
    )
}
