/*
 * Suspends on awaitCall to load one topic's detail by its id through the discover service.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.TopicDetailInfoModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun ApiServices.fetchTopicDetail(topicId: Int): TopicDetailInfoModel =
    awaitCall(getDiscoverApiService2().getTopicInfo(topicId))
