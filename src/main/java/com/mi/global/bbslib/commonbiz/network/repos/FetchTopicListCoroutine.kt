/*
 * Requests recommended home topics with limit, after and stype passed through unchanged, nulls
 * included, and suspends on awaitCall for the model.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.TopicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun ApiServices.fetchTopicList(limit: Int, after: String?, stype: String?): TopicModel =
    awaitCall(getHeadlinesApiService2().getHomeTopicRecommend(limit, after, stype))
