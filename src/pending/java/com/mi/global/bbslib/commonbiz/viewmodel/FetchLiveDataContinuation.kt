package com.mi.global.bbslib.commonbiz.viewmodel

/**
 * Publishes the smileys returned by the repository call, which also caches them.
 */
suspend fun FetchLiveDataContinuation(viewModel: HomeViewModel) {
    viewModel.smileysData.value = viewModel.repo.fetchSmileysAndCache()
}
