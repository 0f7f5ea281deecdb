/*
 * Loads a page of special-subject posts from the discover service for a fixed subject, passes the
 * caller's limit and after values on unchanged and returns the awaited DiscoverListModel.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

class FetchDiscoverList(
    private val holder: PostRepository,
    private val limit: Int,
    private val after: String

) {

    suspend operator fun invoke(): DiscoverListModel {
        return holder.network.awaitCall(
            ApiServices.getDiscoverApiService2().getSpecialSubjectPosts(
                "MIUI",
                limit,
                after
            )
        )
    }

}
