package com.mi.global.bbslib.commonbiz.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * File: FetchIntoLiveData.kt
 *
 * Function List:
 * fetchIntoLiveData
 *
 * Description: Loads data for the search keyword from the repository on Dispatchers.IO and posts the result to commentData.
 */
internal suspend fun ContentViewModel.fetchIntoLiveData() {
    // The repository call runs on the IO dispatcher, and setValue runs after withContext returns
    // to the caller's dispatcher, which setValue requires to be the main thread.
    commentData.setValue(withContext(Dispatchers.IO) {
        RemarkUtils.blockUserSuspend(searchKeyword, repository)
    })
}
