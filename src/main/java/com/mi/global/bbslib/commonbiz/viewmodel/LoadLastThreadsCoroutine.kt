package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.fetchThreadsList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadLastThreadsCoroutine(viewModel: DiscoverViewModel,limit: Int){
    val model = withContext(Dispatchers.IO) {
        fetchThreadsList(viewModel.lastKeyword, viewModel.pageIndex, 0, 0L, limit)
    }
    // A null model or data resets pageSize to 0, while pageTime keeps its old value.
    viewModel.pageSize = model?.data?.last_tid ?: 0
    model?.data?.last_time_mid?.let { viewModel.pageTime = it }
    // A null model or data resets lastKeyword to empty, and the answer is still handed on.
    viewModel.lastKeyword = model?.data?.after ?: ""
    viewModel.discoverLiveData.value = model
}
