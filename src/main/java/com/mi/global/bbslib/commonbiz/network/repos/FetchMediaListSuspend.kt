/*
 * Fetches one page of media links from the me-service, forwarding pageNum and pageSize unchanged,
 * and returns the awaited result.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.MediaListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun FetchMediaListSuspend(pageNum: Int, pageSize: Int): MediaListModel = ApiServices.awaitCall(ApiServices.getMeApiService2().getMediaLinkList(pageNum, pageSize))
