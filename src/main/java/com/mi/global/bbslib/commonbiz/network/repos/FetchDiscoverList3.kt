/*
 * Fetches a topic's content list from the discover API service, passing the topic id, limit, after
 * value and type exactly as given at construction and suspending until the reply arrives.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

class FetchDiscoverList3 constructor(
    private val postRepository: PostRepository,
    private val topicId: Int,
    private val limit: Int,
    private val after: String,
    private val type: String
) {
    suspend operator fun invoke(): DiscoverListModel {
        return ApiServices.getDiscoverApiService().getTopicContentList(topicId, limit, after, type).awaitCall()
    }
}
