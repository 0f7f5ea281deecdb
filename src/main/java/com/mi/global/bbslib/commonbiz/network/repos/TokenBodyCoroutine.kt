package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.ReportResultModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import okhttp3.RequestBody

/**
 * Sends a short content report (text/report) with the token; it differs from
 * TokenBodyRequestCoroutine only in the endpoint it calls.
 */
internal class TokenBodyCoroutine(
    private val repo: PostRepository,
    private val token: String,
    private val body: RequestBody
) {
    suspend operator fun invoke(): ReportResultModel {
        return ApiServices.awaitCall(ApiServices.getCommonApiService2().reportText(body, token))
    }
}
