/*
 * Loads recommended hobbies as a HobbyModel, reading the CSRF token from UserCache at call time
 * and passing it with the request.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.HobbyModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.UserCache

internal class HobbyLoader {
    suspend fun load(): HobbyModel {
        return ApiServices.awaitCall(ApiServices.getMeApiService2().getRecommendedHobbies(UserCache.getCsrfToken()));
    }
}
