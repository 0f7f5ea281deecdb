/*
 * Fetches one page of the pendant list from the Me service, waiting through awaitCallCancellable
 * rather than the awaitCall used elsewhere here.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.NickPendantModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun fetchNickPendantRequest(pageNum: Int, pageSize: Int): NickPendantModel {
    val service = ApiServices.getMeApiService2()
    return ApiServices.awaitCallCancellable(service.getPointsPendantList(pageNum, pageSize))
}
