/*
 * Deletes a comment by sending a token and a caller-built request body to the discover service;
 * invoke suspends until the basic model arrives.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import okhttp3.RequestBody

internal class TokenBodyRequestCoroutine(
    private val repo: PostRepository,
    private val token: String,
    private val body: RequestBody
) {
    /**
     * The token goes first and the body second here, the reverse of the reportText call.
     */
    suspend operator fun invoke(): BasicModel {
        return ApiServices.awaitCall(ApiServices.getDiscoverApiService2().deleteComment(token,
            body))
    }
}
