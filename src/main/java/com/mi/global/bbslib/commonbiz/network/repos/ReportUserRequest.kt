/*
 * Reports a user by posting a JSON body that holds the user id and audit reason, with the token
 * passed alongside.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun reportUser(userId: String, reason: String, token: String): BasicModel {
    // The body keys are reported_user and audit_reason, not the parameter names.
    val json = HomepageHelpers.emptyJson(Unit).put("reported_user", userId)
        .put("audit_reason", reason)

    // The JSON is serialized once and sent with the shared JSON media type.
    val body = json.toString().toRequestBody(MediaTypes.jsonMediaType)

    return ApiServices.awaitCall(
        ApiServices.getCommonApiService2().reportUser(body, token)
    )
}
