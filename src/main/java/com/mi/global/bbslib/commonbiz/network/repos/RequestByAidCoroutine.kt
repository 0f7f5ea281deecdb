/*
 * Posts a JSON body holding only the aid to the common service's addAnnounceShareCount endpoint
 * and returns the basic result.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun requestByAid(aid: Long): BasicModel {
    // The aid is written as a JSON number, so an aid of 42 yields the body {"aid":42}.
    val json = JSONObject()
        .put("aid", aid)
    val requestBody = json.toString().toRequestBody(MediaTypes.jsonMediaType)

    return ApiServices.awaitCall(
        ApiServices.commonApiService2.addAnnounceShareCount(requestBody)
    )
}
