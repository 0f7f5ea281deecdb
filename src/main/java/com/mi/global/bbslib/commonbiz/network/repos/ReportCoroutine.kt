/*
 * Turns ReportParams into a JSON feedback body, sending description as text, contactInfo as email
 * and a fixed APP platform, then posts it with the token to addFeedback and awaits a BasicModel.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.ReportParams
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray

internal suspend fun reportCoroutine(params: ReportParams, token: String): BasicModel {
    val json = HomepageHelpers.emptyJson(Unit)
      .put("name", params.name)
      .put("reason", params.reason)
      .put("text", params.description)
      .put("email", params.contactInfo)
      .put("platform", "APP")
    // image_list is added only when the list is non-null and non-empty, so a null or empty list
    // leaves the key out.
    if (params.imageList?.isNotEmpty() == true) {
        val imageArray = JSONArray()
        params.imageList.forEach { image ->
            imageArray.put(image)
        }
        json.put("image_list", imageArray)
    }
    val body = json.toString().toRequestBody(MediaTypes.jsonMediaType)
    return ApiServices.awaitCall(ApiServices.getMeApiService2().addFeedback(token, body))
}
