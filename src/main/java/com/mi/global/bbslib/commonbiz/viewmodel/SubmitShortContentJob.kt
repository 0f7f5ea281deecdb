/*
 * Posts the short-content request body with the current CSRF token and stores the parsed result in
 * owner.publishResult.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.PostShortContentResultModel
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody

/** Submits short content */
class SubmitShortContentJob(
    private val owner: PublishPostViewModel,
    private val body: RequestBody,
) {
    suspend operator fun invoke() {
        // No dispatcher switch happens here, so the thread is the one used by the caller or by
        // shortContentPost.
        val result: PostShortContentResultModel = com.mi.global.bbslib.commonbiz.network.repos.shortContentPost(
            params = body,
            token = UserCache.getCsrfToken(),
        )

        // This runs only if the post returns; an exception skips it and propagates.
        owner.publishResult.value = result
    }
}
