/*
 * Sends a nick pendant edit to the Me service with a CSRF token and parameter object passed in by
 * the caller, returning the BasicModel response.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.param.NickPendantParam
import com.mi.global.bbslib.commonbiz.network.ApiServices

class NickPendantUpdate(val csrfToken: String, val param: NickPendantParam) {
    suspend fun fetch(): BasicModel {
        // Unlike every other request in these files, this one goes through awaitCallCancellable
        // instead of awaitCall.
        return ApiServices.awaitCallCancellable(ApiServices.getMeApiService2().editNickPendant(csrfToken, param))
    }
}
