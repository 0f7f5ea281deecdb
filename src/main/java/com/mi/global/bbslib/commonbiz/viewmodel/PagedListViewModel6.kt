package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.PostListItemWrapper
import com.mi.global.bbslib.commonbiz.model.feedRowType
import com.mi.global.bbslib.commonbiz.network.repos.FetchDiscoverList4
import com.mi.global.bbslib.commonbiz.network.repos.PostRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.talvozo.ExposeTracker
import models.PageConfig

class PagedListViewModel6(application: Application, val repository: PostRepository) :
    BaseViewModel2(application) {
    val pageSize = 10
    var afterId = ""
    var hasMore = true
    var hasMoreData = true
    var dataAfterId = ""

    val listLiveData = MutableLiveData<DiscoverListModel>()
    val statusLiveData = MutableLiveData<DiscoverListModel>()

    // Square tab: the feed rows so far, the end of each request (true when it succeeded), and the
    // cursor of the next page ("" = first page; isRefresh marks a pull-to-refresh load).
    val listData = MutableLiveData<List<PostListItemWrapper>>()
    val requestState = MutableLiveData<Boolean>()
    var isRefresh = false
    var cursor = ""
    private val squareRows = ArrayList<PostListItemWrapper>()

    companion object {

        /**
         * Loads the square page at the view model's cursor; the first load shows the loading view.
         */
        @JvmStatic
        fun loadSquare(viewModel: PagedListViewModel6, isInit: Boolean) {
            val after = viewModel.cursor
            if (isInit) {
                viewModel.launchWithLoading { viewModel.loadSquarePage(after) }
            } else {
                viewModel.launch { viewModel.loadSquarePage(after) }
            }
        }

        @JvmStatic
        fun PagedListViewModel6.requestNextPage(loading: Boolean) {
            // The page size and cursor are read before launching, so the coroutine uses the values
            // current at request time.
            val limit = pageSize
            val after = afterId
            if (hasMore) {
                if (loading) {
                    launchWithLoading { fetchDiscoverListCoroutine2(limit, after) }
                } else {
                    launch { fetchDiscoverList(limit, after) }
                }
            }
        }
    }

    /**
     * A post came into view at [position] of the list of [page]: it goes to the expose tracking
     * with its record from the page last loaded (a post not found there is not sent).
     */
    fun exposeViewReport(aid: Long, position: Int, page: String) {
        val record = listLiveData.value?.data?.records?.firstOrNull { it.aid == aid } ?: return
        ExposeTracker.exposeDiscoverRecord(PageConfig(page, ""), position, record)
    }

    fun requestPage(pageSize: Int, after: String, loading: Boolean) {
        // Only hasMoreData gates this path, while hasMore gates requestNextPage. The two flags and
        // the two cursors are independent.
        if (!hasMoreData) {
            return
        }
        if (loading) {
            launchWithLoading { discoverListFetchAction(pageSize, after) }
        } else {
            launch(DiscoverListLoader2(this, pageSize, after))
        }
    }

    private suspend fun loadSquarePage(after: String) {
        var ok = false
        try {
            val model = withContext(Dispatchers.IO) { FetchDiscoverList4(repository, pageSize, after)() }
            if (after.isEmpty()) {
                squareRows.clear()
                // The first page starts with the topic row (the list's type 0: recommended topics and MIUI threads).
                squareRows.add(PostListItemWrapper(0))
            }
            // Rows as the discover list shows them: only published or pending posts, typed by kind.
            model.data?.records?.filter { it.audit_status == 0 || it.audit_status == 2 }
                ?.forEach { squareRows.add(PostListItemWrapper(it.feedRowType(), it)) }
            cursor = model.data?.after.orEmpty()
            listData.value = ArrayList(squareRows)
            ok = true
        } finally {
            isRefresh = false
            requestState.value = ok
        }
    }
}
