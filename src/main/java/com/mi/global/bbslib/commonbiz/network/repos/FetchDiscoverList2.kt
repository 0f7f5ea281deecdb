/*
 * Loads one page of the discover feed as a suspending call, forwarding limit and after to the feed
 * endpoint unchanged.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel

class FetchDiscoverList2(
    private val owner: PostRepository,
    private val limit: Int,
    private val after: String
) {
    suspend operator fun invoke(): DiscoverListModel {
        owner.network.run {
            return awaitCall(discoverApiService2.getFeedList(limit, after))
        }
    }
}
