package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.TopicLatestTopListLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TopicDetailViewModel.loadTopicPosts(
    index: Int?,
    topicId: Int,
    limit: Int,
    after: String?,
    type: String?
) {
    // Only index 0 refreshes the top list and replaces hotList. Any other index, including null,
    // is treated as a page append.
    if (index == 0) {
        refreshState.value =
            withContext(Dispatchers.IO) { TopicLatestTopListLoader(topicId).load() }

        hotList.value = repository.fetchFiltered(topicId, limit, after.orEmpty(), type.orEmpty())
    } else {
        loadMoreState.value = repository.fetchFiltered(topicId, limit, after.orEmpty(), type.orEmpty())
    }
}
