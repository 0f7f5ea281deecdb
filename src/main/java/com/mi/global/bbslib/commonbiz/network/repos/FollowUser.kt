/*
 * Sends a follow request for one user to the common API service as a JSON body, with the token
 * passed beside it as a separate argument.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class FollowUser constructor(
    private val userId: String,
    private val followType: Int,
    private val linkPreviewRepoHolder: LinkPreviewRepoHolder,
    private val token: String
) {
    suspend operator fun invoke(): BasicModel {
        val json = JSONObject()
            .put("follow_user_id", userId)
            .put("follow_type", followType)
        // The object is serialized to a string and sent with the JSON media type, so the server
        // gets follow_user_id and follow_type as body fields.
        val body = json.toString().toRequestBody(MediaTypes.jsonMediaType)
        // Here awaitCall is called on ApiServices with the call as its argument, not chained onto
        // the call as elsewhere.
        return ApiServices.awaitCall(ApiServices.getCommonApiService().followUser(body, token))
    }
}
