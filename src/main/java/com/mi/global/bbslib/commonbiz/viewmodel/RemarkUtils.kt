package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The chat settings screen's blacklist request about the chat partner toUserId (body shaped like
 * the chat/del calls': JSON with to_user_id, CSRF token after the body).
 */
object RemarkUtils {

    /** Moves the chat partner to the chat blacklist (chat/pull-black). */
    suspend fun blockUserSuspend(toUserId: String, repo: UserRepo): BasicModel = repo.network.run {
        awaitCall(getMeApiService2().pullChatBlack(
            JSONObject().put("to_user_id", toUserId).toString().toRequestBody(MediaTypes.jsonMediaType),
            UserCache.getCsrfToken(),
        ))
    }

}
