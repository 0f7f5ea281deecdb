package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.NickPendantModel
import com.mi.global.bbslib.commonbiz.network.repos.fetchNickPendantRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
        // May publish null when the request yields no model.
        viewModel.loadMoreLiveData.value = result
    }
}
