/*
 * Fetches one page of a user's collected badges from the Me service by page number and limit,
 * returning a SignBadgeModel.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.SignBadgeModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

class UserSignBadges(val userId: String, val page: Int, val limit: Int) {
    suspend fun fetch(): SignBadgeModel {
        return ApiServices.awaitCall(ApiServices.getMeApiService2().getCollectBadgeList(userId, page, limit))
    }
}
