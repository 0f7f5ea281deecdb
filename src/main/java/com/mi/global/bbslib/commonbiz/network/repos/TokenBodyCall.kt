/*
 * Posts a comment body with the given token to the discover service's addComment endpoint and
 * returns the BasicModel response.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import okhttp3.RequestBody

class TokenBodyCall(val token: String, val body: RequestBody) {
    suspend fun fetch(): BasicModel {
        return ApiServices.awaitCall(ApiServices.getDiscoverApiService2().addComment(token, body))
    }
}
