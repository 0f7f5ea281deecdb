/*
 * Builds a small JSON body from a content id and sends it, with the optional token, to the common
 * service's addUserHide call, awaiting the result.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun CommonRepository.ContentTypeRequest(aid: Long, token: String?): BasicModel {
    // The id goes out as a string, not a number, so aid 42 becomes content_id "42", while
    // content_type is always 1.
    val body = JSONObject()
        .put("content_id", aid.toString())
        .put("content_type", 1)
        .toString()
        .toRequestBody(MediaTypes.jsonMediaType)
    return network.awaitCall(network.getCommonApiService2().addUserHide(body, token))
}
