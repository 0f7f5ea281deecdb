/*
 * Sends a user block status update as a JSON body holding the target id and status, along with the
 * cached CSRF token.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun userBlockUpdate(toUserId: String, blockStatus: Int): BasicModel {
    // For example, ("42", 1) sends blocked_user as the JSON string "42" and block_status as the
    // number 1.
    val param = JSONObject().put("blocked_user", toUserId).put("block_status", blockStatus).toString()
        .toRequestBody(MediaTypes.jsonMediaType)
    return ApiServices.awaitCall(ApiServices.getMeApiService2().blockUser(param, UserCache.getCsrfToken()))
}
