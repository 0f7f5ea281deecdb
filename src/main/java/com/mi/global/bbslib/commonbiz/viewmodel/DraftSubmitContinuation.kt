/*
 * Posts a short-content draft with the token and tracker region on the IO dispatcher, then sets
 * the result on submitState for observers.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.PostShortContentDraftResultModel
import com.mi.global.bbslib.commonbiz.network.repos.ShortContentDraftPost
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

private suspend fun RenovationPublishViewModel.submitDraft(params: RequestBody, token: String) {
    // The cast runs after withContext returns, so a result of another type throws
    // ClassCastException and never reaches submitState.
    submitState.setValue(withContext(Dispatchers.IO) {
        ShortContentDraftPost(params, token, AnalyticsTracker.region).fetch()
    } as PostShortContentDraftResultModel)
}
