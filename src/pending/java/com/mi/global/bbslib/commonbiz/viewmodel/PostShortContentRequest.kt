package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody

/**
 * Publishes short content with the current CSRF token and posts the result.
 */
private suspend fun PublishPostViewModel.postShortContent(body: RequestBody) {
    // The CSRF token is read from UserCache at call time, so each publish uses the current token.
    publishResult.value = com.mi.global.bbslib.commonbiz.network.repos.shortContentPost(body, UserCache.getCsrfToken())
}
