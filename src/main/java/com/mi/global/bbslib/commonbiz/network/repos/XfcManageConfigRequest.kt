/*
 * Fetches management info from the me service and returns the model as received.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.XfcManageConfigModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun fetchXfcManageConfig(): XfcManageConfigModel {
    return ApiServices.awaitCall(
        ApiServices.getMeApiService2().getManagementInfo()
    )
}
