/*
 * Sends a caller-built body to the discover service's vote endpoint with the cached CSRF token;
 * the body passes through unchanged, so the caller owns its format.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody

suspend fun SubmitBasicRequest(
    body: RequestBody
): BasicModel {
    return ApiServices.awaitCall(
        ApiServices.getDiscoverApiService().submitVote(
            body,
            UserCache.getCsrfToken()
        )
    )
}
