package com.mi.global.bbslib.commonbiz.viewmodel

/**
 * Delivers the result to profileData, including null.
 */
suspend fun  FetchUserDataContinuation(viewModel: HomeViewModel) {
    val result = viewModel.repo.runInIo()
    viewModel.profileData.value = result
}
