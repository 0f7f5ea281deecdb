/*
 * Loads a topic's detail into joinState and caches each response in extraParams by topic id, so a
 * later call skips the network.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.fetchTopicDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RenovationPublishViewModel.TopicDetailCoroutine(topicId: Int) {
    // Serve a cached topic when it already has data
    extraParams[topicId]?.let {
        // An entry whose data is null counts as a miss, so it is fetched again.
        if (it.data != null) {
            joinState.value = it
            return
        }
    }

    withContext(Dispatchers.IO) {
        ApiServices.fetchTopicDetail(topicId)
    }.let {
        joinState.value = it
        extraParams[topicId] = it
    }
}
