/*
 * Two overloads build the same JSON body of record_id and select_status and await the me service's
 * updateXfcUser call with the csrf token read from UserCache; they differ only in the receiver
 * they extend.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun RecordSelectRepository.UpdateSelectStatus(xfcId: Long, status: Int): BasicModel {
    val json = JSONObject()
    // Both values go out as JSON numbers, so xfcId 7 and status 1 send record_id 7 and
    // select_status 1, unlike the string id in ContentTypeRequest.
    json.put("record_id", xfcId)
    json.put("select_status", status)
    val jsonString = json.toString()
    val body = jsonString.toRequestBody(MediaTypes.jsonMediaType)
    return network.awaitCall(network.getMeApiService2().updateXfcUser(
        UserCache.getCsrfToken(),
        body))
}

/** The same request through the xfc view models' repository (TaskViewModel's NetworkRepo3). */
suspend fun NetworkRepo3.UpdateSelectStatus(xfcId: Long, status: Int): BasicModel {
    // This body must stay identical to the one built above, since both overloads hit the same
    // endpoint.
    val json = JSONObject()
    json.put("record_id", xfcId)
    json.put("select_status", status)
    val body = json.toString().toRequestBody(MediaTypes.jsonMediaType)
    return network.awaitCall(network.getMeApiService2().updateXfcUser(
        UserCache.getCsrfToken(),
        body))
}
