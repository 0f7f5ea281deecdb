/*
 * Submits a self-introduction by posting a prebuilt RequestBody through
 * discoverApiService2.submitSelfIntroduce.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.SelfIntroduceResultModel
import com.mi.global.bbslib.commonbiz.utils.UserCache
import kotlinx.coroutines.CoroutineScope
import okhttp3.RequestBody

class SelfIntroduceCoroutine(
    private val repository: DiscoverRepository,
    private val body: RequestBody
) {
    suspend operator fun invoke(scope: CoroutineScope): SelfIntroduceResultModel {
        // The CSRF token is read from UserCache on each invoke, not fixed at construction, so a
        // token changed between calls is picked up.
        return with(repository.apiServices) { awaitCall(discoverApiService2.submitSelfIntroduce(body, UserCache.getCsrfToken())) }
    }
}
