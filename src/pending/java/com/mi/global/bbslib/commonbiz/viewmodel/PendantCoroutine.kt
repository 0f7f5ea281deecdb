package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchPendantListContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PendantViewModel.PendantCoroutine() {
    withContext(Dispatchers.IO) {
        // Type and cursor are passed as they stand, and this function does not advance the cursor.
        FetchPendantListContinuation(repo, pendantType, pendantCursor, this)
    }.let {
        pendantLiveData.value = it
    }
}
