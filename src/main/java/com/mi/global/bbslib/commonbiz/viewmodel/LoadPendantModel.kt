package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchPendantList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * File: LoadPendantModel.kt
 *
 * Function List:
 * fetchPendantModel
 *
 * Description: Fetches the pendant model from the repository and posts it to pendantData.
 */
internal suspend fun PendantViewModel.fetchPendantModel() {
    // The request uses the view model's current pendantId and pendantKey, read when the call
    // starts.
    wearData.value = withContext(Dispatchers.IO) {
        FetchPendantList(repo, page, pageSize)()
    }
}
