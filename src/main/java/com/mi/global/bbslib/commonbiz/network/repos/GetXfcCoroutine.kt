/*
 * Calls logoutXfc on the forum service with xfcId and awaits a BasicModel result.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal suspend fun getXfcCoroutine(xfcId: Int): BasicModel {
    return ApiServices.awaitCall(ApiServices.getForumApiService2().logoutXfc(xfcId))
}
