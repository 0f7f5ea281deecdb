/*
 * Builds a JSON body with the user id and a numeric type, then posts it with the caller's CSRF
 * token to the me service's banChat call and suspends until the user repository's network returns
 * a BasicModel.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal class BanChatRequest(
    private val repo: UserRepo,
    private val csrfToken: String,
    private val userId: Long,
    private val isBanChat: Boolean
) {
    suspend operator fun invoke(): BasicModel {
        val jsonObject = JSONObject().apply {
            put("uid", userId)
            // isBanChat true sends type 1 and false sends type 2.
            put("type", if(isBanChat) 1 else 2)
        }
        return repo.network.awaitCall(
            ApiServices.getMeApiService().banChat(csrfToken, jsonObject.toString().toRequestBody(MediaTypes.jsonMediaType))
        )
    }
}
