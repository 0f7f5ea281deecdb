/*
 * Requests one page of pendants by page number and page size through the me service and returns
 * the model that awaitTask yields.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.PendantModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

private suspend fun fetchPendantList(network: ApiServices, pageNum: Int, pageSize: Int): PendantModel =
    network.awaitTask(network.meApiService2.getPendantList(pageNum, pageSize))
