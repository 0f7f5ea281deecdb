package com.mi.global.bbslib.commonbiz.viewmodel

suspend fun DiscoverListViewModel2.loadDiscoverHot(index: Int?, topicId: Int, limit: Int, after: String?, type: String?) {
    // Index 0 refreshes the top list and the first page. Any other index, null included, loads
    // more.
    if (index == 0) {
        refreshState.value = repository.loadTopicLatestTopList(topicId)
        hotList.value = repository.fetchFiltered(topicId, limit, after, type)
    } else {
        loadMoreState.value = repository.fetchFiltered(topicId, limit, after, type)
    }
}
