package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import okhttp3.RequestBody

/**
 * Follows or unfollows a user (user/follow): callers supply both the CSRF token and a ready body.
 */
class CsrfUpdateRequest(private val repo: UserRepo, private val csrfToken: String?, private val body: RequestBody) {
    suspend operator fun invoke(): BasicModel =
        ApiServices.awaitCall(repo.network.getMeApiService2().followUser(csrfToken, body))
}
