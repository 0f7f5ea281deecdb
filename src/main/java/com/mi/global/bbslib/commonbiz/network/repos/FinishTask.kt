/*
 * Marks a task as finished by posting its id as JSON, together with the current CSRF token from
 * UserCache, to the common service's finishTask endpoint.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.TaskFinishModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class FinishTask(
    private val taskId: Int,
    private val holder: LinkPreviewRepoHolder
) {

    suspend operator fun invoke(): TaskFinishModel {
        // For taskId 7 the body is {"task_id":7}, and the id goes as a JSON number, not a string.
        val taskObj = JSONObject().put("task_id", taskId)
        val body = taskObj.toString().toRequestBody(MediaTypes.jsonMediaType)
        return holder.network.awaitCall(
            ApiServices.getCommonApiService2().finishTask(body, UserCache.getCsrfToken())
        )
    }

}
