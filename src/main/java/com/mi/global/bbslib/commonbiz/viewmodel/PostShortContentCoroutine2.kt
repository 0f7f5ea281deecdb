/*
 * Submits a short-content request body with a token and the region held by AnalyticsTracker
 * through the publish view model's repository on the IO dispatcher, then places the response in
 * uploadState.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.PostShortContentResultModel
import com.mi.global.bbslib.commonbiz.network.repos.PostShortContent
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

internal class PostShortContentCoroutine2 constructor(private val vm: RenovationPublishViewModel, private val params: RequestBody, private val token: String) {
    // The repository request block runs on the IO dispatcher
    @Suppress("UNCHECKED_CAST")
    suspend fun load() {
        // AnalyticsTracker.region is read inside the IO block when load runs, so the region
        // current at that moment is sent, not one captured when this object was built.
        withContext(Dispatchers.IO) { vm.repository.PostShortContent(params, token, AnalyticsTracker.region) }.also { vm.uploadState.value = it }
    }
}
