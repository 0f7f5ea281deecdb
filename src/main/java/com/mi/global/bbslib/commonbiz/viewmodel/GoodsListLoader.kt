/*
 * Fetches goods for comma-separated ids and posts the model to blocked.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.goodsListFetch

suspend fun ShortContentDetailViewModel.loadGoods(loadGoodsIds: String) {
    val goodsListModel = goodsListFetch(loadGoodsIds)
    // Blank ids leave loadGoodsList null; "3,5" gives ["3","5"].
    goodsListModel.loadGoodsList = if (loadGoodsIds.isNotBlank()) loadGoodsIds.split(",").toMutableList() else null
    blocked.value = goodsListModel
}
