package com.mi.global.bbslib.commonbiz.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Runs the repository request, optionally as a retry, and publishes the result.
 */
private suspend fun DraftViewModel.fetchWithRetry(isRetry: Boolean) {
    // The retry flag only goes to the repository; this function never loops itself.
    submitResultLive.value = draftRepo.loadWithRetry(isRetry)
}

/** Applies for the unlock (the bootloader screen's apply button); the answer goes to submitResultLive. */
fun DraftViewModel.fetch(isRetry: Boolean) {
    viewModelScope.launch { fetchWithRetry(isRetry) }
}
