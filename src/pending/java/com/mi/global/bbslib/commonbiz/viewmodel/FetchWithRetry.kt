package com.mi.global.bbslib.commonbiz.viewmodel

/**
 * Runs the repository request, optionally as a retry, and publishes the result.
 */
private suspend fun DraftViewModel.fetchWithRetry(isRetry: Boolean) {
    // The retry flag only goes to the repository; this function never loops itself.
    submitResultLive.value = draftRepo.loadWithRetry(isRetry)
}
