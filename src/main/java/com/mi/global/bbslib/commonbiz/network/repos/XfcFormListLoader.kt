/*
 * Loads the join form list for one xfcId from the forum API service; unlike the other loaders
 * here, the class is public.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.JoinXfcFormListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

class XfcFormListLoader(val xfcId: Int) {
    suspend fun load(): JoinXfcFormListModel {
        return ApiServices.awaitCall(ApiServices.getForumApiService2().getXfcJoinForm(xfcId))
    }
}
