/*
 * Sends a JSON body holding only the task id, with the CSRF token cached in UserCache, through the
 * common service's finishTask call, and suspends until ApiServices.awaitCall yields a
 * TaskFinishModel.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.TaskFinishModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun completeTaskRequest(taskId: Long): TaskFinishModel {
    val service = ApiServices.getCommonApiService2()
    val payloadJson = JSONObject()
    payloadJson.put("task_id", taskId)
    val body = payloadJson.toString().toRequestBody(MediaTypes.jsonMediaType)
    // The token is read on each call, so the request carries whatever UserCache holds at that
    // moment.
    val csrfToken = UserCache.getCsrfToken()
    return ApiServices.awaitCall(service.finishTask(body, csrfToken))
}
