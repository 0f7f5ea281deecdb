/*
 * Sends an action on one item: the id and a true/false flag go into a JSON body, which is posted
 * with the caller's token through the common API service.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun fetchActionRequest(aid: Long, action: Boolean, token: String): BasicModel{
    val baseRequestJson = JSONObject()
        .put("aid", aid)
        .put("action", action) //注意 此处是Boolean
    val requestJson = baseRequestJson.toString().toRequestBody(MediaTypes.jsonMediaType)
    return ApiServices.awaitCall(ApiServices.getCommonApiService2().likeAction(requestJson, token))
}
