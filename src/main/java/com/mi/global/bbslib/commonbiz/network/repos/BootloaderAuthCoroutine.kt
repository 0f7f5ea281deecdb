/*
 * Requests bootloader authorization from the me API service with a JSON body that carries one
 * flag.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.BootloaderAuthModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun bootloaderAuthCoroutine(isRetry: Boolean): BootloaderAuthModel {
    // isRetry is sent as a JSON boolean, so a retry sends {"is_retry":true} and a first attempt
    // sends {"is_retry":false}.
    val requestBody = HomepageHelpers.emptyJson().put("is_retry", isRetry)
        .toString().toRequestBody(MediaTypes.jsonMediaType)
    return ApiServices.getMeApiService2().applyBootloaderAuth(requestBody).awaitCall()
}
