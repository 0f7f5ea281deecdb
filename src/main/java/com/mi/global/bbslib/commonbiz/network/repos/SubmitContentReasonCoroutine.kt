/*
 * Builds a JSON body keyed by aid, optionally carrying a content reason, and sends it with the
 * token to the common API's offlineText call.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.ContentReasonData
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.shopcomponents.util.isNotNullOrEmptyKt
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun LinkPreviewRepoHolder.submitContentReason(
    aid: Long,
    reason: ContentReasonData?,
    token: String
): BasicModel {
    // Seconds since the epoch for _t; for example, 1700000000123 ms becomes 1700000000 after the
    // integer division.
    val time = System.currentTimeMillis() / 1000
    val params = JSONObject().put("aid", aid).apply {
        // When reason is null or fails the extra check, the body holds only aid; otherwise the
        // label fills both reason and audit_status, and the code becomes reason_type.
        if (reason != null && reason.isNotNullOrEmptyKt()) {
            put("reason", reason.label)
            put("audit_status", reason.label)
            put("reason_type", reason.code)
            put("_t", time)
        }
    }
    val requestBody = params.toString().toRequestBody(MediaTypes.jsonMediaType)
    return network.awaitCall(
        network.getCommonApiService2()
            .offlineText(requestBody, token)
    )
}
