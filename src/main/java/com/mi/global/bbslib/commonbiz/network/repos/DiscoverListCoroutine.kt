/*
 * Loads a user's threads by sending userId, limit and after to meApiService2.getUserThreads and
 * returning what awaitCall yields.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import kotlinx.coroutines.CoroutineScope

class DiscoverListCoroutine(
    private val repository: MeRepository,
    private val userId: String,
    private val limit: Int,
    private val after: String
) {
    suspend operator fun invoke(scope: CoroutineScope): DiscoverListModel {
        // All three constructor values reach the request unchanged, with no check on limit or
        // after.
        return with(repository.apiServices) { awaitCall(meApiService2.getUserThreads(userId, limit, after)) }
    }
}
