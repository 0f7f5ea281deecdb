/*
 * Requests user data from the me service and suspends until the user repository's network returns
 * it.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.UserDataModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal class FetchUserData(private val repo: UserRepo) {

    suspend operator fun invoke(): UserDataModel =
        repo.network.awaitCall(ApiServices.getMeApiService().getUserData())
}
