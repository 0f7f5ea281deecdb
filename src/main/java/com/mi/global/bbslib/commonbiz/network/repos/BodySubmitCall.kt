/*
 * Submits a caller-built request body through the forum service's collectForum call, adding the
 * cached CSRF token as read at call time.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody

suspend fun bodySubmitCall(body: RequestBody): BasicModel {
    return ApiServices.awaitCall(ApiServices.getForumApiService2().collectForum(UserCache.getCsrfToken(), body))
}
