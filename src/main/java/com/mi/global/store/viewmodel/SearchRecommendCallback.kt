/*
 * Forwards the search recommendation result unchanged through the view model's errorLiveData,
 * posting it so it can be called from any thread.
 */
package com.mi.global.store.viewmodel

import com.mi.global.shopcomponents.newmodel.search.SearchRecommendResult

class SearchRecommendCallback(private val viewModel: StoreViewModel) :
    Function1<SearchRecommendResult, Unit> {
    override fun invoke(it: SearchRecommendResult) {
        viewModel.errorLiveData.postValue(it)
    }
}
