/*
 * Fetches the user-guide dialog config through the me API, using the CSRF token read from
 * UserCache at call time, and suspends until awaitCall returns.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.UserGudieConfigModel
import com.mi.global.bbslib.commonbiz.utils.UserCache

suspend fun UserRepo.fetchUserGuideConfig(): UserGudieConfigModel {
    val csrfToken = UserCache.getCsrfToken()
    return network.awaitCall(
        network.getMeApiService2()
            .getUserGuideDialog(csrfToken)
    )
}
