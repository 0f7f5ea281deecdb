package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import analytics.EventParams

import com.mi.global.bbslib.commonbiz.model.LastThreadsModel
import com.mi.global.bbslib.commonbiz.network.repos.PostRepository
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import okhttp3.RequestBody

class DiscoverViewModel(
    app: Application,
    val repo: PostRepository
) : BaseViewModel2(app) {

    var pageIndex = 1
    var keyword = ""
    var lastKeyword = ""
    var pageNumber = 0
    var pageSize = 0
    var pageTime = 0L
    var isLoading = false
    var hasMore = true

    /** The sort type of the list (pageIndex, sent as sort_type): 1 recommend, 3 latest post, 2 latest comment. */
    val mode: Int get() = pageIndex

    val discoverLiveData = MutableLiveData<Any>()
    val hotLiveData = MutableLiveData<Any>()
    val bannerLiveData = MutableLiveData<Any>()
    val topicLiveData = MutableLiveData<Any>()
    val stateLiveData = MutableLiveData<Any>()
    val errorLiveData = MutableLiveData<Any>()
    /** A value of 1 asks the main screen to open the forum or the headlines tab. */
    val openForumTab = MutableLiveData<Int>()
    val openHeadlinesTab = MutableLiveData<Int>()

    fun refresh() {
        launchWithLoading {
            LoadHotForums()
        }
    }

    /**
     * A blank lastKeyword restarts paging: pageNumber resets to 0 and the first batch of 10 loads
     * with the loading indicator. Otherwise pageNumber advances first, so the tracked page_number
     * is the page being requested.
     */
    fun loadNextPage() {
        if (lastKeyword.isBlank()) {
            pageNumber = 0
            launchWithLoading {
                LoadLastThreadsCoroutine(this@DiscoverViewModel, 10)
            }
        } else {
            pageNumber = pageNumber + 1
            AnalyticsTracker.trackEvent("ContinueViewDiscover", EventParams(25)
                .put(pageNumber, "page_number").build())
            // Continuation pages use plain launch, so no loading indicator is shown while they
            // load.
            launch {
                LoadLastThreadsContinuation(this@DiscoverViewModel, 10)
            }
        }
    }

    /**
     * Joins or leaves a board (the body names the board and the collect type; [collected] is the
     * board's state before); the server's answer goes to topicLiveData.
     */
    fun collectOrUncollect(body: RequestBody, collected: Boolean) {
        launch { RequestBodyContinuation(body) }
    }

    /**
     * Paging goes on while the page just loaded left a next cursor (lastKeyword).
     */
    fun handleHasMore(model: LastThreadsModel) {
        hasMore = !model.data?.after.isNullOrBlank()
    }
}
