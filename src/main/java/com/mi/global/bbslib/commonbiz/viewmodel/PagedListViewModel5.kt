package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonbiz.network.repos.fetchActionRequest
import com.mi.global.bbslib.commonbiz.utils.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.mi.global.bbslib.commonbiz.network.repos.ForumRepository

class PagedListViewModel5(
    application: Application, val repository: ForumRepository,
) : BaseViewModel2(application) {

    val pageSize =10
    var afterCursor = ""
    var hasMore = true

    val listData = MutableLiveData<HeadlinesModel>()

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

    /** The server's answer to the last like sent from the list. */
    val likeResult = MutableLiveData<BasicModel>()

    /**
     * The like button of a row: turns the thread's like over (liked -> unlike), through the thread
     * like call (action/like with {aid, action}).
     */
    fun updateLike(aid: Long, isThumbsup: Boolean) {
        launch {
            likeResult.value = withContext(Dispatchers.IO) {
                fetchActionRequest(aid, !isThumbsup, UserCache.getCsrfToken())
            }
        }
    }
}
