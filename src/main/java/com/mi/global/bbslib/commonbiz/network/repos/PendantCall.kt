/*
 * Asks meApiService2 to take down a pendant, sending its id as JSON along with the cached CSRF
 * token.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun UserRepo.pendant(pendantId: Int): BasicModel =
    network.awaitCall(
        network.meApiService2.takeDownPendant(
            JSONObject().put("pendant_id", pendantId).toString().toRequestBody(MediaTypes.jsonMediaType),
            UserCache.getCsrfToken()
        )
    )
