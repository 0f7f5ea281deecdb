/*
 * Wraps one chat-history request as a callable object: invoking it suspends on the me-service sync
 * call for toUserId, capped by limit, and returns the parsed list.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.ChatHistoryListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal class ChatHistoryCoroutine(
    private val repo: UserRepo,
    private val toUserId: String,
    private val limit: Int
) {
    suspend operator fun invoke(): ChatHistoryListModel {
        return ApiServices.awaitCall(ApiServices.getMeApiService2().syncChatMessages(toUserId, limit))
    }
}
