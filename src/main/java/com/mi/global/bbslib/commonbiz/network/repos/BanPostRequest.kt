/*
 * Builds the same JSON body shape as the chat ban request, with a user id and a numeric type, but
 * posts it with the CSRF token to the me service's banUser call.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal class BanPostRequest(
    private val repo: UserRepo,
    private val csrfToken: String,
    private val userId: Long,
    private val isBanPost: Boolean
) {
    suspend operator fun invoke(): BasicModel {
        val jsonObject = JSONObject().apply {
            put("uid", userId)
            // isBanPost true sends type 1 and false sends type 2.
            put("type", if(isBanPost) 1 else 2)
        }
        return repo.network.awaitCall(
            ApiServices.getMeApiService().banUser(csrfToken, jsonObject.toString().toRequestBody(MediaTypes.jsonMediaType))
        )
    }
}
