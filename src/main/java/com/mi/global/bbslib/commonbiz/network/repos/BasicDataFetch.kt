package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

/**
 * Fetches basic data from the me service.
 */
suspend fun fetchBasicData(): BasicModel =
    ApiServices.awaitCall(ApiServices.getMeApiService2().getBasicData())
