/*
 * Queries the email sync result; the endpoint takes no arguments, so each invoke sends the same
 * request and suspends for its model.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.SyncEmailResultModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal class SyncEmailCoroutine(
    private val repo: UserRepo
) {
    suspend operator fun invoke(): SyncEmailResultModel {
        return ApiServices.awaitCall(ApiServices.getMeApiService2().getEmailSyncResult())
    }
}
