/*
 * Posts a short content draft with the request body, token and the analytics region on the IO
 * dispatcher and stores the response as the view model's submit state.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.PostShortContentDraftResultModel
import com.mi.global.bbslib.commonbiz.network.repos.PostShortContentDraftCoroutine
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

internal class ShortContentDraftSubmitter(
    private val viewModel: RenovationPublishViewModel,
    private val params: RequestBody,
    private val token: String
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            // The request object is invoked with the withContext coroutine scope as its argument.
            PostShortContentDraftCoroutine(
                viewModel.repository,
                params,
                token,
                AnalyticsTracker.region
            ).invoke(this)
        }
        // The cast and assignment run after withContext returns, so the state is set on the
        // caller's dispatcher, not on IO.
        viewModel.submitState.value = result as PostShortContentDraftResultModel
    }
}
