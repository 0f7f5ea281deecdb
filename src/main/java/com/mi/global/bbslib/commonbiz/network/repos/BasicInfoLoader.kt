/*
 * Loads a UserCenterModel from getUserProfile, reaching the API service through the repo's network
 * instead of the ApiServices companion.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.UserCenterModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal class BasicInfoLoader(private val repo: UserRepo) {
    suspend fun load(): UserCenterModel {
        return ApiServices.awaitCall(repo.network.getMeApiService2().getUserProfile(""));
    }
}
