/*
 * Fetches page info for eventId from the discover service, awaiting through awaitCallCancellable
 * rather than the awaitCall used elsewhere here.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.RenovationConfigModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal suspend fun renovationConfigCoroutine(eventId: Int): RenovationConfigModel {
    return ApiServices.awaitCallCancellable(ApiServices.getDiscoverApiService2().getRenovationPostPageInfo(eventId))
}
