/*
 * Sends the user's action on an activity as a JSON body, with the cached CSRF token, through
 * submitUserWant, and returns what awaitCall yields.
 */
package com.mi.global.bbslib.commonbiz.network

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun NetworkHolder.activityAction(
    activityId: Long,
    action: Boolean
): BasicModel {
    // The body has two keys, for example activity_id 12 and action true.
    val json = JSONObject().apply {
        put("activity_id", activityId)
        put("action", action)
    }.toString()
    val csrf = UserCache.getCsrfToken()
    return network.awaitCall(
        network.xfcApiService2.submitUserWant(
            csrf,
            json.toRequestBody(MediaTypes.jsonMediaType)
        )
    )
}
