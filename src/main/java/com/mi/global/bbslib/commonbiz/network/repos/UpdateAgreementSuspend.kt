/*
 * Submits a device's agreement state to the start service as a JSON body with device_id and
 * agreed, then returns the awaited model.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * agreed is sent as a JSON number, not a boolean, and no CSRF token goes with this call.
 */
suspend fun UpdateAgreementSuspend(deviceId: String, agreed: Int): BasicModel =
    ApiServices.awaitCall(
        ApiServices.getStartApiService2().submitPrivateInfo(
            JSONObject().put("device_id", deviceId).put("agreed", agreed)
                .toString()
                .toRequestBody(MediaTypes.jsonMediaType)
        )
    )
