/*
 * Fetches the admin list from the xfc service with no parameters and returns the model that
 * awaitTask yields.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.XfcManagementListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

private suspend fun fetchXfcManagementList(network: ApiServices): XfcManagementListModel =
    network.awaitTask(network.xfcApiService2.getAdminList())
