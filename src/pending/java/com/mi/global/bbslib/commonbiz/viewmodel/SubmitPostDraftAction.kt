package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

internal suspend fun PublishPostViewModel.SubmitPostDraftAction(isEdit: Boolean, body: RequestBody) {
    // An edit and a new draft go to different repo calls, but both post to draftResult.
    when (isEdit) {
        true -> {
            draftResult.value = withContext(Dispatchers.IO) {
                // The token and region are read at call time.
                repo.shortContentDraftCoroutine(body, UserCache.getCsrfToken(), AnalyticsTracker.region)
            }
        }
        else -> {
            draftResult.value = withContext(Dispatchers.IO) {
                repo.postShortContentDraftCoroutine(body, UserCache.getCsrfToken(), AnalyticsTracker.region)
            }
        }
    }
}
