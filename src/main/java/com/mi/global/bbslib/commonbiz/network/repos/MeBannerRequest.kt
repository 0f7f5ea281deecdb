/*
 * Fetches the profile banners from the me service and returns the model as received.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.MeBannerDataModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun fetchMeBanner(): MeBannerDataModel {
    return ApiServices.awaitCall(
        ApiServices.getMeApiService2().getProfileBanners()
    )
}
