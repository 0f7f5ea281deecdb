package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import okhttp3.RequestBody

/**
 * Sends the body with the token via submitWithToken; it differs from TokenBodyRequestCoroutine
 * only in the endpoint it calls.
 */
internal class TokenBodyCoroutine(
    private val repo: PostRepository,
    private val token: String,
    private val body: RequestBody
) {
    suspend operator fun invoke(): BasicModel {
        return ApiServices.awaitCall(ApiServices.getDiscoverApiService2().submitWithToken(token,
            body))
    }
}
