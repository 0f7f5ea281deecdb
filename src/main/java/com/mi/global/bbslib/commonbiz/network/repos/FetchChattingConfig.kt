/*
 * Requests the chat setup for a conversation with the given user through the me service and
 * suspends for the result.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.ChattingConfigModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun UserRepo.FetchChattingConfig(
    toUserId: String
): ChattingConfigModel {
    return ApiServices.awaitCall(ApiServices.getMeApiService().getChatInit(toUserId))
}
