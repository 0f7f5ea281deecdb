/*
 * Fetches a media list page from the view model's pageStart and pageSize on the IO dispatcher into
 * resultLiveData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchMediaListSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PageViewModel.MediaListContinuation() {
    resultLiveData.value =
        withContext(Dispatchers.IO) { FetchMediaListSuspend(pageStart, pageSize) }
}
