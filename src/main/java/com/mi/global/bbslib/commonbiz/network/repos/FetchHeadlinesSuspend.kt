/*
 * Loads home headlines from the headlines service, passing limit and the after cursor string
 * unchanged to the call.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun FetchHeadlinesSuspend(limit: Int, after: String): HeadlinesModel = ApiServices.awaitCall(ApiServices.getHeadlinesApiService2().getHomeIndex(limit, after))
