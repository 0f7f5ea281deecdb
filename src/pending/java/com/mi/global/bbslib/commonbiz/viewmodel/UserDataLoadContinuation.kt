package com.mi.global.bbslib.commonbiz.viewmodel

/**
 * setValue is main-thread only, so this must be called from a main-thread coroutine. runInIo is
 * expected to do the blocking work.
 */
internal suspend fun HomeViewModel.loadUserData() {
    val result = repo.runInIo()
    profileData.setValue(result)
}
