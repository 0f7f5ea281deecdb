/*
 * Fetches nickname info for one userId from the Xfc service and returns it as XfcUserInfo once the
 * suspended call completes.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.XfcUserInfo
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal class UserInfoCoroutine(
    private val repo: NetworkRepo3,
    private val userId: String
) {
    suspend operator fun invoke(): XfcUserInfo {
        return ApiServices.awaitCall(ApiServices.getXfcApiService2().getXfcNickNames(userId))
    }
}
