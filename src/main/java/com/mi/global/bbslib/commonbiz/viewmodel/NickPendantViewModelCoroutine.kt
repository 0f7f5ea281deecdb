package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.NickPendantModel
import com.mi.global.bbslib.commonbiz.network.repos.fetchNickPendantRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches one page of nick pendants on the IO dispatcher and merges it into the view model's list,
 * page counter and hasMore flag.
 */
class NickPendantViewModelCoroutine(
    private val viewModel: ForumListViewModel2
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val result: NickPendantModel? = withContext(Dispatchers.IO) {
            fetchNickPendantRequest(
                viewModel.page,
                viewModel.pageSize
            )
        }
        // Page 1 starts the list again, later pages are added; a full page means more may follow.
        val list = result?.data?.list.orEmpty()
        viewModel.forumsLiveData.value =
            if (viewModel.page <= 1) list else viewModel.forumsLiveData.value.orEmpty() + list
        viewModel.hasMore = list.size >= viewModel.pageSize
        if (viewModel.hasMore) {
            // The page only advances on a full page: with pageSize 20, page 2 returning 20 items
            // moves to page 3, while returning 7 leaves it at 2.
            viewModel.page++
        }
        // This is set last, after the list and the paging state.
        viewModel.loadMoreLiveData.value = result
    }
}
