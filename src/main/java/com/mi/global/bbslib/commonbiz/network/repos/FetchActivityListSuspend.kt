/*
 * Fetches one page of the online activity list from the event service, passing page and limit
 * through unchecked.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.ActivityListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun FetchActivityListSuspend(page: Int, limit: Int): ActivityListModel = ApiServices.awaitCall(ApiServices.getEventApiService2().getOnlineActivityList(page, limit))
