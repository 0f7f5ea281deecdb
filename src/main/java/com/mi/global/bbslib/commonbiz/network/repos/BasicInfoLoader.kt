package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal class BasicInfoLoader {
    suspend fun load(): BasicModel {
        // Takes no argument, so it loads basic info without a user or item id.
        return ApiServices.awaitCall(ApiServices.getMeApiService2().y0());
    }
}
