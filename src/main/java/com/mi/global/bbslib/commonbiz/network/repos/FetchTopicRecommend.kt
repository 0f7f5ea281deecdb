/*
 * Fetches recommended topics from the discover service for the given limit and type and returns
 * the awaited TopicRecommendModel; both values are fixed at construction, so each new query needs
 * a new instance.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.TopicRecommendModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

class FetchTopicRecommend(
    private val holder: NetworkHolder3,
    private val limit: Int,
    private val type: String
) {
    suspend operator fun invoke(): TopicRecommendModel {
        return holder.network.awaitCall(
            ApiServices.getDiscoverApiService2().getRecommendTopics(
                limit,
                type
            )
        )
    }
}
