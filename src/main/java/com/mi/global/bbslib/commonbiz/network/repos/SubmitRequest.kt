/*
 * Posts a request body built by the caller to the headlines API service's remindCheckIn endpoint
 * and suspends until the BasicModel reply is returned.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import okhttp3.RequestBody

class SubmitRequest constructor(
    private val forumRepository: ForumRepository,
    private val body: RequestBody
) {
    suspend operator fun invoke(): BasicModel {
        return ApiServices.getHeadlinesApiService().remindCheckIn(body).awaitCall()
    }
}
