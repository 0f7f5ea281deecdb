/*
 * Posts a JSON body to the chat-deletion endpoint with is_del_chat set to false for one target
 * user, and returns the parsed BasicModel once awaitCall completes.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ChatDeleteToggleOff(private val toUserId: String, private val userRepo: UserRepo) {
    suspend operator fun invoke(): BasicModel = userRepo.network.run {
        // The CSRF token is read from UserCache at call time, so each invocation sends whatever
        // token is current then.
        awaitCall(getMeApiService2().deleteChatConversation(
            JSONObject().put("is_del_chat", false).put("to_user_id", toUserId).toString()
                .toRequestBody(MediaTypes.jsonMediaType),
            UserCache.getCsrfToken(),
        ))
    }
}
