/*
 * Requests a user's chat history through the me service, passing userId, limit and after
 * unchanged, and returns the model that awaitTask yields.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.ChatHistoryListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal suspend fun fetchChatHistoryList(
    network: ApiServices,
    userId: String,
    limit: Int,
    after: String,
): ChatHistoryListModel =
    network.awaitTask(network.meApiService2.getChatHistory(userId, limit, after))
