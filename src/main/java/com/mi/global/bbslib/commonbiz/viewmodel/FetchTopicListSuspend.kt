/*
 * Fetches a topic page through ApiServices.fetchTopicList on the IO dispatcher, posts it to
 * likeData, then hands the same model to postTopicPage with true.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.fetchTopicList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TopicSearchViewModel.fetchTopicListSuspend(
    limit: Int,
    after: String?,
    stype: String?
) {
    val model =
        withContext(Dispatchers.IO) { ApiServices.fetchTopicList(limit, after, stype) }
    likeData.value = model
    postTopicPage(model, true)
}
