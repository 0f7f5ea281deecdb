/*
 * Sends a request body with a CSRF token through the forum repository on the IO dispatcher and
 * publishes the result to loadResult.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.SubmitCsrfRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

internal suspend fun ForumViewModel.postWithCsrf(csrfToken: String, body: RequestBody) {
    val result = withContext(Dispatchers.IO) {
        repo.SubmitCsrfRequest(csrfToken, body)
    }
    // This runs only after the IO block returns, back on the calling coroutine's dispatcher.
    loadResult.setValue(result)
}
