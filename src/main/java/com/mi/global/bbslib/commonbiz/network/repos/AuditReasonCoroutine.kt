/*
 * Sends an audit reason for one item to the common API service's deleteText call, with the token
 * passed alongside the JSON body.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun auditReasonCoroutine(id: Long, reason: String, token: String): BasicModel {
    // The body holds only the id and audit_reason keys, for example
    // {"id":42,"audit_reason":"spam"}.
    val requestBody = HomepageHelpers.emptyJson().put("id", id).put("audit_reason", reason)
        .toString().toRequestBody(MediaTypes.jsonMediaType)
    return ApiServices.getCommonApiService2().deleteText(requestBody, token).awaitCall()
}
