/*
 * Sends one update carrying the chosen pendant id in a JSON body, together with the CSRF token
 * from UserCache, and returns the BasicModel result.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class PendantSetRequest(
    private val pendantId: Int,
    private val userRepo: UserRepo,
) {
    suspend operator fun invoke(): BasicModel = userRepo.network.run {
        // pendant_id is written as a JSON number because pendantId is an Int.
        awaitCall(getMeApiService2().updatePendant(
            JSONObject().put("pendant_id", pendantId).toString().toRequestBody(MediaTypes.jsonMediaType),
            UserCache.getCsrfToken()
        ))
    }
}
