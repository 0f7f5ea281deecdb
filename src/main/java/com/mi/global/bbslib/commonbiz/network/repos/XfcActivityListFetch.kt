/*
 * Fetches the write-off list for the given xfcId through the me service and returns the result
 * unchanged.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.XfcActivityListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun xfcActivityListFetch(xfcId: Int): XfcActivityListModel {
    return ApiServices.awaitCall(
        ApiServices.getMeApiService2().getWriteOffList(xfcId)
    )
}
