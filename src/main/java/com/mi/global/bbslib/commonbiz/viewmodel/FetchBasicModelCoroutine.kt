package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchBasicData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The network call runs on IO; the result is assigned after returning to the caller's context.
 */
suspend fun FetchBasicModelCoroutine(viewModel: RepoLiveDataViewModel){
    viewModel.errorMessage.value = withContext(Dispatchers.IO) {
        FetchBasicData(viewModel.repo)()
    }
}

/** The remind status load as the block the sign page launches (view model, continuation slot). */
fun FetchBasicModelCoroutine(viewModel: RepoLiveDataViewModel, continuation: kotlin.coroutines.Continuation<*>?): suspend () -> Unit =
    { FetchBasicModelCoroutine(viewModel) }
