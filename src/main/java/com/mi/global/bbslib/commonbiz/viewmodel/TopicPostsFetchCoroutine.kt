/*
 * Loads a topic's posts: index 0 refreshes, fetching the top list on IO before the first filtered
 * page and posting to hotList; any other index, null included, appends a page through
 * loadMoreState.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.TopicLatestTopListLoader
import com.mi.global.bbslib.postdetail.ui.DiscoverListItemEvent
import com.mi.global.bbslib.postdetail.ui.DiscoverListItemState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TopicDetailViewModel.loadTopicPosts(
    index: Int?,
    topicId: Int,
    limit: Int,
    after: String?,
    type: String?
) {
    if (index == 0) {
        refreshState.value =
            withContext(Dispatchers.IO) { TopicLatestTopListLoader(topicId).load() }

        val model = repository.fetchFiltered(topicId, limit, after.orEmpty(), type.orEmpty())
        // The flag passed to updateCursor is true on this refresh path and false on the load-more
        // path.
        updateCursor(model, true)
        hotList.value = DiscoverListItemEvent.of(true, model)
    } else {
        val model = repository.fetchFiltered(topicId, limit, after.orEmpty(), type.orEmpty())
        updateCursor(model, false)
        loadMoreState.value = DiscoverListItemState.of(true, model)
    }
}
