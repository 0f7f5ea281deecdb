/*
 * Fetches one page of albums from the headlines service's getMoreAlbums, passing page and limit
 * unchanged, and awaits the result on the forum repository's apiService.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.AlbumResultModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal class FetchAlbumList(
    private val repo: ForumRepository,
    private val page: Int,
    private val limit: Int
) {
    suspend operator fun invoke(): AlbumResultModel =
        repo.apiService.awaitCall(ApiServices.getHeadlinesApiService().getMoreAlbums(page, limit))
}
