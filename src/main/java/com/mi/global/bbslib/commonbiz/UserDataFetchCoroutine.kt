/*
 * Suspends until ApiServices.awaitCall completes the user-data request, then returns its model.
 */
package com.mi.global.bbslib.commonbiz

import com.mi.global.bbslib.commonbiz.model.UserDataModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal suspend fun UserDataFetchCoroutine(): UserDataModel {
    return ApiServices.awaitCall(ApiServices.getMeApiService2().getUserData())
}
