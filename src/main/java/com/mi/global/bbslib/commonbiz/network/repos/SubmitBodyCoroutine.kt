/*
 * Passes the token and a prebuilt request body, in that argument order, to supportComment on the
 * discover service and returns the BasicModel result.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import okhttp3.RequestBody

class SubmitBodyCoroutine(
    private val token: String,
    private val body: RequestBody
) {

    suspend operator fun invoke(): BasicModel = ApiServices.awaitCall(
        ApiServices.discoverApiService2.supportComment(token, body)
    )
}
