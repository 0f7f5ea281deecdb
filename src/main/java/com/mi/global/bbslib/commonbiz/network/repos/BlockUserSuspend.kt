/*
 * Asks the me-service to block one user, sending a JSON body and the cached CSRF token, and
 * returns the model that ApiServices.awaitCall yields for the call.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The reason field is always the fixed value pull-black, so only the target user id varies between
 * calls.
 */
suspend fun BlockUserSuspend(toUserId: String): BasicModel =
    ApiServices.awaitCall(
        ApiServices.getMeApiService2().blockUser(
            JSONObject().put("reason", "pull-black").put("to_user_id", toUserId)
                .toString()
                .toRequestBody(MediaTypes.jsonMediaType),
            UserCache.getCsrfToken()
        )
    )
