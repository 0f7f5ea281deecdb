/*
 * Sends a JSON body holding only the aid to the common service's deleteText endpoint. The token is
 * not part of the body and goes to that call as a separate argument.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun requestAidToken(aid: Long, token: String): BasicModel {
    val json = JSONObject()
        .put("aid", aid)
    val requestBody = json.toString().toRequestBody(MediaTypes.jsonMediaType)

    return ApiServices.awaitCall(ApiServices.commonApiService2.deleteText(requestBody,
        token))
}
