/*
 * Fetches recommended users, sending the CSRF token read from UserCache at call time, and suspends
 * until awaitCall yields the model.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.RecUserModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.UserCache

suspend fun ApiServices.fetchRecUser(): RecUserModel = awaitCall(
    getMeApiService2().getRecommendedUsers(
        UserCache.getCsrfToken()
    )
)
