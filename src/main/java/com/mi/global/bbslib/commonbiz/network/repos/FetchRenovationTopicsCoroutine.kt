/*
 * Fetches renovation event topic info for the given topic ids and post type, going through
 * awaitResponse where the other fetchers here use awaitCall.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.RenovationResultModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun fetchRenovationTopics(topicIds: String, postType: String): RenovationResultModel =
    ApiServices.awaitResponse(
        ApiServices.discoverApiService2.getRenovationEventTopicInfo(topicIds, postType)
    )
