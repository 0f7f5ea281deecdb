package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import okhttp3.RequestBody

suspend fun csrfBodyRetryCoroutine(csrfToken: String, body: RequestBody): BasicModel {
    // Same shape as the request call but hits the retry endpoint; the caller supplies the token
    // again.
    return ApiServices.getMeApiService2().csrfBodyRetry(csrfToken, body).awaitCall()
}
