/*
 * Posts a request body with the cached CSRF token on the IO dispatcher and publishes the result to
 * reasonsData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.TokenBodyCall
import com.mi.global.bbslib.commonbiz.utils.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

internal suspend fun CommentPostViewModel.postBody(body: RequestBody) {
    // The token is read from UserCache on the caller's thread, before the IO switch.
    val token = UserCache.getCsrfToken()
    val result = withContext(Dispatchers.IO) {
        TokenBodyCall(token, body).fetch()
    }
    reasonsData.setValue(result)
}
