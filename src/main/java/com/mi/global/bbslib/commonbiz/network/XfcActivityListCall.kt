/*
 * Fetches one page of activities for xfcId, passing page and pageSize unchanged to
 * getUserActivityList.
 */
package com.mi.global.bbslib.commonbiz.network

import com.mi.global.bbslib.commonbiz.model.XfcActivityListDataModel

suspend fun NetworkHolder.xfcActivityList(
    xfcId: Int,
    page: Int,
    pageSize: Int
): XfcActivityListDataModel = network.awaitCall(network.xfcApiService2.getUserActivityList(xfcId, page, pageSize))
