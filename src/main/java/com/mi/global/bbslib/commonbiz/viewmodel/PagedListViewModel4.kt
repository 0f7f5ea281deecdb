package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.MyForumFollowListModel
import com.mi.global.bbslib.commonbiz.network.repos.NetworkRepository3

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
    val refreshData = MutableLiveData<DiscoverListModel?>()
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

    /**
     * Resets pagination state for full refresh.
     */
    fun resetPaging() {
        // A refresh needs both fields reset so the next load starts again from the first page.
        // page and lastError are not reset here.
        hasMore = true
        afterCursor = ""
    }
}
