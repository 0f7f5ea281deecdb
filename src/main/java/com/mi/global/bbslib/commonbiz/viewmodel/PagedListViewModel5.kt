package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.network.repos.ForumRepository

class PagedListViewModel5(
    application: Application, val repository: ForumRepository,
) : BaseViewModel2(application) {

    val pageSize =10
    var afterCursor = ""
    var hasMore = true

    val listData = MutableLiveData<Any>()

     fun loadPage(pageSize: Int = this.pageSize, after: String = afterCursor, isRefresh: Boolean) {
                    // Once hasMore is false, every call returns early, refresh included.
                    if (!hasMore) return
                    if (isRefresh) {
                        // A refresh shows the loading state; a plain next-page load does not.
                        launchWithLoading { fetchHeadlines(pageSize, after as String?) }
                    } else {
                        launch { fetchHeadlines(pageSize, after) }
                    }
                }

    /** Starts again from the first page (loading = show the loading state). */
    fun refresh(loading: Boolean) {
        hasMore = true
        afterCursor = ""
        loadPage(pageSize, "", loading)
    }

    /** Loads the page after the cursor. */
    fun loadMore() {
        loadPage(pageSize, afterCursor, false)
    }
}
