/*
 * Sends the request body with the cached CSRF token through TokenBodyCall on the IO dispatcher,
 * and posts the reply into likeResult.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.TokenBodyCall
import com.mi.global.bbslib.commonbiz.utils.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

internal suspend fun ShortContentDetailViewModel.SubmitRequestAction(body: RequestBody) {
    likeResult.value = withContext(Dispatchers.IO) {
        TokenBodyCall(UserCache.getCsrfToken(), body).fetch()
    }
}
