/*
 * Fetches home headlines and passes limit before afterId, because that is the argument order
 * getHomeIndex takes.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun headlinesFetch(afterId: String, limit: Int): HeadlinesModel {
    return ApiServices.awaitCall(
        ApiServices.getHeadlinesApiService2().getHomeIndex(limit, afterId)
    )
}
