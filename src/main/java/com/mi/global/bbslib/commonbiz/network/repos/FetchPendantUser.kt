/*
 * Loads pendant user data from the me service with no arguments, suspending until the call
 * returns.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.PendantUserModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun UserRepo.FetchPendantUser(): PendantUserModel {
    return ApiServices.awaitCall(ApiServices.getMeApiService().getUserPendant())
}
