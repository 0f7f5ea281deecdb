package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.network.repos.NetworkRepository4
import models.SearchModel
import com.mi.global.bbslib.commonbiz.model.SearchResultUserModel
import com.mi.global.bbslib.commonbiz.network.repos.csrfBodyRetryCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class ThreadListViewModel(application: Application, repo: NetworkRepository4) :
    BaseViewModel2(application) {
    val forumRepo: NetworkRepository4 = repo

    //刷新数据
    val firstPageData = MutableLiveData<Any?>()

    //关键词
    var searchKeyword = ""

    //title
    val titleData = MutableLiveData<Any?>()

    // the selected tab's name, as the search page's listener (MultiPageChangeListener kind 3) sets it
    @JvmField
    val currentTab = MutableLiveData<Any?>()

    // the tab of the finished search (searchResultsSuspend posts it after the results)
    val searchedTab = MutableLiveData<Any?>()


    //single page size
    val pageSize: Int = 12
    //loading more history args
    var historyAfterId: String = ""
    var hasMoreHistory: Boolean = true
    //loading more discover args
    var trendingAfterId: String = ""
    var hasMoreTrending: Boolean = true
    var trendingPage: Int = 1
    var isTrendingLoaded: Boolean = true
    var sortKey: String = ""
    var canLoadMore = true
    var canRefresh = true
    var historyPage = 1

    // the posts of the Posts tab (searchResultsSuspend and loadMoreHistory)
    val postTabResult = MutableLiveData<Any?>()

    // the users of the Users tab (searchResultsSuspend and SearchUsersSuspend)
    val userTabResult = MutableLiveData<Any?>()

    // every page of the forums search (the first from searchResultsSuspend, the next from SearchForums)
    val forumResult = MutableLiveData<Any?>()
    // the topics of the Topics tab (searchResultsSuspend and SearchTopicsContinuation)
    val topicTabResult = MutableLiveData<Any?>()
    // the hot search words (LoadHotWordsCoroutine), shown as the search screen's hot list
    val hotWords = MutableLiveData<Any?>()
    // The all-results page's parts of a search: the users, forums preview, topics and posts
    // (the posts also from loadNextPage).
    val userResult = MutableLiveData<Any?>()
    val forumPreviewResult = MutableLiveData<Any?>()
    val topicResult = MutableLiveData<Any?>()
    val postResult = MutableLiveData<Any?>()
    val extraData = MutableLiveData<Any?>()
    // the board whose collect state was toggled
    val searchResultState = MutableLiveData<Any?>()

    // the user whose follow state was toggled by toggleFollow (posted on success and on failure)
    val followResult = MutableLiveData<SearchResultUserModel.User?>()

    /** Follows or unfollows a user of the results; follow_status flips when the server answers code 0. */
    fun toggleFollow(user: SearchResultUserModel.User, csrfToken: String, body: RequestBody) {
        launch {
            val status = user.follow_status
            val result = withContext(Dispatchers.IO) { csrfBodyRetryCoroutine(csrfToken, body) }
            if (result.code == 0) user.follow_status = !status
            followResult.value = user
        }
    }

    /** The next page of posts after trendingAfterId. */
    fun loadNextPage() = Companion.loadNextPage(this)

    /**
     * Starts on ThirdTab, so the tracking event uses the trending labels until the tab is changed.
     */
    var tabType: ThreadListTab = ThirdTab

    /**
     * Builds the search tracking event; the title is cast from titleData and may be null.
     */
    fun buildTrackEvent(searchType: String, isSuccess: Boolean): SearchModel {
        val result = SearchModel(titleData.value as String?, searchType)
        // Each known tab maps to a success or fail pair, for example ThirdTab with success gives
        // "true_trending" and "trending_success". Any other tab value throws
        // NoWhenBranchMatchedException.
        val (gainResult, buttonName) = when (tabType) {
            ThirdTab -> if (isSuccess) "true_trending" to "trending_success" else "false_trending" to "trending_fail"
            SecondTab -> if (isSuccess) "true_other" to "other_success" else "false_other" to "other_fail"
            FirstTab -> if (isSuccess) "true_history" to "history_success" else "false_history" to "history_fail"
            else -> throw NoWhenBranchMatchedException()
        }
        result.gainResult = gainResult
        result.buttonName = buttonName
        return result
    }

    /** The hot search words (posted to hotWords, which the search screen shows as its hot list). */
    fun loadHotWords() {
        launch { LoadHotWordsCoroutine(this)() }
    }

    /** The results of every tab for searchKeyword (forums, topics, posts, users), one search after another. */
    fun loadSearchResults() {
        launch { searchResultsSuspend() }
    }

    /** The next page of the all-results list, after historyAfterId. */
    fun loadMoreHistory() = loadPreviousPage(this)

    companion object {
        @JvmStatic
        fun loadNextPage(viewModel: ThreadListViewModel) {
            val limit = viewModel.pageSize
            val discoverCursorId = viewModel.trendingAfterId
            // No request is launched once hasMoreTrending is false; the cursor trendingAfterId is
            // read before launching.
            if (viewModel.hasMoreTrending) {
                viewModel.launch {
                    DiscoverListContinuation(
                        viewModel,
                        limit,
                        discoverCursorId
                    )
                }
            }
        }

        @JvmStatic
        fun loadPreviousPage(viewModel: ThreadListViewModel) {
            val limit = viewModel.pageSize
            val disCoverCursorId = viewModel.historyAfterId
            // History paging is gated by hasMoreHistory and continues from historyAfterId,
            // separately from trending.
            if (viewModel.hasMoreHistory) {
                viewModel.launch {
                    viewModel.loadDiscoverList(
                        limit,
                        disCoverCursorId
                    )
                }
            }
        }
    }

}
