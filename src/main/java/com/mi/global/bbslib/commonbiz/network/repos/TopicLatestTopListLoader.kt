/*
 * Fetches the latest top list for one topic as a TopicLatestTopListModel, suspending on
 * getTopicLatestTopList from the discover API service.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.TopicLatestTopListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal class TopicLatestTopListLoader(val topicId: Int) {
    suspend fun load(): TopicLatestTopListModel {
        return ApiServices.awaitCall(ApiServices.getDiscoverApiService2().getTopicLatestTopList(topicId));
    }
}
