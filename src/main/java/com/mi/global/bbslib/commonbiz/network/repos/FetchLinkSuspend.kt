/*
 * Requests SEO data for a given URL from the discover service, sending the cached CSRF token, and
 * returns the awaited result model.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.LinkResultModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.UserCache

suspend fun FetchLinkSuspend(url: String): LinkResultModel = ApiServices.awaitCall(ApiServices.getDiscoverApiService2().getLinkSeo(url, UserCache.getCsrfToken()))
