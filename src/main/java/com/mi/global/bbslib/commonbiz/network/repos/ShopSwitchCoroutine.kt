/*
 * Asks the start service for the app entrance switch, sending the shop SDK version, the site and a
 * CSRF token.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.ShopSwitchModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.UserCache

internal class ShopSwitchCoroutine(
    private val repo: LinkPreviewRepoHolder,
    private val shopSdkVersion: Int,
    private val site: String
) {
    suspend operator fun invoke(): ShopSwitchModel {
        // The token is read from UserCache on each invoke, so a token refreshed after construction
        // is the one sent.
        return ApiServices.awaitCall(ApiServices.getStartApiService2().getAppEntrance(shopSdkVersion,
            site, UserCache.getCsrfToken()))
    }
}
