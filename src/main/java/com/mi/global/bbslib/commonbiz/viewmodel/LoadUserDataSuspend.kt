package com.mi.global.bbslib.commonbiz.viewmodel

internal class LoadUserDataSuspend(private val viewModel: XfcListViewModel, private val userId: String) {
    suspend operator fun invoke() {
        // Overwrites actInfoData with the user info fetched for userId.
        viewModel.actInfoData.value = viewModel.repo.fetchUserInfoCoroutine(userId)
    }
}
