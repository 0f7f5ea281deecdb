/*
 * Stores non-empty daily picks in the view model and at once posts the list returned by
 * consumeEvraNorList, paired with the position given at construction. An empty result posts
 * nothing and leaves the stored list unchanged.
 */
package com.mi.global.store.viewmodel

import com.mi.global.shopcomponents.newmodel.storelayout.EvraNorBean

class EvraNorLoadCallback(
    private val viewModel: StoreViewModel,
    private val position: Int,
) : Function1<EvraNorBean, Unit> {
    override fun invoke(it: EvraNorBean) {
        if (it.dailyPicks.size > 0) {
            viewModel.evraNorList = (it.dailyPicks)
            viewModel.evraNorLiveData.postValue(
                Pair(
                    position,
                    viewModel.consumeEvraNorList()
                )
            )
        }
    }
}
