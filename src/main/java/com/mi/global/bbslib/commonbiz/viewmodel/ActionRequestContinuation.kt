/*
 * Invoked as a suspend function, it sends the action as a JSON request body to the check-in
 * reminder call on the IO dispatcher and stores the answer in the view model's loadState.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ActionRequestContinuation(
    private val action: Int,
    private val viewModel: RepoLiveDataViewModel,
    completion: Any? = null
) : suspend () -> Unit {
    override suspend fun invoke() {
    // The body is a one-field JSON object: action 1 gives {"action":1}.
    val payload = JSONObject().put("action", action).toString()
    val body = payload.toRequestBody(MediaTypes.jsonMediaType)
    // The check-in reminder switch (user/check-in-remind).
    viewModel.loadState.value = withContext(Dispatchers.IO) {
        // The assignment to loadState happens only after withContext returns, back on the
        // dispatcher that invoked this object.
        viewModel.repo.network.awaitCall(viewModel.repo.network.headlinesApiService2.remindCheckIn(body))
    }
    }
}
