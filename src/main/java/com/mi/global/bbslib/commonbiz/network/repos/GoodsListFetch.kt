/*
 * Fetches the goods list for a string of commodity ids and picks the site value by build region.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.GoodsListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.utils.UserCache

suspend fun goodsListFetch(commodityIds: String): GoodsListModel {
    // Global builds use the cached shop site and other builds use the locale; a null site is sent
    // as an empty string.
    val site = if (LocaleHelper.isGlobal()) UserCache.getShopSite() else LocaleHelper.locale

    return ApiServices.awaitCall(
        ApiServices.getDiscoverApiService2().getCommodityList(
        commodityIds, site?: "", UserCache.getCsrfToken()
    ))
}
