/*
 * Fetches the points details for one level, sending the Int as its decimal string, so 3 is sent as
 * "3".
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.LevelDetailsModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun levelDetailsFetch(level: Int): LevelDetailsModel {
    return ApiServices.awaitCall(
        ApiServices.getMeApiService2().getPointsDetailList(level.toString())
    )
}
