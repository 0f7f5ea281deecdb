/*
 * Loads the profile of the user given by userId from the me service; invoke suspends until the
 * user center model is returned.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.UserCenterModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal class UserCenterCoroutine(
    private val repo: UserRepo,
    private val userId: String
) {
    suspend operator fun invoke(): UserCenterModel {
        return ApiServices.awaitCall(ApiServices.getMeApiService2().getUserProfile(userId))
    }
}
