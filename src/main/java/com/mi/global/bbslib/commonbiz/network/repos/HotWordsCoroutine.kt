/*
 * Makes one parameterless request to getHotWords on the headlines service and returns the
 * HotWordsModel that awaitCall produces.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.HotWordsModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

class HotWordsCoroutine {

    /**
     * get hot words from api server.
     */
    suspend operator fun invoke(): HotWordsModel =
        ApiServices.awaitCall(ApiServices.headlinesApiService2.getHotWords())
}
