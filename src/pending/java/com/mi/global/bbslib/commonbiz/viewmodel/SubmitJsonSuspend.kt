/*
 * Serializes a JSON payload into a UTF-8 JSON request body, posts it with the cached CSRF token on
 * the IO dispatcher and stores the response in postResultData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun CommentPostViewModel.submitJson(payload: JSONObject) {
        val requestBody = payload.toString().toRequestBody(MediaTypes.jsonUtf8MediaType)
        val model =
            withContext(Dispatchers.IO) {
                repository.postUpdateUserPhotoToken(UserCache.getCsrfToken(), requestBody)
            }
        postResultData.value = model
    }
