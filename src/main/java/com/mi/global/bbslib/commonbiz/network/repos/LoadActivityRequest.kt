/*
 * Sends an activity id and uuid as JSON, with the given token, through the Me service's
 * submitWriteOff call and suspends for the write-off result.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.XfcWriteOffResultModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun loadActivityRequest(token: String, activityId: Int, uuid: String): XfcWriteOffResultModel {
    val service = ApiServices.getMeApiService2()
    val payloadJson = JSONObject()
    payloadJson.put("xfc_activity_id", activityId)
    payloadJson.put("uuid", uuid)
    // For example, activityId 7 and uuid "abc" give a body holding xfc_activity_id 7 and uuid
    // "abc".
    val body = payloadJson.toString().toRequestBody(MediaTypes.jsonMediaType)
    return ApiServices.awaitCall(service.submitWriteOff(token, body))
}
