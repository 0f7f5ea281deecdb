/*
 * Posts a prebuilt body to the discover service's collectForum and awaits a BasicModel on the post
 * repository's network.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody

internal class SubmitRequestBody2(private val repo: PostRepository, private val body: RequestBody) {

    /**
     * The CSRF token is not a constructor argument; it is read from UserCache on each invoke and
     * passed after the body.
     */
    suspend operator fun invoke(): BasicModel =
        repo.network.awaitCall(
            ApiServices.getDiscoverApiService().collectForum(
                body, UserCache.getCsrfToken()
            )
        )
}
