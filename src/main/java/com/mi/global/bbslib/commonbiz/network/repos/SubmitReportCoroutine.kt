/*
 * Serializes a ReportParams into JSON and posts it with the token to the discover API's
 * reportComment call, returning the parsed ReportResultModel.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.ReportParams
import com.mi.global.bbslib.commonbiz.model.ReportResultModel
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

suspend fun PostRepository.submitReport(params: ReportParams, token: String): ReportResultModel {
    // The platform value APP is added to every report; org.json drops a key whose value is null,
    // so null fields are left out of the body.
    val json = JSONObject()
        .put("aid", params.aid)
        .put("comment_id", params.commentId)
        .put("reporter_name", params.name)
        .put("reason", params.reason)
        .put("contact_details", params.contactInfo)
        .put("description", params.description)
        .put("platform", "APP")
        .put("reason_type", params.dsaCategoryCode)
        .put("email", params.email)
    // The images key appears only when the list has at least one entry, and its elements keep the
    // list's order.
    if (!params.imageList.isNullOrEmpty()) {
        val array = JSONArray()
        params.imageList.forEach {
            array.put(it)
        }
        json.put("images", array)
    }
    val body = json.toString().toRequestBody(MediaTypes.jsonMediaType)
    return network.awaitCall(
        network.getDiscoverApiService2()
            .reportComment(token, body)
    )
}
