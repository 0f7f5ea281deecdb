/*
 * Sends a chat message as a JSON body holding message and to_user_id, attaches the CSRF token from
 * UserCache, and suspends until awaitCall returns the basic result.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun ApiServices.sendMessage(msg: String, toUserId: String): BasicModel = awaitCall(
    getMeApiService2().sendChat(
        JSONObject().put(
            "message",
            msg
        ).put("to_user_id", toUserId).toString().toRequestBody(MediaTypes.jsonMediaType),
        UserCache.getCsrfToken()
    )
)
