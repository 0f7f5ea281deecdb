/*
 * Stores the name of the result's sharding entry in fragment.lastError and shows it as the
 * toolbar's left search text. A null anywhere along data.data.sharding sets both to null.
 */
package com.mi.global.store.ui

import com.mi.global.shopcomponents.newmodel.search.SearchRecommendResult

class SearchRecommendConsumer(
    private val fragment: EfficiencyFragment,
) : (SearchRecommendResult?) -> Unit {
    override fun invoke(data: SearchRecommendResult?) {
        fragment.lastError = data?.data?.sharding?.name

        fragment.bindingView?.toolBar?.setLeftSearchTxt(fragment.lastError)
    }
}
