package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.SearchResultForumsModel
import com.mi.global.bbslib.commonbiz.model.SearchResultTopicModel
import com.mi.global.bbslib.commonbiz.model.SearchResultUserModel
import com.mi.global.bbslib.commonbiz.network.repos.discoverListCoroutine2
import com.mi.global.bbslib.commonbiz.network.repos.FetchSearchForums
import com.mi.global.bbslib.commonbiz.network.repos.searchTopics
import com.mi.global.bbslib.commonbiz.network.repos.SearchUsers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ThreadListViewModel.searchResultsSuspend() {

    // The four searches run one after another, not in parallel; a failure or bad cast stops the
    // later ones.
    val call1 = withContext(
      Dispatchers.IO,
      { forumRepo.FetchSearchForums(searchKeyword, pageSize, trendingPage) }
    ) as SearchResultForumsModel
    // Each result is published to two live data fields before the next search starts.
    shareData.setValue(call1)
    listData.setValue(call1)
    val call2 = withContext(
      Dispatchers.IO,
      { forumRepo.searchTopics(searchKeyword, pageSize, sortKey) }
    ) as SearchResultTopicModel
    detailData.setValue(call2)
    replyData.setValue(call2)
    val call3 = withContext(
      Dispatchers.IO,
      { SearchUsers(forumRepo, searchKeyword, pageSize, historyPage)() }
    ) as SearchResultUserModel
    errorState.setValue(call3)
    likeData.setValue(call3)

    val call4 = withContext(
      Dispatchers.IO,
      { discoverListCoroutine2(searchKeyword, pageSize, "") }
    ) as DiscoverListModel
    loadingState.setValue(call4)
    reportData.setValue(call4)

    // true only when every search section came back without entries
    val model1NotEmpty = !call1.data?.list.isNullOrEmpty()
    val model2NotEmpty = !call2.data?.records.isNullOrEmpty()
    val model3NotEmpty = !call3.data.isNullOrEmpty()
    val model4NotEmpty = !call4.data?.records.isNullOrEmpty()
    firstPageData.setValue(!model1NotEmpty && !model2NotEmpty && !model3NotEmpty && !model4NotEmpty)

    val history = historyData.value as String?
    // Observers of trendingData first receive an empty string, then the final value.
    trendingData.value = ""
    // A null or blank history shows "All".
    if (history.isNullOrBlank()) {
        trendingData.value = "All"
    } else {
        trendingData.value = history.toString()
    }
}
