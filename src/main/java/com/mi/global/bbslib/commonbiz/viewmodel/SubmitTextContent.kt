package com.mi.global.bbslib.commonbiz.viewmodel

import android.os.Build
import com.mi.global.bbslib.commonbiz.network.repos.SelfIntroduceCoroutine
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * File: SubmitTextContent.kt
 *
 * Description: Submits the text content together with the device model as a JSON body
 * and posts the response to toastMessage.
 */
internal suspend fun RenovationPublishViewModel.submitTextContent(text: String) {
    // The body is JSON with text_content and device_type, where device_type is the device's
    // Build.MODEL string. It is encoded with MediaTypes.jsonMediaType.
    val requestBody = JSONObject()
        .put("text_content", text)
        .put("device_type", Build.MODEL)
        .toString().toRequestBody(MediaTypes.jsonMediaType)
    // The request runs on the IO dispatcher, and the response is posted to toastMessage on the
    // caller's thread.
    toastMessage.setValue(withContext(Dispatchers.IO) {
        SelfIntroduceCoroutine(repository, requestBody)(this)
    })
}

/**
 * The self-introduction text of the introduction page, sent as submitTextContent sends it (text
 * and device model); the server's answer goes to the view model's loadResult, which closes the page.
 */
class SubmitTextContent(
    private val text: String,
    private val viewModel: ForumViewModel,
    continuation: Any?
) : suspend () -> Unit {
    override suspend fun invoke() {
        val requestBody = JSONObject()
            .put("text_content", text)
            .put("device_type", Build.MODEL)
            .toString().toRequestBody(MediaTypes.jsonMediaType)
        val network = viewModel.repo.network
        viewModel.loadResult.value = withContext(Dispatchers.IO) {
            network.awaitCall(network.discoverApiService2.submitSelfIntroduce(requestBody, UserCache.getCsrfToken()))
        }
    }
}
