package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.MyForumFollowListModel
import com.mi.global.bbslib.commonbiz.model.MyForumListData
import com.mi.global.bbslib.commonbiz.model.PostListItemWrapper
import com.mi.global.bbslib.commonbiz.model.feedRowType
import com.mi.global.bbslib.commonbiz.network.repos.NetworkRepository3
import kotlinx.coroutines.launch
import app.talvozo.ExposeTracker
import models.PageConfig

/**
 * File: PagedListViewModel4.kt
 *
 * Description: Loads forum list content page by page from the repository.
 */
class PagedListViewModel4(
    application: Application,
    val repo: NetworkRepository3
) : BaseViewModel2(application) {

    /**
     * Each page requests 10 items, starting from afterCursor, which is empty for the first page.
     */
    val pageSize = 10
    // Cursor-based pagination state
    var afterCursor: String = ""
    var hasMore: Boolean = true

    val listData = MutableLiveData<MyForumFollowListModel?>()
    val refreshData = MutableLiveData<MyForumListData>()
    val loadMoreData = MutableLiveData<DiscoverListModel?>()

    var page = 1
    var lastError: String = ""

    /**
     * Loads additional pages for the list.
     */
    fun loadNextPage() {
        // This always loads, even when hasMore is false, and it always passes the current
        // afterCursor. Nothing here advances the cursor after a page arrives.
        launchWithLoading {
            // The next page of the followed forums' latest posts.
            loadMoreData.value = com.mi.global.bbslib.commonbiz.network.repos.fetchDiscoverList(pageSize, afterCursor, "latest", page)
        }
    }

    /** Set when a load of the followed forums and their posts has ended: true if it came back, false if it failed. */
    val loadState = MutableLiveData<Boolean>()

    /** The forced first load (followed forums and their latest posts) under the loading flag. */
    fun loadPairs() {
        launchWithLoading {
            val loaded = runCatching { FetchPairCoroutine(this@PagedListViewModel4)() }
            loadState.value = loaded.isSuccess
            loaded.getOrThrow()
        }
    }

    /** The same load without the loading flag (refresh, sort change, sign-in). */
    fun fetchPairs() {
        viewModelScope.launch {
            loadState.value = runCatching { PairLoadCoroutine(this@PagedListViewModel4) }.isSuccess
        }
    }

    /**
     * Resets pagination state for full refresh.
     */
    fun resetPaging() {
        // A refresh needs both fields reset so the next load starts again from the first page.
        // page and lastError are not reset here.
        hasMore = true
        afterCursor = ""
    }

    /**
     * A post came into view at [position] of the followed forums' feed: it goes to the expose
     * tracking with its record from the pages loaded (a post not found there is not sent).
     */
    fun addExpose(aid: Long, position: Int) {
        val records = refreshData.value?.model?.data?.records.orEmpty() + loadMoreData.value?.data?.records.orEmpty()
        val record = records.firstOrNull { it.aid == aid } ?: return
        ExposeTracker.exposeDiscoverRecord(PageConfig("forum", ""), position, record)
    }

    /** The number of loads started; each answer carries its load's number. */
    private var loadCount = 0L

    /** Numbers a load as it starts, so that a list can drop an answer older than the one it shows. */
    fun nextLoadId(): Long = ++loadCount

    /**
     * The rows of the my-forums list: the followed forums (type 18), the sort header with the
     * chosen sort's title (type 100), then the posts, typed as the feeds type them.
     */
    fun toRows(loadId: Long, forums: MyForumFollowListModel?, posts: DiscoverListModel?): MyForumListData {
        val rows = ArrayList<PostListItemWrapper>()
        rows.add(PostListItemWrapper(18, myForumFollowListModel = forums))
        rows.add(PostListItemWrapper(100, sortText = lastError))
        posts?.data?.records?.forEach { rows.add(PostListItemWrapper(it.feedRowType(), it)) }
        return MyForumListData(loadId, rows, posts)
    }
}
