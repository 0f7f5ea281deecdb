/*
 * Runs forum calls on the IO dispatcher: topic pages go through HeadlinesRecommendFetcher, which
 * is handed this repository, and board info calls the home index endpoint directly.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.network.ApiServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ForumRepository(val network: ApiServices) {
    suspend fun fetchTopics(page: Int, pin: String, isFirst: Boolean) =
        withContext(Dispatchers.IO) { HeadlinesRecommendFetcher(page, pin, isFirst, this@ForumRepository)() }

    /**
     * The Int named toString is the first argument of getHomeIndex; the second is always null.
     */
    suspend fun fetchBoardInfo(toString: Int) =
        withContext(Dispatchers.IO) { network.awaitCall(network.getHeadlinesApiService2().getHomeIndex(toString, null)) }
}
