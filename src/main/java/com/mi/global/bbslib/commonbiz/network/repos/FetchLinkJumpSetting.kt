/*
 * Fetches the pop-run list from the common service, sending the shop app's SDK version as the
 * request argument, and suspends until the result arrives.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.LinkJumpSettingInfo
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.shop.app.ShopApp

suspend fun FetchLinkJumpSetting(): LinkJumpSettingInfo {
    return ApiServices.awaitCall(ApiServices.getCommonApiService().getPopRunList(ShopApp.sdkVersion))
}
