package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import okhttp3.RequestBody

/**
 * Updates the user's profile (user/update) with a prebuilt body and the caller-supplied CSRF token.
 */
internal class SubmitCsrfRequest2(private val repo: UserRepo, private val csrfToken: String, private val body: RequestBody) {

    suspend operator fun invoke(): BasicModel =
        repo.network.awaitCall(ApiServices.getMeApiService().updateUser(csrfToken, body))
}
