/*
 * Posts a request body that the caller has already built to the start API service's reportDevice
 * call and returns the BasicModel.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import okhttp3.RequestBody

suspend fun bodyRequestCoroutine2(body: RequestBody): BasicModel {
    return ApiServices.getStartApiService2().reportDevice(body).awaitCall()
}
