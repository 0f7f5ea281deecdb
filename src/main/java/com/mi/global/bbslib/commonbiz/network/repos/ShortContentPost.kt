/*
 * Posts short text content through createText with a token the caller supplies rather than the
 * cached one; the body must already be built.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.PostShortContentResultModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import okhttp3.RequestBody

suspend fun shortContentPost(params: RequestBody, token: String): PostShortContentResultModel {
    return ApiServices.awaitCall(ApiServices.getDiscoverApiService2().createText(params, token))
}
