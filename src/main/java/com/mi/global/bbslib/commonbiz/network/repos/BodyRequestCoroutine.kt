/*
 * Sends a prebuilt request body to the agreePolicy endpoint and returns the BasicModel that
 * ApiServices.awaitCall yields.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import okhttp3.RequestBody

class BodyRequestCoroutine(private val body: RequestBody) {

    suspend operator fun invoke(): BasicModel =
        ApiServices.awaitCall(ApiServices.meApiService2.agreePolicy(body))
}
