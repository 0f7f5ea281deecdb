/*
 * Saves a short-content draft by posting a prebuilt RequestBody, a token and sensorsId through
 * discoverApiService2.addDraft.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.PostShortContentDraftResultModel
import kotlinx.coroutines.CoroutineScope
import okhttp3.RequestBody

class PostShortContentDraftCoroutine(
    private val repository: DiscoverRepository,
    private val params: RequestBody,
    private val token: String,
    private val sensorsId: String
) {
    /**
     * invoke is not marked operator, so callers must write invoke(scope) by name instead of
     * calling the object directly.
     */
    suspend fun invoke(scope: CoroutineScope): PostShortContentDraftResultModel =
        with(repository.apiServices) { awaitCall(discoverApiService2.addDraft(params, token, sensorsId)) }
}
