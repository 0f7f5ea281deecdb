package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class TaskCompleteRequest(
    private val taskId: Long,
    private val userRepo: UserRepo,
) {
    suspend operator fun invoke(): BasicModel = userRepo.network.run {
        // The CSRF token is passed first and the body second here, the reverse of the other
        // requests, so keep the argument order as completeTask declares it.
        awaitCall(getMeApiService2().completeTask(
            UserCache.getCsrfToken(),
            JSONObject().apply { put("task_id", taskId) }.toString().toRequestBody(MediaTypes.jsonMediaType)
        ))
    }
}
