/*
 * Fetches the list for one specialId from the headlines service's getAlbumInfoList, passing limit
 * and after unchanged, and awaits the result on the forum repository's apiService.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal class FetchSpecialDiscoverList(
    private val repo: ForumRepository,
    private val specialId: Int,
    private val limit: Int,
    private val after: String
) {
    suspend operator fun invoke(): DiscoverListModel =
        repo.apiService.awaitCall(ApiServices.getHeadlinesApiService().getAlbumInfoList(specialId, limit, after))
}
