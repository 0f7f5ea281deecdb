/*
 * Fetches the favourite hobby list from the me API, sending the CSRF token cached in UserCache,
 * and suspends until awaitCall yields the model.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.HobbyListModel
import com.mi.global.bbslib.commonbiz.utils.UserCache

suspend fun UserRepo.fetchHobbyList(): HobbyListModel {
    val csrfToken = UserCache.getCsrfToken()
    return network.awaitCall(
        network.getMeApiService2()
            .getFavouriteHobbies(csrfToken)
    )
}
