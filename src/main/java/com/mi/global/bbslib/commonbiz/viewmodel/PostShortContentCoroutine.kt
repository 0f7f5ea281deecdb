/*
 * Sends the short content body with the cached CSRF token and stores the server's reply in
 * publishResult.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.shortContentPost
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody

suspend fun PublishPostViewModel.postShortContent(body: RequestBody) {
        val requestFetch = shortContentPost(
            body,
            UserCache.getCsrfToken()
        )
        publishResult.value = requestFetch
    }
