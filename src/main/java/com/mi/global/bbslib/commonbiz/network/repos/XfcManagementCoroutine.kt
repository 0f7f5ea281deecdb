/*
 * Fetches the management list from the me API service's getMyManagementList call and returns it.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.XfcManagementListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun xfcManagementCoroutine(): XfcManagementListModel {
    return ApiServices.getMeApiService2().getMyManagementList().awaitCall()
}
