/*
 * Updates the user's email and two subscription flags. The booleans become 1 or 0 in a JSON body
 * posted to the me service, and EditEmailCall reuses this with subscribe forced on.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.EditEmailResultModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun fetchEditEmail(email: String, isSubscribe: Boolean, isXfcSubscribe: Boolean): EditEmailResultModel {
    // For example, isSubscribe=true and isXfcSubscribe=false send subscribe 1 and xfc_subscribe 0.
    val json = JSONObject()
        .put("email", email)
        .put("subscribe", if (isSubscribe) 1 else 0)
        .put("xfc_subscribe", if (isXfcSubscribe) 1 else 0)
    val body = json.toString().toRequestBody(MediaTypes.jsonMediaType)
    return ApiServices.awaitCall(ApiServices.getMeApiService2().editEmail(body))
}

/** The subscribe dialog's request: [email] subscribed (subscribe 1), with the club flag as given. */
class EditEmailCall(
    private val email: String,
    private val isXfcSubscribe: Boolean,
    private val repo: CommonRepository
) {
    suspend operator fun invoke(): EditEmailResultModel = fetchEditEmail(email, true, isXfcSubscribe)
}
