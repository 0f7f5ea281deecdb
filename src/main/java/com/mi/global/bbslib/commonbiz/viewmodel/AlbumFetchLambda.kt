package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.AlbumResultModel
import com.mi.global.bbslib.commonbiz.network.repos.FetchAlbumList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads one page of albums for the view model and publishes the result, which may be null, to its
 * list data.
 */
class AlbumFetchLambda(
    private val viewModel: PagedListViewModel3
) : suspend () -> Unit {
    override suspend fun invoke() {
        val repo = viewModel.repo
        val page = viewModel.page
        val size = viewModel.pageSize
        // Only the fetch runs on the IO dispatcher; the LiveData assignment after it runs back on
        // the caller's context.
        val fetched = withContext(Dispatchers.IO) { FetchAlbumList(repo, page, size)() } as AlbumResultModel?
        // The flags are set before the answer goes out: the screen's observer reads them.
        val rows = fetched?.data?.list.orEmpty()
        viewModel.recyclerRefresh = page == 1
        viewModel.hasMore = rows.size >= size
        viewModel.listData.value = fetched
        // Counted up after the answer went out, so the observer still sees the page it got.
        if (fetched != null) viewModel.page = page + 1
    }
}
