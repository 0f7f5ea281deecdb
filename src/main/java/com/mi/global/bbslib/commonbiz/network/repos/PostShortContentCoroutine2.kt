/*
 * Posts a prepared request body with the token to createText on the discover service and awaits a
 * PostShortContentResultModel.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.PostShortContentResultModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import okhttp3.RequestBody

internal suspend fun postShortContentCoroutine2(body: RequestBody, token: String): PostShortContentResultModel {
    return ApiServices.awaitCall(ApiServices.getDiscoverApiService2().createText(body, token))
}
