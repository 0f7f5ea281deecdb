/*
 * Posts a report to the common service's alert endpoint and returns the model awaited from
 * ApiServices.awaitCall.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun ReportSuspend(type: String): BasicModel {
    // The body holds a single key, report_type; unlike the block and follow calls, no CSRF token
    // is sent.
    val paramsJson = JSONObject().put("report_type", type)
    return ApiServices.awaitCall(
        ApiServices.getCommonApiService2().reportXfcAlert(
            paramsJson.toString().toRequestBody(
                MediaTypes.jsonMediaType
            )
        )
    )
}
