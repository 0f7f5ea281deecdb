/*
 * Posts a prebuilt request body as a short-content draft through the discover service, together
 * with a token and a sensors id, and returns the PostShortContentDraftResultModel.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.PostShortContentDraftResultModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import okhttp3.RequestBody

class ShortContentDraftPost(val params: RequestBody, val token: String, val sensorsId: String) {
    suspend fun fetch(): PostShortContentDraftResultModel {
        return ApiServices.awaitCall(ApiServices.getDiscoverApiService2().addDraft(params, token, sensorsId))
    }
}
