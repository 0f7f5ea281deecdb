package com.mi.global.bbslib.commonbiz.viewmodel

suspend fun ShortContentDetailViewModel.loadGoods(loadGoodsIds: String) {
    val goodsListModel = repository.fetchGoodsList(loadGoodsIds)
    // A blank id string gives null, not a list holding one empty string.
    goodsListModel.loadGoodsList = if (loadGoodsIds.isNotBlank()) loadGoodsIds.split(",") else null
    blocked.value = goodsListModel
}
