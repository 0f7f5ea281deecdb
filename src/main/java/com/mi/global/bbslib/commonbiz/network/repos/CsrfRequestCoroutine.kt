/*
 * Sends a settings update with the given CSRF token and body through the repo's network Me
 * service, awaiting a BasicModel.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import okhttp3.RequestBody

suspend fun UserRepo.CsrfRequest(
  csrfToken: String,
  body: RequestBody
): BasicModel {
    return ApiServices.awaitCall(
        network.getMeApiService2().updateAllSettings(
            csrfToken,
            body
        )
    )
}
