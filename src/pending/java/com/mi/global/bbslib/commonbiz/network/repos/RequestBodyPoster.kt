/*
 * Posts an already-built RequestBody unchanged to postBody on the event service and returns the
 * awaited BasicModel; no CSRF token is attached.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import okhttp3.RequestBody

class RequestBodyPoster(
    private val networkRepo: NetworkRepo,
    private val body: RequestBody,
) {
    suspend operator fun invoke(): BasicModel = networkRepo.network.run {
        awaitCall(getEventApiService2().postBody(body))
    }
}
