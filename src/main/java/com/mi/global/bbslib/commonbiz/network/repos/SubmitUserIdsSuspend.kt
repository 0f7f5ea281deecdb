/*
 * Follows a batch of users through the me-service: the ids become a JSON array in the request
 * body, sent with the cached CSRF token, and the awaited model is returned.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

suspend fun SubmitUserIdsSuspend(list: List<String>): BasicModel {
    val paramsJson = JSONObject()
    // On an empty list the user_ids key is left out entirely, so the body sent is an empty JSON
    // object rather than an empty array.
    if (list.isNotEmpty()) {
        val userIds = JSONArray()
        // Ids keep list order and duplicates, so a list of "a", "a" is sent as a two-element
        // array.
        list.iterator().forEach {
            userIds.put(it)
        }
        paramsJson.put("user_ids", userIds)
    }
    val body = paramsJson.toString().toRequestBody(MediaTypes.jsonMediaType)
    return ApiServices.awaitCall(
        ApiServices.getMeApiService2().followBatch(
            UserCache.getCsrfToken(),
            body
        )
    )
}
