package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchDiscoverList2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
internal class DiscoverListLoader2(
    private val viewModel: PagedListViewModel6,
    private val limit: Int,
    private val after: String
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val repository = viewModel.repository
        // limit and after are passed through unchanged for paging, with after marking where the
        // next page starts.
        val result = withContext(Dispatchers.IO) { FetchDiscoverList2(repository, limit, after)() }
        viewModel.statusLiveData.value = result
    }
}
