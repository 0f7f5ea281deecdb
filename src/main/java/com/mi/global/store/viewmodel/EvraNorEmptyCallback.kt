/*
 * Reports the daily-picks section on pageEventLiveData whatever the result holds, the same signal
 * EvraNorCallback sends for empty picks.
 */
package com.mi.global.store.viewmodel

import com.mi.global.shopcomponents.newmodel.storelayout.EvraNorBean

class EvraNorEmptyCallback(private val viewModel: StoreViewModel) :
    Function1<EvraNorBean, Unit> {
    override fun invoke(it: EvraNorBean) {
        viewModel.pageEventLiveData.value = ("daily-picks-app")
    }
}
