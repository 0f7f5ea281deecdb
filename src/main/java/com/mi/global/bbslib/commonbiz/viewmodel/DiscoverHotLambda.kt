/*
 * Loads a page of a topic's filtered discover list and publishes it on one of two LiveData, chosen
 * by index.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.TopicLatestTopListLoader
import com.mi.global.bbslib.postdetail.ui.DiscoverListItemEvent
import com.mi.global.bbslib.postdetail.ui.DiscoverListItemState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TopicDetailViewModel.loadDiscoverHot(index: Int?, topicId: Int, limit: Int, after: String?, type: String?) {
    // Only index 0 counts as a refresh; null or any other index takes the load-more branch.
    if (index == 0) {
        refreshState.value = withContext(Dispatchers.IO) { TopicLatestTopListLoader(topicId).load() }
        // Null after and type are sent as empty strings.
        val model = repository.fetchFiltered(topicId, limit, after.orEmpty(), type.orEmpty())
        updateCursor(model, true)
        hotList.value = DiscoverListItemEvent.of(false, model)
    } else {
        val model = repository.fetchFiltered(topicId, limit, after.orEmpty(), type.orEmpty())
        updateCursor(model, false)
        loadMoreState.value = DiscoverListItemState.of(false, model)
    }
}
