package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import okhttp3.RequestBody

suspend fun csrfBodyRequestCoroutine(csrfToken: String, body: RequestBody): BasicModel {
    // Sends the body unchanged with the given CSRF token and suspends until the call completes.
    return ApiServices.getMeApiService2().updateSettings(csrfToken, body).awaitCall()
}
