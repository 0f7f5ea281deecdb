package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.PostListItemWrapper
import com.mi.global.bbslib.commonbiz.network.repos.FetchDiscoverList4
import com.mi.global.bbslib.commonbiz.network.repos.PostRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
            }
            // Rows as the discover list shows them: only published or pending posts, typed by kind.
            model.data?.records?.filter { it.audit_status == 0 || it.audit_status == 2 }
                ?.forEach { squareRows.add(PostListItemWrapper(squareRowType(it), it)) }
            cursor = model.data?.after.orEmpty()
            listData.value = ArrayList(squareRows)
            ok = true
        } finally {
            isRefresh = false
            requestState.value = ok
        }
    }

    // Row type of a post, by the rule of DiscoverListAdapter.addRecordItem.
    private fun squareRowType(record: DiscoverListModel.Data.Record): Int {
        val images = record.img_info
        return when {
            record.announce_type !in listOf(1, 2, 4, 6, 7, 23) -> 12
            record.isVote -> {
                val info = record.vote_info?.info
                if (info != null && info.is_single && (record.vote_info?.option?.size ?: 0) <= 2) 15 else 14
            }
            !record.video_info.isNullOrEmpty() -> 4
            record.isPCRichText || record.isFeature ->
                if (record.cover.isNullOrEmpty() && images.isNullOrEmpty()) 1 else 2
            !images.isNullOrEmpty() -> if (images.size == 1) 2 else 3
            else -> 1
        }
    }
}
