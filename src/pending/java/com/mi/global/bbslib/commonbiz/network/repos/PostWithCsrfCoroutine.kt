/*
 * Sends a caller-built request body to the me API's postWithToken call with the CSRF token passed
 * in, not read from UserCache.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import okhttp3.RequestBody

suspend fun UserRepo.postWithCsrf(csrfToken: String, body: RequestBody): BasicModel {
    return network.awaitCall(
        network.getMeApiService2()
            .postWithToken(csrfToken, body)
    )
}
