/*
 * Submits an email subscription through subscribeEmail as a JSON body and returns the resulting
 * model.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.EditEmailResultModel
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun EmailRepo.editEmail(email: String, isXfcSubscribe: Boolean): EditEmailResultModel {
    return network.awaitCall(
        network.commonApiService2.subscribeEmail(
            JSONObject().put("email", email).put("subscribe", 1).put("xfc_subscribe", if (isXfcSubscribe) 1 else 0).toString().toRequestBody(MediaTypes.jsonMediaType)
        )
    )
}
