/*
 * Fetches one page of users who applied to event aid, with limit and page passed through
 * unchanged.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.EventUsersListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun fetchEventUsers(
    limit: Int,
    page: Int,
    aid:Long
): EventUsersListModel {
    return ApiServices.awaitCall(
        ApiServices.getEventApiService2().getAppliedEventUsers( limit, page, aid)
    )
}
