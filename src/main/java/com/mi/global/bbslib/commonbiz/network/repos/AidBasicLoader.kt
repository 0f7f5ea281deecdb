/*
 * Fetches a BasicModel for the given aid by suspending on the addTextView call of the common API
 * service.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal class AidBasicLoader(val aid: Long) {
    suspend fun load(): BasicModel {
        return ApiServices.awaitCall(ApiServices.getCommonApiService2().addTextView(aid));
    }
}
