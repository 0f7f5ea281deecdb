/*
 * Stores the fetched daily picks as the view model's evraNor list, cast to ArrayList, and posts
 * nothing.
 */
package com.mi.global.store.viewmodel

import com.mi.global.shopcomponents.newmodel.storelayout.EvraNorBean
import com.xiaomi.elementcell.bean.ElementEvraNorBean

class EvraNorAssignCallback(
    private val viewModel: StoreViewModel,
) : Function1<EvraNorBean, Unit> {
    override fun invoke(it: EvraNorBean) {
        viewModel.evraNorList = (it.dailyPicks as ArrayList<ElementEvraNorBean>)
    }
}
