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
        viewModel.listData.value = fetched
    }
}
