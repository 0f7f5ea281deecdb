/*
 * Sends body to the forum service's collectForum call, reading the csrf token from UserCache at
 * call time.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody

suspend fun ForumRepository.SubmitRequestBody(body: RequestBody) =
    network.awaitCall(network.getForumApiService2().collectForum(UserCache.getCsrfToken(), body))
