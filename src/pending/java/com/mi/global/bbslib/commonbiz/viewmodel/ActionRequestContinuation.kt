package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Sends {"action": action} as a JSON body and stores the response in loadState.
 */
suspend fun ActionRequestContinuation(action: Int, viewModel: RepoLiveDataViewModel) {
    val payload = JSONObject().put("action", action).toString()
    val body = payload.toRequestBody(MediaTypes.jsonMediaType)
    viewModel.loadState.value = withContext(Dispatchers.IO) {
        viewModel.repo.submitWithBody(body)
    }
}
