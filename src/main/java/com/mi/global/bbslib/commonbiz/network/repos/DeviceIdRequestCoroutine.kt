/*
 * Calls getDeleteState with the CSRF token read from UserCache each time invoke runs, and returns
 * the BasicModel result.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.UserCache

class DeviceIdRequestCoroutine {

    suspend operator fun invoke(): BasicModel =
        ApiServices.awaitCall(ApiServices.meApiService2.getDeleteState(UserCache.getCsrfToken()))
}
