/*
 * Requests the commodity list for a query and site, passing the cached CSRF token, and suspends
 * until the call finishes, returning the parsed goods list.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.GoodsListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices.awaitCall
import com.mi.global.bbslib.commonbiz.network.ApiServices.getDiscoverApiService2
import com.mi.global.bbslib.commonbiz.utils.UserCache.getCsrfToken

internal class GoodsListFetcher(
    private val viewModel: ShortContentDetailViewModel,
    private val query: String,
    private val site: String
) {
    suspend operator fun invoke(): GoodsListModel {
        return awaitCall(
            getDiscoverApiService2().getCommodityList(
                query,
                site,
                getCsrfToken()
            )
        )
    }
}
