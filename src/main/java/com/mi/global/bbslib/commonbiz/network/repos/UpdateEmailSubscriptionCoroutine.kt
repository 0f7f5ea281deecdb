/*
 * Sends an email address and its two subscription flags as one JSON object to the me service's
 * subscribeEmail endpoint, and returns the edit result.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.EditEmailResultModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun updateEmailSubscription(email: String, isSubscribe: Boolean, isXfcSubscribe: Boolean): EditEmailResultModel {
    // Both flags go out as integers, not booleans: isSubscribe true with isXfcSubscribe false
    // gives subscribe 1 and xfc_subscribe 0.
    val json = JSONObject()
        .put("email", email)
        .put("subscribe", if (isSubscribe) 1 else 0)
        .put("xfc_subscribe", if (isXfcSubscribe) 1 else 0)

    val requestBody = json.toString().toRequestBody(MediaTypes.jsonMediaType)

    return ApiServices.awaitCall(
        ApiServices.meApiService2.subscribeEmail(
            requestBody
        )
    )
}
