/*
 * Saves the user's signature: builds a one-key JSON body and awaits the me service's editSignature
 * call with the cached CSRF token.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** Saves the user's signature, sent as {"signature": ...} with the CSRF token. */
suspend fun editSignature(signature: String): BasicModel {
    // JSONObject.put escapes quotes and control characters, so any signature text yields valid
    // JSON.
    val requestBody = JSONObject().put("signature", signature).toString().toRequestBody(MediaTypes.jsonMediaType)
    // The call suspends until the answer arrives and returns the parsed BasicModel.
    return ApiServices.awaitCall(ApiServices.meApiService2.editSignature(UserCache.getCsrfToken(), requestBody))
}
