/*
 * Posts the given body with the CSRF token to the me service and returns the basic result.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import okhttp3.RequestBody

suspend fun submitCsrf(csrfToken: String, body: RequestBody): BasicModel {
    return ApiServices.awaitCall(
        ApiServices.getMeApiService2().submitWithCsrf(csrfToken, body)
    )
}
