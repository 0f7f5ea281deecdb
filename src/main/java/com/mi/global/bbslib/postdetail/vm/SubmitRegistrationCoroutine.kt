package com.mi.global.bbslib.postdetail.vm

import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Signs the user up for event [aid]: the filled required fields (one object per field) and the
 * remark go out as one JSON body; the answer is posted to submitResult.
 */
fun SubmitRegistrationCoroutine(
    viewModel: ActivityViewModel,
    aid: Long,
    remark: String,
    required: JSONArray,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
): suspend () -> Unit = {
    val json = JSONObject().apply {
        put("aid", aid)
        put("remark", remark)
        put("required", required)
    }.toString()
    viewModel.submitResult.value = withContext(Dispatchers.IO) {
        ApiServices.awaitCall(
            ApiServices.getEventApiService2().applyEvent(json.toRequestBody(MediaTypes.jsonMediaType))
        )
    }
}
