/*
 * Loads the chat settings for one target user; invoking the object suspends until the me-service
 * call for toUserId yields its config model.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.ChatSettingConfigModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal class ChatSettingCoroutine(
    private val repo: UserRepo,
    private val toUserId: String
) {
    suspend operator fun invoke(): ChatSettingConfigModel {
        return ApiServices.awaitCall(ApiServices.getMeApiService2().getChatUserSetting(toUserId))
    }
}
