package com.mi.global.bbslib.commonbiz.viewmodel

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
    pendantData.value = withContext(Dispatchers.IO) {
        PendentUserSubmit.fetchPendantList(repo, pendantId, pendantKey)
    }
}
