/*
 * Saves a post draft from a prepared request body on the IO dispatcher, sending the cached CSRF
 * token and the tracker's region, and posts the answer into draftResult.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.PostShortContentDraftCoroutine
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

internal suspend fun PublishPostViewModel.SubmitPostDraftAction(isEdit: Boolean, body: RequestBody) {
    when (isEdit) {
        // Editing a draft calls updateDraft on the discover API service directly.
        true -> {
            draftResult.value = withContext(Dispatchers.IO) {
                repo.network.awaitCall(repo.network.getDiscoverApiService2().updateDraft(body, UserCache.getCsrfToken(), AnalyticsTracker.region))
            }
        }
        else -> {
            // A new draft goes through PostShortContentDraftCoroutine instead.
            draftResult.value = withContext(Dispatchers.IO) {
                PostShortContentDraftCoroutine(repo, body, UserCache.getCsrfToken(), AnalyticsTracker.region).invoke(this)
            }
        }
    }
}
