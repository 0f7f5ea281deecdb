/*
 * Publishes renovation short content by running PostShortContentCoroutine with the request body,
 * the token and the analytics region on the IO dispatcher, then posting its result to uploadState.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.PostShortContentCoroutine
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

internal suspend fun renovationShortContent(viewModel: RenovationPublishViewModel, params: RequestBody, token: String) {
    val repository = viewModel.repository
    // The region is read before the switch to the IO dispatcher and passed in with the request.
    val region = AnalyticsTracker.region
    val result = withContext(Dispatchers.IO) { com.mi.global.bbslib.commonbiz.network.repos.PostShortContentCoroutine(params, token, region)() }
    viewModel.uploadState.value = result
}
