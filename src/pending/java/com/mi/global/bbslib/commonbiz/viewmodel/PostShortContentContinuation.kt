/*
 * Reads the CSRF token on the caller's context, posts the short-content body with it on the IO
 * dispatcher, then stores the response in publishResult.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.utils.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

private suspend fun PublishPostViewModel.postShortContent(body: RequestBody) {
    val csrf = UserCache.getCsrfToken()
    val result = withContext(Dispatchers.IO) { com.mi.global.bbslib.commonbiz.network.repos.postShortContentCoroutine2(body, csrf) }
    publishResult.value = result
}
