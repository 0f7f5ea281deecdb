/*
 * Reports the new-product section on pageEventLiveData whatever the result holds, as
 * NewProductCallback does when fewer than three products remain.
 */
package com.mi.global.store.viewmodel

import com.mi.global.shopcomponents.newmodel.storelayout.NewProductBean

class NewProductEmptyCallback(private val viewModel: StoreViewModel) :
    Function1<NewProductBean, Unit> {
    override fun invoke(productBean: NewProductBean) {
        viewModel.pageEventLiveData.value = ("new-product-app")
    }
}
