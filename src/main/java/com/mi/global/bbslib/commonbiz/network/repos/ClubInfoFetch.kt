/*
 * Suspends on a club join info request to the Me service, which takes no parameters, and returns
 * the XfcClubInfoModel.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.XfcClubInfoModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

class ClubInfoFetch {
    suspend fun fetch(): XfcClubInfoModel {
        return ApiServices.awaitCall(ApiServices.getMeApiService2().getClubJoinInfo())
    }
}
