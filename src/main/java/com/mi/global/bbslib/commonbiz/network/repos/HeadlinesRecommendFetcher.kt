/*
 * Builds a JSON body from the stored limit and after values plus a second_status flag, posts it to
 * sortRecommendList on the headlines service, and suspends until the HeadlinesRecommendListModel
 * arrives.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.HeadlinesRecommendListModel
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class HeadlinesRecommendFetcher(
    private val limit: Int,
    private val after: String,
    private val secondStatus: Boolean,
    private val forumRepository: ForumRepository,
) {
    suspend operator fun invoke(): HeadlinesRecommendListModel = forumRepository.network.run {
        awaitCall(getHeadlinesApiService2().sortRecommendList(
            JSONObject().apply {
                put("limit", limit)
                put("after", after)
                put("second_status", secondStatus)
            }.toString().toRequestBody(MediaTypes.jsonMediaType)))
    }
}
