package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.discoverListCoroutine2
import com.mi.global.bbslib.commonbiz.network.repos.FetchSearchForums
import com.mi.global.bbslib.commonbiz.network.repos.searchTopics
import com.mi.global.bbslib.commonbiz.network.repos.SearchUsers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ThreadListViewModel.searchResultsSuspend() {

    // The four searches run one after another, not in parallel; a failure stops the later ones.
    val forums = withContext(
      Dispatchers.IO,
      { forumRepo.FetchSearchForums(searchKeyword, pageSize, trendingPage) }
    )
    // Each result is published to two live data fields before the next search starts.
    forumPreviewResult.setValue(forums)
    forumResult.setValue(forums)
    val topics = withContext(
      Dispatchers.IO,
      { forumRepo.searchTopics(searchKeyword, pageSize, sortKey) }
    )
    topicTabResult.setValue(topics)
    topicResult.setValue(topics)
    val users = withContext(
      Dispatchers.IO,
      { SearchUsers(forumRepo, searchKeyword, pageSize, historyPage)() }
    )
    userTabResult.setValue(users)
    userResult.setValue(users)

    val posts = withContext(
      Dispatchers.IO,
      { discoverListCoroutine2(searchKeyword, pageSize, "") }
    )
    postTabResult.setValue(posts)
    postResult.setValue(posts)

    // true only when every search section came back without entries
    val hasForums = !forums.data?.list.isNullOrEmpty()
    val hasTopics = !topics.data?.records.isNullOrEmpty()
    val hasUsers = !users.data.isNullOrEmpty()
    val hasPosts = !posts.data?.records.isNullOrEmpty()
    firstPageData.setValue(!hasForums && !hasTopics && !hasUsers && !hasPosts)

    val selectedTab = currentTab.value as String?
    // Observers of searchedTab first receive an empty string, then the final value.
    searchedTab.value = ""
    // A null or blank selected tab shows "All".
    if (selectedTab.isNullOrBlank()) {
        searchedTab.value = "All"
    } else {
        searchedTab.value = selectedTab.toString()
    }
}
