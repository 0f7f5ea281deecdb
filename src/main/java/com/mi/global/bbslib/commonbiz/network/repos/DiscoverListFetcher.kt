/*
 * Calls getThreadCollect with the stored limit and after values, passed as plain call arguments
 * rather than a body, and suspends until awaitCall yields the DiscoverListModel.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel

class DiscoverListFetcher(private val userRepo: UserRepo, private val limit: Int, private val after: String) {
    suspend operator fun invoke(): DiscoverListModel = userRepo.network.run {
        awaitCall(getMeApiService2().getThreadCollect(limit, after))
    }
}
