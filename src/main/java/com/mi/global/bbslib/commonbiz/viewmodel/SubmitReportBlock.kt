/*
 * Builds a JSON report against a user from the report parameters. It posts the report through the
 * common API service with the CSRF token from the user cache. The response is assigned to the
 * draft edit view model's editLive value.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ReportParams
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class SubmitReportBlock(private val viewModel: DraftEditViewModel, private val params: ReportParams) {
    suspend fun invoke() {
        val paramsJson = JSONObject().apply { 
            // A null field is left out of the JSON, because org.json's put removes a key whose
            // value is null.
            put("to_user_id", params.userId)
            put("reason", params.reason)
            put("reason_type", params.dsaCategoryCode)
            put("description", params.description)
            put("name", params.name)
            put("email", params.email)
        }
        
        // The images key is added only for a non-null list with at least one entry, so a report
        // without images sends no images field at all.
        params.imageList?.let { if (it.isNotEmpty()) {
            val jsonArray = JSONArray()
            it.forEach { imgUrl -> jsonArray.put(imgUrl) }
            paramsJson.put("images", jsonArray)
        } }

        val content = paramsJson.toString()
        // Sent as a raw JSON body with the shared JSON media type rather than as form fields.
        val body = content.toRequestBody(MediaTypes.jsonMediaType)
        viewModel.editLive.value =
            ApiServices.awaitCall(ApiServices.getCommonApiService2().reportUser(body, UserCache.getCsrfToken()))
    }
}
