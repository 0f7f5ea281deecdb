/*
 * Requests the first page of featured posts, at most 10 of them with an empty cursor.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.FeaturePostListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

/** Fetches posts to display in a feature */
class FetchFeaturePostsJob(
    private val owner: ShortContentDetailViewModel
) {
    /**
     * Returns the parsed answer without storing it on owner, so the caller chooses where it goes.
     */
    suspend operator fun invoke(): FeaturePostListModel = ApiServices.awaitCall(
        call = ApiServices.getDiscoverApiService2().getFeaturedPostList(10, "")
    )
}
