/*
 * Fetches one page of the me API service's write-off activity list, passing pageSize before
 * pageNum, which is the reverse of this function's parameter order.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.XfcActManagementListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun xfcActManagementCoroutine(
    pageNum:Int, pageSize:Int
): XfcActManagementListModel {
    return ApiServices.getMeApiService2().getWriteOffActivityList(pageSize, pageNum).awaitCall()
}
