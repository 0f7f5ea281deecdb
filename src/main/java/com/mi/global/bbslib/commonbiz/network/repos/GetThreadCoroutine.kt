/*
 * Loads edit info for aid from the discover service, awaiting the result as a ThreadModel.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.ThreadModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal suspend fun getThreadCoroutine(aid: Long): ThreadModel {
    return ApiServices.awaitCall(ApiServices.getDiscoverApiService2().getEditInfo(aid))
}
