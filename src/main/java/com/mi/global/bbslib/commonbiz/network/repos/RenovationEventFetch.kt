/*
 * Fetches event page info by id, awaiting through ApiServices.awaitResponse where the sibling
 * fetchers use awaitCall.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.RenovationEventInfoModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun fetchRenovationEventInfo(eventId: Int): RenovationEventInfoModel =
    ApiServices.awaitResponse(ApiServices.getDiscoverApiService2().getRenovationSpecialPageInfo(eventId))
