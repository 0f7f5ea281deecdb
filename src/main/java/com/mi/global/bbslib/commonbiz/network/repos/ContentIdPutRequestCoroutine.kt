/*
 * Builds a small JSON body naming one content item, sends it with the caller's token to
 * addUserHide on the common service, and returns the BasicModel result.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ContentIdPutRequestCoroutine(private val id: Long, private val token: String) {

    suspend operator fun invoke(): BasicModel {
        // The id is sent as a string while content_type is the number 3, so an id of 42 yields
        // {"content_id":"42","content_type":3}.
        val requestBody = JSONObject().put("content_id", id.toString()).put("content_type", 3)
            .toString().toRequestBody(MediaTypes.jsonMediaType)
        return ApiServices.awaitCall(ApiServices.commonApiService2.addUserHide(requestBody, token))
    }
}
