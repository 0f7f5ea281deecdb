/*
 * Fetches the recommended boards from the forum service, sending the CSRF token read from the user
 * cache at call time, and suspends until the result arrives.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.RecFourmModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.UserCache

suspend fun FetchRecForum(): RecFourmModel {
    return ApiServices.awaitCall(
        ApiServices.getForumApiService().getRecommendBoards(
            UserCache.getCsrfToken()
        )
    )
}
