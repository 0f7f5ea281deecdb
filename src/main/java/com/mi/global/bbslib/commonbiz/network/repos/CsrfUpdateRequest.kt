package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import okhttp3.RequestBody

suspend fun updateCsrf(csrfToken: String, body: RequestBody): BasicModel {
    // Same shape as the submit call: callers supply both the CSRF token and a ready body.
    return ApiServices.awaitCall(
        ApiServices.getMeApiService2().updateWithCsrf(csrfToken, body)
    )
}
