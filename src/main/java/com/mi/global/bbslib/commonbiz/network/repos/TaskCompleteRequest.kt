/*
 * Wraps taskId as task_id in a JSON body, calls finishTask on the common service of the user
 * repo's network, and returns the awaited TaskFinishModel.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.TaskFinishModel
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class TaskCompleteRequest(
    private val taskId: Long,
    private val userRepo: UserRepo,
) {
    /**
     * The token is fetched on each call rather than kept as a field of this object.
     */
    suspend operator fun invoke(): TaskFinishModel = userRepo.network.run {
        // task/finish takes the body first and the CSRF token second.
        awaitCall(getCommonApiService2().finishTask(
            JSONObject().apply { put("task_id", taskId) }.toString().toRequestBody(MediaTypes.jsonMediaType),
            UserCache.getCsrfToken()
        ))
    }
}
