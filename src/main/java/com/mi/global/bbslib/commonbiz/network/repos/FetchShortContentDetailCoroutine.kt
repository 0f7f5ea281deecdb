/*
 * Fetches the detail of one short text post by its aid through the discover service's getTextInfo.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun fetchShortContentDetail(aid: Long): ShortContentDetailModel =
    ApiServices.awaitCall(ApiServices.discoverApiService2.getTextInfo(aid))
