/*
 * Sends a form model as JSON to submitXfcForm on the forum service and returns the BasicModel
 * result.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.google.gson.Gson
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.SubmitXfcFormInfoModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody

class SubmitXfcFormCoroutine(private val form: SubmitXfcFormInfoModel) {

    suspend operator fun invoke(): BasicModel {
        // Gson serializes the form when invoke runs, not at construction, so edits made to the
        // same object in between are included in the body.
        val body = Gson().toJson(form).toRequestBody(MediaTypes.jsonMediaType)
        return ApiServices.awaitCall(ApiServices.forumApiService2.submitXfcForm(body))
    }
}
