/*
 * Mirrors the toggle-off request: same endpoint, same body shape and same token source, but
 * is_del_chat is sent as true for the target user.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ChatDeleteToggleOn(private val toUserId: String, private val userRepo: UserRepo) {
    suspend operator fun invoke(): BasicModel = userRepo.network.run {
        // Only the boolean differs from the off variant; toUserId is written under to_user_id as a
        // JSON string value.
        awaitCall(getMeApiService2().deleteChatConversation(
            JSONObject().put("is_del_chat", true).put("to_user_id", toUserId).toString()
                .toRequestBody(MediaTypes.jsonMediaType),
            UserCache.getCsrfToken(),
        ))
    }
}
