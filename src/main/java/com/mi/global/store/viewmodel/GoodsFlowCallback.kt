/*
 * Publishes the returned goods data paired with the title given at construction; the title may be
 * null.
 */
package com.mi.global.store.viewmodel

import com.mi.global.shop.model.activity.GoodsFlowResult

class GoodsFlowCallback(
    private val title: String?,
    private val viewModel: StoreViewModel,
) : Function1<GoodsFlowResult, Unit> {
    override fun invoke(it: GoodsFlowResult) {
        viewModel.goodsFlowLiveData.value = Pair(title, it.data)
    }
}
