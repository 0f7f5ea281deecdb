/*
 * Loads recommended topics from the headlines service, forwarding limit, after and stype
 * unchanged.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.TopicModel

class FetchTopicList(private val owner: ForumRepository,
                     private val limit: Int,
                     private val after: String,
                     private val stype: String) {
    suspend operator fun invoke(): TopicModel {
        // Here the receiver is owner.apiService rather than a network property.
        owner.apiService.run {
            return awaitCall(headlinesApiService2.getRecommendTopicList(limit, after, stype))
        }
    }
}
