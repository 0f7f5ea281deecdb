/*
 * Creates a short post by passing the prebuilt params body, token and sensorsId unchanged to
 * createMessage on the discover service, returning a PostShortContentResultModel.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.PostShortContentResultModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import okhttp3.RequestBody

class PostShortContentCoroutine(
    private val params: RequestBody,
    private val token: String,
    private val sensorsId: String
) {

    suspend operator fun invoke(): PostShortContentResultModel = ApiServices.awaitCall(
        ApiServices.discoverApiService2.createMessage(params, token, sensorsId)
    )
}
