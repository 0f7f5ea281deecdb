/*
 * Requests the video upload config by posting an empty JSON body and the current CSRF token to
 * commonApiService2.uploadVideoConfig, then returning the VideoUploadConfigModel.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.VideoUploadConfigModel
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import kotlinx.coroutines.CoroutineScope
import okhttp3.RequestBody
import org.json.JSONObject

class VideoUploadConfigCoroutine(
    private val repository: CommonRepository
) {
    suspend operator fun invoke(scope: CoroutineScope): VideoUploadConfigModel {
        // The request body is an empty JSON object
        val body = RequestBody.create(MediaTypes.jsonMediaType, JSONObject().toString())
        // The body is built before entering with(), so a new one is made on each invoke.
        return with(repository.apiServices) {
            // UserCache.getCsrfToken() is read at call time, as with the self-introduction submit.
            awaitCall(commonApiService2.uploadVideoConfig(
                body,
                UserCache.getCsrfToken()
            ))
        }
    }
}
