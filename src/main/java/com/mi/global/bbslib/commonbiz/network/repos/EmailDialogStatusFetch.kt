/*
 * Requests the email dialog status from the common service with no parameters and returns it as an
 * XfcEmailDialogStatusModel once ApiServices.awaitCall completes.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.XfcEmailDialogStatusModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

class EmailDialogStatusFetch {
    suspend fun fetch(): XfcEmailDialogStatusModel {
        return ApiServices.awaitCall(ApiServices.getCommonApiService2().getXfcEmailDialogStatus())
    }
}
