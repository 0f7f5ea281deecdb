package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import okhttp3.RequestBody

/**
 * Sends a prebuilt request body with the caller-supplied CSRF token.
 */
internal class SubmitCsrfRequest2(private val repo: UserRepo, private val csrfToken: String, private val body: RequestBody) {

    suspend operator fun invoke(): BasicModel =
        repo.network.awaitCall(ApiServices.getMeApiService().submitCsrfRequest(csrfToken, body))
}
