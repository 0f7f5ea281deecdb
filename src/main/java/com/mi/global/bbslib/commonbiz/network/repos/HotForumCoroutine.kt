/*
 * Fetches the hot forum list from the discover API service's getPcHotForums call and returns it.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.ForumHotModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun hotForumCoroutine(): ForumHotModel {
    return ApiServices.getDiscoverApiService2().getPcHotForums().awaitCall()
}
