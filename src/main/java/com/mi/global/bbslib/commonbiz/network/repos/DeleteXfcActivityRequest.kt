package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** Removes the managed activity activityId (sent as the JSON number activity_id, with the cached token). */
suspend fun deleteXfcActivityRequest(activityId: Long): BasicModel {
    val payloadJson = JSONObject()
    payloadJson.put("activity_id", activityId)
    val body = payloadJson.toString().toRequestBody(MediaTypes.jsonMediaType)
    return ApiServices.awaitCall(ApiServices.getMeApiService2().deleteWriteOffActivity(UserCache.getCsrfToken(), body))
}
