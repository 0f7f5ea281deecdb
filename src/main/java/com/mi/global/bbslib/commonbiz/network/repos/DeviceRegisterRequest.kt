/*
 * Reports a device by sending its guest id as JSON through the start service's reportDevice call,
 * and returns the BasicModel that awaitCall produces.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun deviceRegisterRequest(gustId: String): BasicModel {
    val service = ApiServices.getStartApiService2()
    // The parameter spelled gustId is sent under the key guest_id.
    val payloadJson = JSONObject().put("guest_id", gustId)
    val requestBody = payloadJson.toString().toRequestBody(MediaTypes.jsonMediaType)
    return ApiServices.awaitCall(service.reportDevice(requestBody))
}
