/*
 * Wraps a JSON string as a request body with the JSON media type, submits it on the IO dispatcher
 * and publishes the result to postInfo.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.SubmitBasicRequest
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun PostJsonCoroutine(json: String, viewModel: PostActionViewModel) {
    val body = json.toRequestBody(MediaTypes.jsonMediaType)
    viewModel.postInfo.value = withContext(Dispatchers.IO) {
        SubmitBasicRequest(body)
    }
}
