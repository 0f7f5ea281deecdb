/*
 * Binds a card: the number and verification code go into a JSON body, which is posted with the
 * cached CSRF token, and the caller suspends until the parsed result returns.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.XfcCardBindResultModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun BindXfcCard(cardNum: String, code: String): XfcCardBindResultModel {
    val param = JSONObject().apply {
        put("card_number", cardNum)
        put("verification_code", code)
    }
    val body = param.toString().toRequestBody(MediaTypes.jsonMediaType)
    // The CSRF token is read from the user cache on each call.
    return ApiServices.awaitCall(
        ApiServices.getXfcApiService().bindXfcCard(
            UserCache.getCsrfToken(), body
        )
    )
}
