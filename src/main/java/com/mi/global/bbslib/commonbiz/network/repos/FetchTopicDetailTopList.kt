/*
 * Fetches the top list for one topic, identified by its id, from the discover service and suspends
 * until the result arrives.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.TopicDetailTopListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun FetchTopicDetailTopList(topicId: Int): TopicDetailTopListModel {
    return ApiServices.awaitCall(
        ApiServices.getDiscoverApiService().getTopicTopList(
            topicId
        )
    )
}
