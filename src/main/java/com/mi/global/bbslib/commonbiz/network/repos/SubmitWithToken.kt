/*
 * Sends a caller-built body and a token to the user service's deleteDraft endpoint; the caller
 * supplies the token, and it is not read from UserCache.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import okhttp3.RequestBody

class SubmitWithToken(
    private val holder: UserRepo,
    private val body: RequestBody,
    private val token: String
    ) {
    suspend operator fun invoke(): BasicModel {
        return holder.network.awaitCall(
            ApiServices.getMeApiService2().deleteDraft(body, token)
        )
    }
}
