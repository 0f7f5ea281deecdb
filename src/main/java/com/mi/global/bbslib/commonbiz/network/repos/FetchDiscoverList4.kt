/*
 * Fetches the discover recommend list, passing limit and the after string straight to
 * getRecommendList, and awaits the result on the post repository's network.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal class FetchDiscoverList4(
    private val repo: PostRepository,
    private val limit: Int,
    private val after: String
) {
    suspend operator fun invoke(): DiscoverListModel =
        repo.network.awaitCall(ApiServices.getDiscoverApiService().getRecommendList(limit, after))
}
