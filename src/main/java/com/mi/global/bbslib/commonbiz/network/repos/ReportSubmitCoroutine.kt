/*
 * Builds one JSON report from ReportParams, adds a fixed platform of APP and an optional images
 * array, and posts it with the token to the common API service's reportText call.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.ReportParams
import com.mi.global.bbslib.commonbiz.model.ReportResultModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray

suspend fun reportSubmitCoroutine(params:ReportParams, token: String): ReportResultModel {
    // Each put returns the same JSONObject, so the chain fills a single object. Note that
    // dsaCategoryCode is sent under reason_type and contactInfo under contact_details.
    val mapping = HomepageHelpers.emptyJson().put("aid", params.aid)
                .put("reporter_name", params.name)
                .put("reason", params.reason)
                .put("contact_details", params.contactInfo)
                .put("description", params.description)
                .put("platform", "APP")
                .put("reason_type", params.dsaCategoryCode)
                .put("email", params.email).let { jsonObject ->
                    if (!params.imageList.isNullOrEmpty()) {
                        // Reached only when imageList is neither null nor empty, so an empty list
                        // sends no images key at all.
                        JSONArray().let { jsonArray ->
                            for (s in params.imageList) {
                                jsonArray.put(s)
                            }
                            jsonObject.put("images", jsonArray)
                        }
                    }
                    // The let returns the same object whether or not images were added, and that
                    // object becomes mapping.
                    jsonObject
                }
    val requestBody = mapping.toString().toRequestBody(MediaTypes.jsonMediaType)
    return ApiServices.getCommonApiService2().reportText(requestBody, token).awaitCall()
}
