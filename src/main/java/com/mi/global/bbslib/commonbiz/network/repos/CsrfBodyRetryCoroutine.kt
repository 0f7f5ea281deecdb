package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import okhttp3.RequestBody

suspend fun csrfBodyRetryCoroutine(csrfToken: String, body: RequestBody): BasicModel {
    // Follows or unfollows a user (user/follow); the caller supplies the token
    // again.
    return ApiServices.getMeApiService2().followUser(csrfToken, body).awaitCall()
}
